/*
 * Menu action that asks the shared web-service client to process CCMS in one call and takes no
 * input of its own. A CoreException is shown to the user unless its status is null or has CANCEL
 * severity, and its status is then passed to the status manager for logging.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.statushandlers.StatusManager;

public class ProcessCcmsAction extends Action {

	public ProcessCcmsAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.processCcms"));
	}

	@Override
	public void run() {
		try {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			wsClient.proccessCcms();
		}
		catch (CoreException coreException) {
			if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
			}
			StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
		}
	}

}
