/*
 * Background job that moves a child's bookings from one group to another, starting at an effective
 * date. It works in two phases on the same monitor. First it searches for booking ids by
 * administration unit, child, begin date and original group. Then it updates those bookings to the
 * new group id. Each phase runs only while the monitor is not cancelled, and a failed phase calls
 * setCanceled(true) to stop the next one. The ids that were found stay available through
 * getUpdateableBookingIds() after the job has run.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsTO;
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
 * Job to update the bookings group for a child and effective date.
 * 
 */
public class UpdateBookingsGroupJob extends Job {
	
	/**
	 * The five id and date fields must all be non-null, or the search phase cancels the job.
	 */
	private Long administrationUnitId = null;
	private Long childId = null;
	private XMLGregorianCalendar effectiveDate = null;
	private Long originalGroupId = null;
	private Long updatedGroupId = null;
	/**
	 * Stays null until the search phase assigns it, so callers see null if the job has not run or
	 * was cancelled before the search.
	 */
	private List<Long> updateableBookingIds;
	
	public UpdateBookingsGroupJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.updateBookingsGroup")); //$NON-NLS-1$
	}
	
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public Long getChildId() {
		return childId;
	}
	
	public void setChildId(Long childId) {
		this.childId = childId;
	}
	
	public XMLGregorianCalendar getEffectiveDate() {
		return effectiveDate;
	}
	
	public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	
	public Long getOriginalGroupId() {
		return originalGroupId;
	}
	
	public void setOriginalGroupId(Long originalGroupId) {
		this.originalGroupId = originalGroupId;
	}
	
	public Long getUpdatedGroupId() {
		return updatedGroupId;
	}
	
	public void setUpdatedGroupId(Long updatedGroupId) {
		this.updatedGroupId = updatedGroupId;
	}

	public List<Long> getUpdateableBookingIds() {
		return updateableBookingIds;
	}
	
	/**
	 * If the monitor is already cancelled on entry, both phases are skipped and the job still
	 * returns OK_STATUS.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		try {
			monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.updateBookingsGroup.task"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$

			final SpikeWSClient wsClient = Activator.getDefault().getClient();
		
			// find the bookings that match all parameters
			if (!monitor.isCanceled()) {
				// All five parameters are required; a single null value leads to the logged CANCEL
				// status below.
				if (administrationUnitId != null && childId != null && effectiveDate != null && originalGroupId != null &&
						updatedGroupId != null) {
					monitor.subTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.updateBookingsGroup.task0")); //$NON-NLS-1$
					final GetBookingIdsRequestTO searchParameters = new GetBookingIdsRequestTO();
					// Each search list holds exactly one value, so only bookings matching this
					// unit, child and original group, from the effective date, are returned.
					searchParameters.getAdministrationUnitIds().add(administrationUnitId);		
					searchParameters.getChildIds().add(childId);
					searchParameters.setBeginDateTime(effectiveDate);
					searchParameters.getGroupIds().add(originalGroupId);
					// The previous result, if any, is replaced by this search result.
					updateableBookingIds = wsClient.getBookingIds(searchParameters);
					monitor.worked(1);
				} else {
					status = new Status(IStatus.CANCEL, Activator.PLUGIN_ID, "Search bookings canceled: minimum parameters not met"); //$NON-NLS-1$
					StatusManager.getManager().handle(status, StatusManager.LOG);
					// Cancelling here makes the update phase below skip its block.
					monitor.setCanceled(true);					
				}
			}
			
			// update the bookings
			if (!monitor.isCanceled()) {
				// A null or empty result is treated as nothing to update, so no update request is
				// sent.
				if (updateableBookingIds != null && !updateableBookingIds.isEmpty()) {
					monitor.subTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.updateBookingsGroup.task1")); //$NON-NLS-1$
					final UpdateBookingsTO updateBookingsTO = new UpdateBookingsTO();
					updateBookingsTO.getBookingIds().addAll(updateableBookingIds);
					updateBookingsTO.setGroupId(updatedGroupId);
					// The flag tells the request to apply the group id to each booking id listed
					// above.
					updateBookingsTO.setUpdateGroupId(true);
					wsClient.updateBookings(updateBookingsTO);
					// With the total set to UNKNOWN, these worked() amounts mark progress only and
					// do not add up to a fixed total.
					monitor.worked(2);
				} else {
					status = new Status(IStatus.CANCEL, Activator.PLUGIN_ID, "Update bookings canceled: no bookings found"); //$NON-NLS-1$
					StatusManager.getManager().handle(status, StatusManager.LOG);
					monitor.setCanceled(true);					
				}			
			}			
		} catch (final CoreException ce) {
			// A status is built from the exception when it carries none; otherwise the existing
			// status is wrapped with the update-specific message.
			if (ce.getStatus() == null) {
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			}	else {
				status = StatusUtil.newStatus(ce.getStatus(), 
						Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.updateBookingsGroup.error"));
			}
			final IStatus status2 = status;
			// syncExec holds the job thread until the blocking error dialog has been handled.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					StatusManager.getManager().handle(status2, StatusManager.BLOCK);
				}
			});	
			// Marks the monitor as cancelled after the failure; the error status is still what
			// run() returns.
			monitor.setCanceled(true);
		} finally {
			// monitor.done() runs on every path, including after a CoreException.
			monitor.done();	
		}			
		return status;
	}

}
