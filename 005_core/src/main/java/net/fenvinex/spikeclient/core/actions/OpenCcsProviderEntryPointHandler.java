/*
 * Command handler that asks the web service client for the provider entry point address and, if it
 * is set and not blank, opens it with CommonUtil.browse. The work runs synchronously on the
 * window's display thread. Errors inside the runnable are reported through StatusUtil instead of
 * being thrown, so the outer catch only sees failures from reaching the display or running
 * syncExec.
 */
package net.fenvinex.spikeclient.core.actions;

import java.net.URI;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for open CCS Provider Entry Point
 */
public class OpenCcsProviderEntryPointHandler extends AbstractHandler {
    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        // Throws ExecutionException itself when there is no active window, before the try below.
        IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
        try {
            window.getShell().getDisplay().syncExec(new Runnable() {
                public void run() {
                    try {
                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        String pepUrl = wsClient.getCcsProviderEntryPointUrl();
                        // A null address, or one that is only whitespace, is skipped without any
                        // message.
                        if (pepUrl != null && !pepUrl.trim().isEmpty()) {
                            CommonUtil.browse(new URI(pepUrl));
                        }
                    } catch (Exception e) {
                        // The status carries the reporting plugin's id and no message, with the
                        // exception as its cause.
                        IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
                        StatusUtil.handleException("Could not open website", new CoreException(errorStatus));
                    }
                }
            });
        } catch (Exception e) {
            throw new ExecutionException("Could not open website", e);
        }
        // The command has no result value.
        return null;
    }
}
