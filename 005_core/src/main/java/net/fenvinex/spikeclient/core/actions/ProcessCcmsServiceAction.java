/*
 * Action labelled from the message bundle that calls proccessCcms on the activator's web-service
 * client. Any CoreException is turned into status-manager output: cancelled statuses are only
 * logged, while others are shown to the user.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.statushandlers.StatusManager;

public class ProcessCcmsServiceAction extends Action {
	
	public ProcessCcmsServiceAction() {
		super(Messages
				.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms"));
	}
	
	@Override
	public void run() {
		try {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			wsClient.proccessCcms();
		} catch (CoreException coreException) {
			if (coreException.getStatus() != null) {
				if (coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(
							coreException.getStatus(), StatusManager.SHOW);
				}
				// Cancelled operations are only logged
			}
			
			// This runs for every caught exception, so a non-cancelled status is both shown above
			// and logged here.
			StatusManager.getManager().handle(coreException.getStatus(),
					StatusManager.LOG);
		}
	}
}
