/*
 * Background job that sends one request to submit CCS enrolment notices. Callers fill the
 * parameters through the setters, then schedule the job; run() copies them into a
 * SubmitCcsEnrolmentNoticesRequestTO and passes it to the web service client. A child or an
 * account, plus both booking-schedule dates, are required; if they are missing, the job logs a
 * CANCEL status and makes no call. A CoreException is converted to an error status, which is shown
 * in a blocking dialog on the display thread and also returned to the job framework.
 */
package net.fenvinex.spikeclient.core.actions;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticesRequestTO;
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
 * Job to submit the CCS enrolment notices for a child/account during a specific time period
 * 
 */
public class SubmitCcsEnrolmentNoticesJob extends Job {
	
	/**
	 * Either this or accountId must be non-null before the job can proceed.
	 */
	private Long childId;
	/**
	 * Optional; it is passed through unchanged, even when null.
	 */
	private Long administrationUnitId;
	private Long accountId;
	private String ccsServiceId;
	private String ccsEnrolmentArrangementTypeId;
	/**
	 * This date and bookingScheduleToDate are both required, and they become the session-bookings
	 * range of the request.
	 */
	private XMLGregorianCalendar bookingScheduleFromDate;
	private XMLGregorianCalendar bookingScheduleToDate;
	/**
	 * Sent as the request's effective date; it is not checked, so it may be null.
	 */
	private XMLGregorianCalendar effectiveFromDate;
	private String reason;
	
	/**
	 * The job name is taken from the message bundle.
	 */
	public SubmitCcsEnrolmentNoticesJob() {
		super(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.submitCcsEnrolmentNotices")); //$NON-NLS-1$
	}
	
	public Long getChildId() {
		return childId;
	}

	public void setChildId(Long childId) {
		this.childId = childId;
	}	

	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public Long getAccountId() {
		return accountId;
	}
	
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	
	public String getCcsServiceId() {
		return ccsServiceId;
	}

	public void setCcsServiceId(String ccsServiceId) {
		this.ccsServiceId = ccsServiceId;
	}
	
	public String getCcsEnrolmentArrangementTypeId() {
		return ccsEnrolmentArrangementTypeId;
	}

	public void setCcsEnrolmentArrangementTypeId(
			String ccsEnrolmentArrangementTypeId) {
		this.ccsEnrolmentArrangementTypeId = ccsEnrolmentArrangementTypeId;
	}

	public XMLGregorianCalendar getBookingScheduleFromDate() {
		return bookingScheduleFromDate;
	}
	
	public void setBookingScheduleFromDate(XMLGregorianCalendar bookingScheduleFromDate) {
		this.bookingScheduleFromDate = bookingScheduleFromDate;
	}
	
	public XMLGregorianCalendar getBookingScheduleToDate() {
		return bookingScheduleToDate;
	}
	
	public void setBookingScheduleToDate(XMLGregorianCalendar bookingScheduleToDate) {
		this.bookingScheduleToDate = bookingScheduleToDate;
	}

	public XMLGregorianCalendar getEffectiveFromDate() {
		return effectiveFromDate;
	}
	
	public void setEffectiveFromDate(XMLGregorianCalendar effectiveFromDate) {
		this.effectiveFromDate = effectiveFromDate;
	}
	
	public String getReason() {
		return reason;
	}
	
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	/**
	 * Runs on a job worker thread and reads the fields as they were at run time, so the setters
	 * must be called before the job is scheduled.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		// For example, with childId null, accountId set, and both booking dates set, the request
		// is sent; with both ids null, it is cancelled regardless of the dates.
		if ((this.childId != null || this.accountId != null) 
				&& this.bookingScheduleFromDate != null 
				&& this.bookingScheduleToDate != null) {
			try {
				// beginTask is called only in this branch, which matches the monitor.done() in the
				// finally block below.
				monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.submitCcsEnrolmentNotices.task"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$

				final SubmitCcsEnrolmentNoticesRequestTO requestParameters = new SubmitCcsEnrolmentNoticesRequestTO();
				requestParameters.setAccountId(this.accountId);
				requestParameters.setAdministrationUnitId(this.administrationUnitId);
				requestParameters.setCcsEnrolmentArrangementTypeId(this.ccsEnrolmentArrangementTypeId);
				requestParameters.setCcsServiceId(this.ccsServiceId);
				requestParameters.setChildId(this.childId);
				requestParameters.setEffectiveDate(this.effectiveFromDate);
				// The enrolment end date is always sent empty; no field exists to set it.
				requestParameters.setEnrolmentEndDate(null);
				requestParameters.setReason(this.reason);		
				requestParameters.setSessionBookingsFrom(this.bookingScheduleFromDate);
				requestParameters.setSessionBookingsTo(this.bookingScheduleToDate);
				
				final SpikeWSClient wsClient = Activator.getDefault().getClient();
				wsClient.submitCcsEnrolmentNotices(requestParameters);							
			} catch (final CoreException ce) {
				// If the exception carries no status, one is built from the exception itself;
				// otherwise the existing status is wrapped with the localised error message.
				if (ce.getStatus() == null) {
					status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
				}	else {
					status = StatusUtil.newStatus(ce.getStatus(), 
							Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.submitCcsEnrolmentNotices.error"));
				}
				// A final copy is needed because the anonymous Runnable cannot capture the
				// reassigned local variable.
				final IStatus status2 = status;
				// syncExec makes this worker thread wait until the blocking status dialog has been
				// handled on the display thread.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						StatusManager.getManager().handle(status2, StatusManager.BLOCK);
					}
				});	
			} finally {
				monitor.done();	
			}			
		} else {
			// illegal arguments
			status = new Status(IStatus.CANCEL, Activator.PLUGIN_ID, "Submit CCS enrolment notices canceled: minimum parameters not met"); //$NON-NLS-1$
			// A missing parameter is only logged, with no dialog, and the CANCEL status is
			// returned as the job result.
			StatusManager.getManager().handle(status, StatusManager.LOG);
		}
		return status;
	}

}
