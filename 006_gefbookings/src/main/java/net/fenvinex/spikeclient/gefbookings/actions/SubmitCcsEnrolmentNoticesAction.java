/*
 * Opens a dialog for submitting CCS enrolment notices and then schedules a
 * SubmitCcsEnrolmentNoticesJob in the background for the chosen child, account and service. When
 * the view is a BookingsView, the dialog is preset with its current child and a start date. The
 * booking schedule period starts at the calendar's detail date, or today, and spans the dialog's
 * weekly cycle. When the job ends with OK status, the calendar model is told on the UI thread that
 * its input may have changed.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.actions.SubmitCcsEnrolmentNoticesJob;
import net.fenvinex.spikeclient.core.dialogs.SubmitCcsEnrolmentNoticeDialog;
import net.fenvinex.spikeclient.gefbookings.BookingsView;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * Submit CCS enrolment notices for the bookings in the visible schedule period.
 *
 */
public class SubmitCcsEnrolmentNoticesAction extends Action implements ISelectionChangedListener {
	/**
	 * Gives the detail date that anchors the submitted period, and the model notified after the
	 * job succeeds.
	 */
	private CCalendar calendar;
	private GenericEditorViewPart viewToUpdate;

	public SubmitCcsEnrolmentNoticesAction(CCalendar calendar,
			GenericEditorViewPart viewToUpdate) {
		setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.submitCcsEnrolmentNotices")); //$NON-NLS-1$
		updateSelection();
		this.calendar = calendar;
		calendar.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
	}

	public void run() {
		try {
			SubmitCcsEnrolmentNoticeDialog dialog = new SubmitCcsEnrolmentNoticeDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.gefbookings.submitCcsEnrolmentNotices.title"),
					Messages.getString("net.fenvinex.spikeclient.gefbookings.submitCcsEnrolmentNotices.description"),
					null);
			dialog.setBlockOnOpen(true);
			// Presets apply only when the view is a BookingsView; other views open the dialog
			// without a child or start date.
			if (viewToUpdate instanceof BookingsView) {
				Long childId = ((BookingsView) viewToUpdate).getCurrentChildId();
				// preset child as may have a current child selected in bookings view
				dialog.setChildId(childId);
				// lock child if child set
				dialog.setLockChild(childId != null);
				Calendar startOfToday = CommonUtil.setToStartOfDay(Calendar.getInstance());
				
				// A clone, so the comparison and conversion below cannot alter the calendar's own
				// detail date.
				Calendar startOfFocusWeek = calendar.hasDetailDate() ? (Calendar) calendar.getDetailDate().clone() : null;
				// preset start date to today or start of current focus week, whichever is earlier
				if((startOfFocusWeek == null) || startOfFocusWeek.after(startOfToday)) {
					dialog.setStartDate(CommonUtil.toXmlCalendar(startOfToday));
				} else {
					dialog.setStartDate(CommonUtil.toXmlCalendar(startOfFocusWeek));
				}
			}
			if (dialog.open() == Window.OK) {
				
				Calendar bookingScheduleFrom = null;
				if (calendar.hasDetailDate()) {
					bookingScheduleFrom = (Calendar) calendar.getDetailDate().clone();
				} 
				if (bookingScheduleFrom == null) {
					bookingScheduleFrom = CommonUtil.setToStartOfDay(Calendar.getInstance());
				}
				// A missing weekly cycle counts as one week.
				Integer weeklyCycle = dialog.getWeeklyCycle() == null ? Integer.valueOf(1) :  dialog.getWeeklyCycle().intValue();
				
				//	 determine period for which bookings will be submitted based on visible detail date.
				Calendar bookingScheduleTo = (Calendar) bookingScheduleFrom.clone();
				bookingScheduleTo.add(Calendar.WEEK_OF_YEAR, weeklyCycle);
				// Makes the end inclusive. From Monday 00:00 with a cycle of 2, adding two weeks
				// gives the Monday two weeks later at 00:00, and subtracting 1 ms gives the Sunday
				// before at 23:59:59.999.
				bookingScheduleTo.add(Calendar.MILLISECOND, -1);
				
				SubmitCcsEnrolmentNoticesJob job = new SubmitCcsEnrolmentNoticesJob();
				
				job.setAdministrationUnitId(dialog.getAdministrationUnitId());
				job.setAccountId(dialog.getAccountId());
				job.setChildId(dialog.getChildId());
				job.setCcsServiceId(dialog.getCcsServiceId());
				job.setBookingScheduleFromDate(CommonUtil.toXmlCalendar(bookingScheduleFrom));
				job.setBookingScheduleToDate(CommonUtil.toXmlCalendar(bookingScheduleTo));
				job.setEffectiveFromDate(dialog.getStartDate());
				job.setReason(dialog.getReason());
				
				job.setUser(true);
				
				// Asks the workbench to show this job's progress in a dialog.
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.addJobChangeListener(new JobChangeAdapter(){
					public void done(IJobChangeEvent event){
						//syncWithUi to ensure UI is accessed on the appropriate thread
						IStatus status = event.getResult(); 
						// Only a result with OK severity triggers the refresh; failed or cancelled
						// jobs leave the calendar as it is.
						if (status != null && status.getSeverity() == IStatus.OK) {
							// done runs on a job thread, so the model notification is run
							// synchronously on the SWT display thread.
							Display.getDefault().syncExec(new Runnable(){
								@Override
								public void run() {
									// Fires a property change named input_may_have_changed, with
									// null old and new values, straight into the calendar model.
									calendar.getCalendarModel().propertyChange(new PropertyChangeEvent(
											calendar.getCalendarModel(), "input_may_have_changed", null, null));
								}
							});
						}
					}
				});
				// Runs asynchronously; run returns as soon as the job is queued.
				job.schedule();
			}
		} catch (CoreException ce) {
			// A CoreException from anywhere in the try is reported without a message.
			StatusUtil.handleException(null, ce);
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}

	private void updateSelection() {
	}
}
