package net.fenvinex.spikeclient.reporting;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler that reads the "ReportName" parameter into a report request and hands it to the
 * ReportClient, and stops when the parameter is absent.
 */
public class AccountListReportHandler extends AbstractHandler
{

    /**
     * Throws ExecutionException when the event has no active workbench window, and returns null in
     * every other case.
     */
    @Override
    public Object execute(final ExecutionEvent event)
        throws ExecutionException
    {

        // get the Active Workbench Window
        HandlerUtil.getActiveWorkbenchWindowChecked(event);
        
        final ReportRequestTO request = new ReportRequestTO();        
        final String actionParam = event.getParameter("ReportName");
        if (actionParam != null)
        {
            request.setId(actionParam);
        }
        else
        {
            return null;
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
