/*
 * Lets the user create many bookings at once from the calendar. run() opens a blocking
 * MassCreateBookingDialog and seeds it with three things: default dates taken from the calendar's
 * detail date, the bookings the calendar model currently holds, and the selected booking
 * fragments. On OK it hands the dialog's results to a CreateBookingsJob that runs in the
 * background. When that job finishes with an OK status, a listener tells the calendar model on the
 * UI thread that its input may have changed. Selection events reach the action because the
 * constructor registers it on the calendar, but they never change its state.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;
import java.util.Iterator;

import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.actions.CreateBookingsJob;
import net.fenvinex.spikeclient.core.dialogs.MassCreateBookingDialog;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * Control for the 'create bookings' action.
 * 
 */
public class MassBookingCreateAction extends Action implements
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
	public MassBookingCreateAction(final CCalendar sp,
			final GenericEditorViewPart viewToUpdate) {
		super();
		this.setText(Messages
				.getString("net.fenvinex.spikeclient.gefbookings.massBookingCreation")); //$NON-NLS-1$
		// updateSelection is empty here, so calling it before the fields are assigned has no
		// effect.
		updateSelection();
		this.sprovider = sp;
		sp.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
	}

	@Override
	public void run() {
		//Launch the dialog.
		MassCreateBookingDialog massCreateDialog = new MassCreateBookingDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationmassBookingCreationTitle"), //$NON-NLS-1$
				Messages.getString("net.fenvinex.spikeclient.gefbookings.massbookingcreationmassBookingCreationDesc"), //$NON-NLS-1$
				null);
		
		// Blocking makes open() below return only after the dialog closes, so its return code and
		// getters can be read straight away.
		massCreateDialog.setBlockOnOpen(true);

		//Set default start and end dates.
		if (this.sprovider.hasDetailDate()) {
			// The clone is needed because Calendar.add changes the object in place; without it the
			// calendar's own detail date would move. For example, a Monday detail date gives a
			// start on the following Monday and an end on the Sunday after it, seven days
			// inclusive.
			Calendar startDate = (Calendar) this.sprovider.getDetailDate()
					.clone();
			startDate.add(Calendar.WEEK_OF_YEAR, 1);
			Calendar endDate = (Calendar) startDate.clone();
			endDate.add(Calendar.WEEK_OF_YEAR, 1);
			endDate.add(Calendar.DAY_OF_YEAR, -1);

			massCreateDialog.setStartDate(CommonUtil.toXmlCalendar(startDate));
			massCreateDialog.setEndDate(CommonUtil.toXmlCalendar(endDate));
		}

		//Give the dialog context information.
		Iterator<BookingPlusTO> weeksBookingsIterator = (Iterator<BookingPlusTO>) this.sprovider.getCalendarModel().getInput().iterator(); 
		// Each element of the model input is cast to BookingPlusTO, and only its inner booking is
		// passed to the dialog as context.
		while (weeksBookingsIterator.hasNext()) {
			BookingPlusTO booking = (BookingPlusTO) weeksBookingsIterator
					.next();
			massCreateDialog.getWeeksBookings().add(booking.getBooking());
		}

		if (this.sprovider.getSelection() instanceof IStructuredSelection) {
			Iterator<Object> selectedBookingsIterator = ((IStructuredSelection) this.sprovider
					.getSelection()).iterator();
			while (selectedBookingsIterator.hasNext()) {
				Object selection = selectedBookingsIterator.next();

				// Selected elements of any other type are skipped, so the dialog can receive an
				// empty selected list.
				if (selection instanceof BookingTOfragment) {
					BookingTOfragment bookingFragment = (BookingTOfragment) selection;

					massCreateDialog.getSelectedBookings().add(
							bookingFragment.getBookingTO().getBooking());
				}
			}

		}

		//If the dialog is closed alright then do the business.
		if (massCreateDialog.open() == Window.OK) {
			// The job calls toGregorianCalendar on both dialog dates, so both must be set once the
			// dialog returns OK.
			CreateBookingsJob job = new CreateBookingsJob();
			job.getApplicableBookings().addAll(
					massCreateDialog.getApplicableBookings());
			job.setStartDate(massCreateDialog.getStartDate()
					.toGregorianCalendar());
			job.setEndDate(massCreateDialog.getEndDate().toGregorianCalendar());
			job.setEveryWeeks(massCreateDialog.getEveryWeeks());
			// A user job with PROPERTY_IN_DIALOG set shows its progress in a dialog rather than
			// only in the progress view.
			job.setUser(true);
			job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
			job.addJobChangeListener(new JobChangeAdapter() {
				// done() runs on a job thread, so the model notification is passed to the UI
				// thread with syncExec; a null or non-OK result skips it.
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

	}

	/**
	 * Selection changes go to the empty updateSelection, so they neither enable nor disable the
	 * action.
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
