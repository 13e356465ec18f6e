/*
 * Runs the client's last-modified check and then schedules itself again, so once started it
 * repeats after each delay. The delay is in milliseconds. It defaults to 300000, which is five
 * minutes, and can't be set below 30000, which is thirty seconds.
 */
package net.fenvinex.spikeclient.webservices.jobs;

import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * This job handles the recurring invocation of {@link SpikeWSClient#checkLastModified()}.
 */
public class DoCheckLastModified extends Job {
	private long rescheduleDelay = DEFAULT_RESCHEDULE_DELAY;
	
	public static final long DEFAULT_RESCHEDULE_DELAY = 5 * 60 * 1000;	
	public static final long MIN_RESCHEDULE_DELAY = 30 * 1000;	
	
	
	public DoCheckLastModified() {
		super(Messages.getString("net.fenvinex.spikeclient.webservices.jobs.DoCheckSumJob.name"));

	}
	
	public long getRescheduleDelay() {
		return rescheduleDelay;
	}

	/**
	 * Values below the minimum are ignored and the current delay is kept. For example, 10000
	 * changes nothing, while 60000 is taken. A new delay counts from the next reschedule.
	 */
	public void setRescheduleDelay(long rescheduleDelay) {
		if(rescheduleDelay >= MIN_RESCHEDULE_DELAY)
		this.rescheduleDelay = rescheduleDelay;
	}


	@Override
	protected IStatus run(IProgressMonitor monitor) {
				
		try {
		
			SpikeWSClient client = Activator.getDefault().getClient();
			
			client.checkLastModified();
			
			return Status.OK_STATUS;
		} finally {
			// Rescheduling is in finally, so an exception thrown by the check does not end the
			// cycle.
			schedule(rescheduleDelay);
		}
		
	}

	
	

}
