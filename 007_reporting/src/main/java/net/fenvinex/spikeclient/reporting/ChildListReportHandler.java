/*
 * Builds a report request from the command's "ReportName" parameter, using a fixed id when the
 * parameter is absent, and passes it to the plug-in's ReportClient. A CoreException from
 * generation is reported through StatusUtil with a localized message and not rethrown.
 */
package net.fenvinex.spikeclient.reporting;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.handlers.HandlerUtil;

public class ChildListReportHandler extends AbstractHandler
{

    @Override
    public Object execute(final ExecutionEvent event)
        throws ExecutionException
    {

        // get the Active Workbench Window
        HandlerUtil.getActiveWorkbenchWindowChecked(event);
        
        final ReportRequestTO request = new ReportRequestTO();
        final String actionParam = event.getParameter("ReportName");
        
        // A missing parameter does not stop the command; the fixed id is used instead.
        // ReportClient.generate acts only if the id matches a loaded report definition.
        if (actionParam == null)
        {
            request.setId("/home/spike/test");
        }
        else
        {
            request.setId(actionParam);
        }

        try
        {
            Activator.getDefault().getReportClient().generate(request);
        }
        catch (CoreException ce)
        {
            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.reporting.action.generateReport.error"), ce);
        }
        return null;
    
    }
    
}
