/*
 * Opens the correspondence web page for the signed-in user in the system browser. The address
 * comes from the web-service client or, when that is blank, from the base endpoint address with a
 * fixed path appended. The authenticated person's pin-code is then added as a p parameter when one
 * can be found. All work runs in Display.syncExec on the UI thread. Errors there are reported
 * through StatusUtil, while errors around the syncExec call are rethrown as ExecutionException.
 */
package net.fenvinex.spikeclient.core.actions;

import java.net.URI;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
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
 * A command handler to open the Spike Client Correspondence Website
 * (http://<spike-server-name>/admin/attendances/#messages).
 * 
 */
public class OpenSpikeCorrespondenceWebsiteHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Throws ExecutionException when the event has no active workbench window.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		try {
			window.getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						// Find the URI to open in a web browser.
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						String spikeCorrespondenceUrl = wsClient.getSpikeCorrespondenceUrl();
						if (spikeCorrespondenceUrl == null || spikeCorrespondenceUrl.trim().isEmpty()) {
							// A null base address raises NullPointerException at trim, which the
							// catch below reports.
							spikeCorrespondenceUrl = wsClient.getBaseEndpointAddress().trim();
							// The separator is added only when missing, so bases ending in "spike"
							// and "spike/" both become "spike/admin/attendances/#messages".
							if (!spikeCorrespondenceUrl.endsWith("/")) { //$NON-NLS-1$
								spikeCorrespondenceUrl += "/"; //$NON-NLS-1$
							}
							spikeCorrespondenceUrl += "admin/attendances/#messages"; //$NON-NLS-1$
						}

						// Find the person associated with the authenticated
						// user.
						ServerInfoTO connectedServer = wsClient.getServerInfo();
						// Each step from server info to user, person id and person gives null when
						// the one before did, and any null leaves the address without a pin-code.
						UserAccountTO authenticatedUser = connectedServer == null ? null : connectedServer
								.getAuthenticatedUser();
						Long authenticatedPersonId = authenticatedUser == null ? null : authenticatedUser
								.getPersonId();
						SimplePersonTO authenticatedPerson = authenticatedPersonId == null ? null : wsClient
								.getSimplePersonTO(authenticatedPersonId);
						// Determine the authenticated person's pin-code to pass
						// to web client.
						String authenticatedPersonPincode = authenticatedPerson == null ? null : authenticatedPerson
								.getPincode();
						// Add the parameter specifying the person's pin-code.
						if ((authenticatedPersonPincode != null) && !authenticatedPersonPincode.trim().isEmpty()) {
							// Reached only for a pin-code that is neither null nor blank.
							spikeCorrespondenceUrl += "?p=" + authenticatedPersonPincode; //$NON-NLS-1$
						}

						// Open the page.
						CommonUtil.browse(new URI(spikeCorrespondenceUrl));

					} catch (Exception e) {
						// Catches URISyntaxException from a malformed address and anything else
						// thrown in this block, and reports it here instead of rethrowing, so the
						// command still returns normally.
						IStatus errorStatus = StatusUtil.newStatus(
								net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
						StatusUtil.handleException("Could not open website", new CoreException(errorStatus)); //$NON-NLS-1$
					}
				}
			});
		} catch (Exception e) {
			throw new ExecutionException("Could not open website", e); //$NON-NLS-1$
		}
		// AbstractHandler reserves the result of execute, so null is returned.
		return null;
	}
}
