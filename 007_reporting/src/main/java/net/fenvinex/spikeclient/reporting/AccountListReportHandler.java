package net.fenvinex.spikeclient.reporting;

import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler that reads the "ReportName" parameter into a report request, and stops when the
 * parameter is absent.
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
        
        return null;
    
    }
    
}
