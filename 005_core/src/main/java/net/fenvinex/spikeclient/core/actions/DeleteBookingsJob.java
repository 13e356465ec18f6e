/*
 * Deletes bookings in the background. Callers set the filter fields and fill the days-of-week list
 * before scheduling; run then looks up the matching booking ids through the web service client and
 * deletes them. It needs a child id or an account id, plus both start and end dates; without them
 * run logs a CANCEL status and makes no call. A CoreException from either call becomes an error
 * status, which is shown to the user on the display thread and returned as the job's result.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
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

public class DeleteBookingsJob extends Job {
	private Long childId;
	private Long administrationUnitId;
	private Long accountId;

	private Long groupId;
	private XMLGregorianCalendar startDate;
	private XMLGregorianCalendar endDate;
	/**
	 * Final, with no setter, so callers fill it through getDaysOfTheWeek; its contents are copied
	 * into the request's own list.
	 */
	private final List<Integer> daysOfTheWeek = new ArrayList<Integer>();
	
	public DeleteBookingsJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.deletBookings"));
	}

	public void setChildId(Long childId) {
		this.childId = childId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public void setStartDate(XMLGregorianCalendar startDate) {
		this.startDate = startDate;
	}
	public void setEndDate(XMLGregorianCalendar endDate) {
		this.endDate = endDate;
	}
	public List<Integer> getDaysOfTheWeek() {
		return daysOfTheWeek;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		// Group and administration unit ids are optional filters only, so a job with just a group
		// id and both dates is still cancelled.
		if((childId==null && accountId==null) || startDate==null || endDate==null){
			status = new Status(IStatus.CANCEL, Activator.PLUGIN_ID, "Remove bookings canceled: minimum parameters not met");
			StatusManager.getManager().handle(status, StatusManager.LOG);
		} else {
			try {
				monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.deletBookings.task"), IProgressMonitor.UNKNOWN);
	
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				GetBookingIdsRequestTO request = new GetBookingIdsRequestTO();
				// Each id filter is added only when set, so an unset one leaves that request list
				// empty.
				if(accountId != null) request.getAccountIds().add(accountId);
				if(administrationUnitId!=null) request.getAdministrationUnitIds().add(administrationUnitId);
				if(childId!=null) request.getChildIds().add(childId);
				if(groupId!=null) request.getGroupIds().add(groupId);
				request.setBeginDateTime(startDate);
				request.setEndDateTime(endDate);
				if(daysOfTheWeek!=null) 
					request.getDaysOfTheWeek().addAll(daysOfTheWeek);
				List<Long> deletableBookingIds = wsClient.getBookingIds(request);
				// Deletion is skipped when the lookup returns null or no ids, and the status stays
				// OK.
				if(deletableBookingIds!=null && !deletableBookingIds.isEmpty())
					wsClient.deleteBookings(deletableBookingIds);
			} catch(CoreException ce){
				// When the exception has no status, one is built from the exception itself under
				// this plug-in id; otherwise the exception's status is wrapped with the localized
				// delete error message.
				if (ce.getStatus() == null)
					status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
				else
					status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.deletBookings.error"));

				// The anonymous Runnable needs a final copy of the status; syncExec holds this job
				// until the BLOCK handling on the UI thread returns.
				final IStatus status2 = status;
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						StatusManager.getManager().handle(status2, StatusManager.BLOCK);
					}
				});
			} finally{
				// Runs whether or not the lookup and deletion throw.
				monitor.done();
			}
		}
		return status;
	}

}
