/*
 * Drives mass deletion of bookings. run() opens a blocking MassDeleteBookingDialog and, when the
 * view is a BookingsView, pre-fills it with the current child and a one-week range from the
 * calendar's detail date. On OK it copies the chosen filters into a DeleteBookingsJob. After the
 * job ends with OK status, the calendar model is told on the UI thread that its input may have
 * changed. A CoreException thrown inside run() is reported through StatusUtil instead of
 * propagating.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.actions.DeleteBookingsJob;
import net.fenvinex.spikeclient.core.dialogs.MassDeleteBookingDialog;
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
 * Control for the 'delete bookings' action.
 * 
 */
public class MassBookingDeleteAction extends Action implements
		ISelectionChangedListener {

	/**
	 * The calendar selection provider.
	 */
	private CCalendar sprovider;
	/**
	 * The view containing the calendar editor.
	 */
	private GenericEditorViewPart viewToUpdate;

	/**
	 * Creates the action and registers it as a selection listener on the
	 * calendar.
	 * 
	 * @param sp
	 *            The calendar selection provider.
	 * @param viewToUpdate
	 *            The view containing the calendar editor.
	 */
	public MassBookingDeleteAction(final CCalendar sp,
			final GenericEditorViewPart viewToUpdate) {
		super();
		this.setText(Messages
				.getString("net.fenvinex.spikeclient.gefbookings.massBookingDelete")); //$NON-NLS-1$
		updateSelection();
		this.sprovider = sp;
		sp.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
	}

	@Override
	public void run() {
		try {
			MassDeleteBookingDialog dialog = new MassDeleteBookingDialog(
					Display.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.gefbookings.massBookingDelete.title"), //$NON-NLS-1$
					Messages
							.getString("net.fenvinex.spikeclient.gefbookings.massBookingDelete.description"), //$NON-NLS-1$
					null);
			dialog.setBlockOnOpen(true);

			// Defaults are applied only for a BookingsView; any other view gets a dialog with no
			// child, lock or dates preset.
			if (this.viewToUpdate instanceof BookingsView) {
				BookingsView bv = (BookingsView) this.viewToUpdate;

				Long childId = null;

				// A non-null current child locks the child field in the dialog; null leaves the
				// user free to choose one.
				childId = bv.getCurrentChildId();
				dialog.setChildId(childId);
				dialog.setLockChild(childId != null);
				dialog.setChildFiltersAccount(true);

				// Unlike the create action, the range starts on the detail date itself and ends
				// exactly one week later, for example Monday to the following Monday; the clone
				// leaves the calendar's own date unchanged.
				if (this.sprovider.hasDetailDate()) {
					Calendar startDate = (Calendar) this.sprovider
							.getDetailDate().clone();
					Calendar endDate = (Calendar) startDate.clone();
					endDate.add(Calendar.WEEK_OF_YEAR, 1);

					dialog.setStartDate(CommonUtil.toXmlCalendar(startDate));
					dialog.setEndDate(CommonUtil.toXmlCalendar(endDate));
				}
			}

			if (dialog.open() == Window.OK) {
				// The dates go to the job as the dialog returns them, with no conversion, together
				// with the unit, account, child, group and selected weekdays.
				DeleteBookingsJob job = new DeleteBookingsJob();
				job.setStartDate(dialog.getStartDate());
				job.setEndDate(dialog.getEndDate());
				job.setAdministrationUnitId(dialog.getAdministrationUnitId());
				job.setAccountId(dialog.getAccountId());
				job.setChildId(dialog.getChildId());
				job.setGroupId(dialog.getGroupId());
				job.getDaysOfTheWeek().addAll(
						dialog.getSelectedDaysOfTheWeek());
				
				job.setUser(true);
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.addJobChangeListener(new JobChangeAdapter() {
					// Only a non-null OK result triggers the notification, and syncExec holds the
					// job thread until the model has processed the event.
					public void done(IJobChangeEvent event) {
						IStatus status = event.getResult();
						if (status != null && status.getSeverity() == IStatus.OK) {

							Display.getDefault().syncExec(new Runnable() {

								public void run() {
									//Notify the calendar model that its input may have changed
									sprovider
									.getCalendarModel()
									.propertyChange(
											new PropertyChangeEvent(
													sprovider
															.getCalendarModel(),
															"input_may_have_changed", //$NON-NLS-1$
															null, null));
								}
							});
						}
					}
				});
				job.schedule();

			}
		} catch (CoreException ce) {
			// With a null message, StatusUtil reports the exception on its own.
			StatusUtil.handleException(null, ce);
		}
	}

	/**
	 * Selection events reach only the empty updateSelection, so the action's enabled state stays
	 * as it is.
	 */
	public void selectionChanged(final SelectionChangedEvent event) {
		updateSelection();
	}

	/**
	 * Selection changes do not affect the state of this action.
	 */
	private void updateSelection() {
	}
}
