/*
 * Command handler that opens the My Child website address from the web service client with
 * CommonUtil.browse. The address is fetched on the calling thread, and only the browse call runs
 * synchronously on the display thread. A failure to get the address or the window becomes an
 * ExecutionException. A failure to browse is only reported through StatusUtil.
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
 * Handles opening the My Child website in the browser
 */
public class OpenMyChildWebsiteHandler extends AbstractHandler {

    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {

        // Assigned exactly once, so it stays effectively final, which the anonymous Runnable needs
        // in order to read it.
        String urlString;
        try {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            urlString = wsClient.getMyChildWebsiteUrl();

            // Inside the try, so an ExecutionException for a missing window is wrapped in a second
            // ExecutionException by the catch below.
            IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
            window.getShell().getDisplay().syncExec(new Runnable() {
                public void run() {
                    try {
                        // A malformed address throws URISyntaxException here, which is reported
                        // below rather than thrown.
                        CommonUtil.browse(new URI(urlString));
                    } catch (Exception e) {
                        // The status uses the reporting plugin's id and no message, with the
                        // exception as its cause.
                        IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
                        StatusUtil.handleException("Could not open website", new CoreException(errorStatus));
                    }
                }
            });
        } catch (Exception e) {
            throw new ExecutionException("Could not open website", e);
        }

        return null;
    }
}
