/*
 * Pastes the one booking held in CopyAction's shared copiedBooking list onto the calendar day
 * under a remembered mouse location. The owner calls setPositionCursor with a display point before
 * run. run turns that point into a date through the calendar figure and CalendarPart, copies the
 * booking, and moves its start and end times onto that date. It then opens a locked
 * BookingEditDialog, and on OK creates the booking through the web service client and refreshes
 * the view. Group-closure and preferred-utilisation server errors ask the user before retrying,
 * and enablement is re-evaluated whenever the calendar's selection changes.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;
import net.fenvinex.spikeclient.webservices.toimpl.BookingTOFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Paste the copied booking to the day under the cursor.
 *
 */
public class PasteToSiblingAction extends Action implements ISelectionChangedListener {
	/**
	 * Supplies the viewer and figure used to map the cursor to a date, and the selection events
	 * that drive enablement.
	 */
	private CCalendar calendar;
	/**
	 * Refreshed after each successful booking creation so the new booking appears.
	 */
	private GenericEditorViewPart viewToUpdate;
	// remembers where in GraphicalViewer the mouse was clicked
	private Point cursorLocation = null;

	public PasteToSiblingAction(CCalendar calendar,
			GenericEditorViewPart viewToUpdate) {
		setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.pasteToSiblingAction")); //$NON-NLS-1$
		// Runs before calendar is assigned and while cursorLocation is still null, so the action
		// always starts disabled.
		updateSelection();
		this.calendar = calendar;
		// From now on, every selection change in the calendar calls selectionChanged, which
		// recomputes enablement.
		calendar.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;

		setId(PasteToSiblingAction.class.getName());
	}

	/**
	 * Sets the display location of the cursor used when pasting.
	 * @param cursorLocation
	 */
	public void setPositionCursor(Point cursorLocation) {
		// Expected in display coordinates, because run converts it with toControl. Setting it does
		// not recompute enablement; that waits for the next selection change.
		this.cursorLocation = cursorLocation;
	}

	public void run() {
		try {
			// The cast assumes the calendar's viewer is a ScrollingGraphicalViewer. A
			// ClassCastException here falls to the RuntimeException handler below.
			ScrollingGraphicalViewer viewer = (ScrollingGraphicalViewer) calendar.getViewer();
			// calculate where mouse was pressed relative to the upperleft corner of calendar figure
			org.eclipse.draw2d.geometry.Point location = new org.eclipse.draw2d.geometry.Point(viewer.getControl().toControl(cursorLocation));
			// Adjusts the control-relative point into the figure's own coordinates, so that
			// scrolling does not shift the resolved date.
			calendar.getCalendarFigure().translateToRelative(location);
			// translate this point into time
			Calendar timeIn = ((CalendarPart) calendar.getViewer().getContents()).getDateFromPoint(location);
			// A null result means the point did not resolve to a date, and nothing is pasted.
			if (timeIn == null) {
				return;
			}
			// timeOut is a separate copy because timeIn's hour and minute are overwritten below,
			// and both must keep the clicked day's date.
			Calendar timeOut = (Calendar) timeIn.clone();
			if ((timeIn != null) && (CopyAction.copiedBooking.size() == 1)) {
				BookingTO copiedBooking = CopyAction.copiedBooking.get(0);
				// create a clone so as to not alter any bookings
				BookingTO booking = BookingTOFactory.copy(copiedBooking);
				
				// Only hour and minute come from the copied booking; the date comes from the
				// clicked day. For example, a booking from 09:00 to 12:00 pasted onto day D
				// becomes D 09:00 to D 12:00.
				timeIn.set(Calendar.HOUR_OF_DAY, booking.getDateTimeIn().getHour());
				timeIn.set(Calendar.MINUTE, booking.getDateTimeIn().getMinute());
				booking.getDateTimeIn().compare(booking.getDateTimeOut());
				timeOut.set(Calendar.HOUR_OF_DAY, booking.getDateTimeOut().getHour());
				timeOut.set(Calendar.MINUTE, booking.getDateTimeOut().getMinute());
				// Handles bookings that cross midnight. A copied 22:00 to 06:00 pasted on day D
				// first gives D 22:00 and D 06:00; since the end is before the start, the end
				// moves to D+1 06:00.
				if (timeOut.before(timeIn)) {
					timeOut.add(Calendar.DAY_OF_MONTH, 1);
				}
				booking.setDateTimeIn(timeIn == null ? null : CommonUtil.toXmlCalendar(timeIn));
				booking.setDateTimeOut(timeOut == null ? null : CommonUtil.toXmlCalendar(timeOut));
				try{
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					wsClient.getSimpleAccountTO(booking.getAccountId());
					Calendar effectiveDateTime = booking.getDateTimeIn() == null ? null : booking.getDateTimeIn().toGregorianCalendar();
					BookingEditDialog dialog = BookingEditDialog.getInstance(
							effectiveDateTime, 
							Display.getDefault().getActiveShell(), 
							Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.pasteToSiblingAction.dialog.title"), //$NON-NLS-1$ 
							Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.pasteToSiblingAction.dialog.description"), //$NON-NLS-1$
							null); 
					// The dialog is opened with administration unit and account locked, so the
					// user can adjust the pasted booking but not move it to another account.
					dialog.setLockAdministrationUnit(true);
					dialog.setLockAccount(true);
					dialog.setAccountFiltersAdministrationUnit(true);
					dialog.setAccountFiltersChild(true);
					dialog.setBooking(booking);
					dialog.setBlockOnOpen(true);
					if(dialog.open() == Dialog.OK) {
						booking = dialog.getBooking();
						// Uses the booking returned by the dialog, which carries the user's edits,
						// and passes true for both flags; the retries below pass false for both.
						wsClient.createBooking(booking, true, true);
						viewToUpdate.refreshViewFromEditor();
					}
				} catch (CoreException ce) {
					// Both error checks need the CoreException's cause to be a
					// ServerApplicationException; any other cause falls through to the generic
					// error report.
					boolean groupClosure = ce.getCause() instanceof ServerApplicationException 
							&& "GROUP_CLOSED".equals(((ServerApplicationException)ce.getCause()).getErrorCode());
					boolean groupPreferredUtilisationExceeded = ce.getCause() instanceof ServerApplicationException 
							&& "GROUP_PREFERRED_UTILISATION_EXCEEDED".equals(((ServerApplicationException)ce.getCause()).getErrorCode());
					if (groupClosure) {
						boolean ignoreGroupClosure = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.gefbookings.ignoreGroupClosure.confirm.title"),
								Messages.getString("net.fenvinex.spikeclient.gefbookings.ignoreGroupClosure.confirm.message"));
						if (ignoreGroupClosure) {
							try {
								// Retries only after the user confirms in the question dialog;
								// declining leaves the booking uncreated without further messages.
								Activator.getDefault().getClient().createBooking(booking, false, false);
								viewToUpdate.refreshViewFromEditor();
							} catch (CoreException ce2) {
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.pasteToSiblingAction.error"), ce2);	
							}
						}
					} else if (groupPreferredUtilisationExceeded) {
						boolean ignoreGroupPreferredUtilisation = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.title"),
								Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.message"));
						if (ignoreGroupPreferredUtilisation) {
							try {
								Activator.getDefault().getClient().createBooking(booking, false, false);
								viewToUpdate.refreshViewFromEditor();
							} catch (CoreException ce2) {
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), ce2);	
							}
						}
					} else {
						// Any other creation failure is reported with the paste error message.
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.pasteToSiblingAction.error"), ce);	
					}
				}
			}
		} catch (RuntimeException e) {
			// Runtime failures anywhere in run are both logged and shown to the user.
			IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.GEFbookings", e); //$NON-NLS-1$
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}

	public void updateSelection() {
		// Enabled only when exactly one booking is copied, the calendar is set and a cursor
		// location has been recorded; an empty or multi-booking copy disables the action.
		if ((CopyAction.copiedBooking != null) && calendar != null && cursorLocation != null &&
				(CopyAction.copiedBooking.size() == 1)) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}
}
