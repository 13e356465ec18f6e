/*
 * Background job that sends all queued CCS entitlement gap fee waiver requests to the web service
 * client in one call. Callers add requests to the list returned by the getter before the job is
 * scheduled. An empty list returns CANCEL_STATUS without calling the service. A CoreException
 * becomes an error status, which is shown through the status manager via asyncExec, so the job
 * does not wait for the dialog, unlike the jobs that use syncExec.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;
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

public class WaiveCcsEntitlementGapFeesJob extends Job {
	
	/**
	 * The list is created once and never replaced, so callers fill this same list through the
	 * getter.
	 */
	private final List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests = new ArrayList<WaiveCcsEntitlementGapFeeRequestTO>();
	
	public WaiveCcsEntitlementGapFeesJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.waiveCcsEntitlementGapFeesJob")); //$NON-NLS-1$
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		try {
			monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.actions.waiveCcsEntitlementGapFeesJob.task"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$
			// Nothing is sent when no requests are queued.
			if (!waiveCcsEntitlementGapFeeRequests.isEmpty()) {
				final SpikeWSClient wsClient = Activator.getDefault().getClient();
				wsClient.waiveCcsEntitlementGapFees(waiveCcsEntitlementGapFeeRequests);
			} else {
				// waive requests is empty
				monitor.setCanceled(true);
				status = Status.CANCEL_STATUS;
			}			
		} catch (final CoreException ce) {
			if (ce.getStatus() == null) {
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			}	else {
				status = StatusUtil.newStatus(ce.getStatus(), 
						Messages.getString("net.fenvinex.spikeclient.core.actions.waiveCcsEntitlementGapFeesJob.error"));
			}
			final IStatus status2 = status;
			// asyncExec returns at once, so run() can finish before the error dialog appears.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {				
					StatusManager.getManager().handle(status2, StatusManager.BLOCK);
				}
			});	
			monitor.setCanceled(true);
		} finally {
			monitor.done();
		}	
		return status;
	}

	/**
	 * Returns the field itself, so requests added to the result are the ones that run() sends.
	 */
	public List<WaiveCcsEntitlementGapFeeRequestTO> getWaiveCcsEntitlementGapFeeRequests() {
		return waiveCcsEntitlementGapFeeRequests;
	}

}
