package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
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

/**
 * A job to send EFT transactions to the Spike Server and store them there.
 * 
 */
public class PostEftTransactionsJob extends Job {

	/** A list of EFT transactions that should be sent to the server. */
	private final List<EftTransactionTO> eftTransactions;

	/**
	 * Constructor
	 */
	public PostEftTransactionsJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.postEftTransactionsJob")); //$NON-NLS-1$
		this.eftTransactions = new ArrayList<EftTransactionTO>();
	}

	/** {@inheritDoc} */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.actions.postEftTransactionsJob.task"), //$NON-NLS-1$
				IProgressMonitor.UNKNOWN);
		try {
			// One server call per transaction, in list order; an empty list returns OK without
			// contacting the server.
			for (EftTransactionTO eftTransaction : this.eftTransactions) {
				// Cancelling skips the remaining transactions, and the job still returns OK.
				if (!monitor.isCanceled()) {
					// Create the eftTransaction.
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					wsClient.createEftTransaction(eftTransaction);
				}
			}
		} catch (CoreException ce) {
			if (ce.getStatus() == null) {
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			} else {
				status = StatusUtil.newStatus(ce.getStatus(),
						Messages.getString("net.fenvinex.spikeclient.core.actions.postEftTransactionsJob.error")); //$NON-NLS-1$
			}
			final IStatus errorStatus = status;
			// Posted to the UI thread because the job runs in the background; BLOCK shows the
			// error modally.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					StatusManager.getManager().handle(errorStatus, StatusManager.BLOCK);
				}
			});
			// Marks the monitor cancelled; the job still returns the error status.
			monitor.setCanceled(true);
		} finally {
			monitor.done();
		}
		return status;
	}

	/**
	 * The list of EftTransaction objects to be posted to server.
	 * 
	 * @return list.
	 */
	public List<EftTransactionTO> getEftTransactions() {
		// The live list is returned; callers fill it before scheduling the job, since run iterates
		// it directly.
		return this.eftTransactions;
	}

}
