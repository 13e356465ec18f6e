/*
 * Changes the group of bookings in bulk. run() opens a blocking MassUpdateBookingGroupDialog and,
 * when the view is a BookingsView, presets three values: the current child, the detail date as the
 * effective date, and the group of the first selected booking fragment. On OK the dialog's unit,
 * child, effective date, original group id and updated group id go into an UpdateBookingsGroupJob
 * that runs in the background. When the job finishes with OK status, the calendar model is
 * notified on the UI thread that its input may have changed. A CoreException from run() is
 * reported through StatusUtil.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.actions.UpdateBookingsGroupJob;
import net.fenvinex.spikeclient.core.dialogs.MassUpdateBookingGroupDialog;
import net.fenvinex.spikeclient.gefbookings.BookingsView;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;

import org.eclipse.core.runtime.CoreException;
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
 * Control for the 'update bookings group' action.
 * 
 */
public class MassBookingUpdateGroupAction extends Action implements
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
	public MassBookingUpdateGroupAction(final CCalendar sp,
			final GenericEditorViewPart viewToUpdate) {
		super();
		this.setText(Messages
				.getString("net.fenvinex.spikeclient.gefbookings.massBookingUpdateGroup")); //$NON-NLS-1$
		updateSelection();
		this.sprovider = sp;
		sp.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
	}

	@Override
	public void run() {
		try {
			MassUpdateBookingGroupDialog dialog = new MassUpdateBookingGroupDialog(
					Display.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.gefbookings.massBookingUpdateGroup.title"), //$NON-NLS-1$
					Messages
							.getString("net.fenvinex.spikeclient.gefbookings.massBookingUpdateGroup.description"), //$NON-NLS-1$
					null);
			dialog.setBlockOnOpen(true);

			if (this.viewToUpdate instanceof BookingsView) {
				BookingsView bv = (BookingsView) this.viewToUpdate;

				Long childId = null;

				// A non-null current child locks the child in the dialog; null leaves the choice
				// to the user.
				childId = bv.getCurrentChildId();
				dialog.setChildId(childId);
				dialog.setLockChild(childId != null);
				dialog.setChildFiltersAdministrationUnit(true);

				// The detail date is cloned before conversion so the calendar's own Calendar
				// object is not shared with the dialog.
				if (this.sprovider.hasDetailDate()) {
					Calendar effectiveDate = (Calendar) this.sprovider
							.getDetailDate().clone();
					dialog.setEffectiveDate(CommonUtil
							.toXmlCalendar(effectiveDate));
				}

				// Only the first selected element is read. If nothing is selected, or that element
				// is not a BookingTOfragment, no original group is preset.
				if (this.sprovider.getSelection() instanceof IStructuredSelection) {
					Object selectedObject = ((IStructuredSelection) this.sprovider
							.getSelection()).getFirstElement();
					if (selectedObject instanceof BookingTOfragment) {
						BookingTOfragment bookingFragment = (BookingTOfragment) selectedObject;
						dialog.setOriginalGroupId(bookingFragment
								.getBookingTO().getBooking().getGroupId());
					}
				}
			}

			if (dialog.open() == Window.OK) {
				// All values are read from the dialog after it closes, so any edits the user made
				// there replace the presets above.
				UpdateBookingsGroupJob job = new UpdateBookingsGroupJob();
				job
						.setAdministrationUnitId(dialog
								.getAdministrationUnitId());
				job.setChildId(dialog.getChildId());
				job.setEffectiveDate(dialog.getEffectiveDate());
				job.setOriginalGroupId(dialog.getOriginalGroupId());
				job.setUpdatedGroupId(dialog.getUpdatedGroupId());
				job.setUser(true);
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.addJobChangeListener(new JobChangeAdapter() {
					// A null result, or any severity other than OK, leaves the calendar model
					// without a notification.
					public void done(IJobChangeEvent event) {
						IStatus status = event.getResult();
						if (status != null && status.getSeverity() == IStatus.OK) {
							
							Display.getDefault().syncExec(new Runnable(){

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
								}});
						}
					}
				});
				job.schedule();
			}
		} catch (CoreException ce) {
			StatusUtil.handleException(null, ce);
		}
	}

	/**
	 * Selection events only reach the empty updateSelection and change nothing.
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
