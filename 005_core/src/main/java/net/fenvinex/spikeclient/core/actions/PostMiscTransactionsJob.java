/*
 * Runs as a background Eclipse job that sends a batch of miscellaneous charges to the web-service
 * client in one call. Callers fill the list from getMiscTransactions before scheduling the job.
 * run posts the list and turns the outcome into the job's status. A failure is also shown in a
 * blocking dialog on the UI thread.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

public class PostMiscTransactionsJob extends Job {

	private final List<MiscChargeTO> miscTransactions = new ArrayList<MiscChargeTO>();

	public PostMiscTransactionsJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.postMiscTransactionsJob"));
	}

	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		try {
			monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.actions.postMiscTransactionsJob.task"), IProgressMonitor.UNKNOWN);
			// An empty list sends nothing, and the job ends with CANCEL_STATUS rather than OK.
			if (!miscTransactions.isEmpty()) {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				wsClient.postMiscCharges(miscTransactions);
			}
			else {
				monitor.setCanceled(true);
				status = Status.CANCEL_STATUS;
			}
		}
		catch (CoreException ce) {
			// A CoreException without a status is wrapped with this plugin's id; otherwise its
			// status is wrapped with the localized error message.
			if (ce.getStatus() == null) {
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			}
			else {
				status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.actions.postMiscTransactionsJob.error")); //$NON-NLS-1$
			}
			// A final copy is needed because status is reassigned and the anonymous Runnable can
			// only capture a final local.
			final IStatus status2 = status;

			// The job runs off the UI thread, so the dialog is queued to the display thread and
			// the job returns without waiting for it.
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					StatusManager.getManager().handle(status2, StatusManager.BLOCK);
				}

			});

			monitor.setCanceled(true);
			return status;
		}
		finally {
			monitor.done();
		}
		return status;
	}



	/**
	 * Returns the live list, not a copy, so adding to it is how charges reach run.
	 */
	public List<MiscChargeTO> getMiscTransactions() {
		return miscTransactions;
	}

}
