/*
 * Opens the web viewer page in the system browser. It uses the address the web-service client
 * supplies or, when that is blank, the base endpoint address with a fixed path appended. The work
 * runs on the UI thread through Display.syncExec. Errors inside the runnable are reported via
 * StatusUtil, and only errors around syncExec are rethrown as ExecutionException.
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
 * A command handler to open the Spike Web Viewer
 * (http://<spike-server-name>/admin/ccsmaintenance/).
 * 
 */
public class OpenSpikeWebViewerHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Throws ExecutionException when no active workbench window exists.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		try {
			window.getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						// Find the URI to open in a web browser.
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						String spikeCcsMaintenanceUrl = wsClient.getSpikeCcsMaintenanceUrl();
						if (spikeCcsMaintenanceUrl == null || spikeCcsMaintenanceUrl.trim().isEmpty()) {
							// The base is neither trimmed nor checked for a trailing slash, so a
							// base of "host/spike" gives "host/spike/admin/ccsmaintenance/".
							spikeCcsMaintenanceUrl = wsClient.getBaseEndpointAddress() + "/admin/ccsmaintenance/"; //$NON-NLS-1$
						}
						// Open the page.
						CommonUtil.browse(new URI(spikeCcsMaintenanceUrl));

					} catch (Exception e) {
						// Catches URISyntaxException and any other failure here, so the command
						// completes without throwing.
						IStatus errorStatus = StatusUtil.newStatus(
								net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
						StatusUtil.handleException("Could not open website", new CoreException(errorStatus)); //$NON-NLS-1$
					}
				}
			});
		} catch (Exception e) {
			throw new ExecutionException("Could not open website", e); //$NON-NLS-1$
		}
		// AbstractHandler reserves the return value, so null is returned.
		return null;
	}
}
