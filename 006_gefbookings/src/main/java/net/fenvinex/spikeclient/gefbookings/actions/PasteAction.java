/*
 * Pastes a single copied booking at the calendar position under the cursor. The owner calls
 * setPositionCursor with a display-coordinate point before run(). run() converts that point into
 * figure coordinates, asks the CalendarPart for the date there, and rebuilds the booking's in and
 * out times on that date. It then sends the booking to the server through the webservices client,
 * asking the user and retrying when the server reports a closed group or exceeded preferred
 * utilisation, and refreshes the view afterwards. updateSelection enables the action only when
 * exactly one booking is copied and a cursor position is known.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.util.Calendar;

import javax.xml.datatype.DatatypeConstants;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Control for the 'paste' action.
 * 
 */
public class PasteAction extends Action implements ISelectionChangedListener {

	/**
	 * The calendar selection provider.
	 */
	private CCalendar sprovider;
	/**
	 * The view containing the calendar editor, refreshed after a paste.
	 */
	private GenericEditorViewPart viewToUpdate;
	/**
	 * The cursor location (in display coordinates) at the moment of paste.
	 */
	private Point cursorLocation = null;

	/**
	 * Creates the action and registers it as a selection listener on the
	 * calendar.
	 * 
	 * @param sp
	 *            The calendar selection provider.
	 * @param viewToUpdate
	 *            The view containing the calendar editor, refreshed after a
	 *            paste.
	 */
	public PasteAction(final CCalendar sp, final GenericEditorViewPart viewToUpdate) {
		super();
		this.setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.paste")); //$NON-NLS-1$
		// sprovider is still null at this point, so updateSelection always leaves a new action
		// disabled.
		updateSelection();
		this.sprovider = sp;
		sp.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
		this.setId(PasteAction.class.getName());
	}

	/**
	 * Storing the cursor does not re-run updateSelection, so the enabled state changes only at the
	 * next selection event.
	 */
	public void setPositionCursor(final Point cursorLocation) {
		this.cursorLocation = cursorLocation;
	}

	public void run() {
		try {
			ScrollingGraphicalViewer rootEditPart = (ScrollingGraphicalViewer) this.sprovider
					.getViewer();
			// The point is mapped from display to control coordinates, and translateToRelative
			// then maps it into the calendar figure's coordinate space before the date lookup.
			org.eclipse.draw2d.geometry.Point location = new org.eclipse.draw2d.geometry.Point(rootEditPart.getControl().toControl(
					this.cursorLocation));

			this.sprovider.getCalendarFigure().translateToRelative(location);

			Calendar timeIn = ((CalendarPart) this.sprovider.getViewer()
					.getContents()).getDateFromPoint(location);

			// A point that yields no date returns null, and the paste is dropped silently.
			if (timeIn == null) {
				return;
			}

			// timeOut starts as a copy of the target date so that both times fall on that day
			// before the copied hours and minutes are applied.
			Calendar timeOut = (Calendar) timeIn.clone();
			if (timeIn != null && CopyAction.copiedBooking.size() == 1) {
				BookingTO booking = (BookingTO) CopyAction.copiedBooking.get(0);
				// The target date is kept and the copied time of day is applied. For example,
				// 09:30 to 12:00 pasted onto another day becomes 09:30 to 12:00 on that day. A
				// booking that spans midnight gets its out time on the following day.
				timeIn.set(Calendar.HOUR_OF_DAY, booking
						.getDateTimeIn().getHour());
				timeIn.set(Calendar.MINUTE, booking
						.getDateTimeIn().getMinute());
				// outAfterIn is true only when the copied in time is strictly before the out time.
				// For example, 22:00 to 06:00 the next day gives true, and since 06:00 is not
				// after 22:00 on the target day, the out time moves to the following day.
				boolean outAfterIn = booking.getDateTimeIn()
						.compare(booking.getDateTimeOut()) == DatatypeConstants.LESSER;
				timeOut.set(Calendar.HOUR_OF_DAY,
						booking.getDateTimeOut()
								.getHour());
				timeOut.set(Calendar.MINUTE, booking
						.getDateTimeOut().getMinute());
				if (outAfterIn && !timeOut.after(timeIn)) {
					timeOut.add(Calendar.DAY_OF_MONTH, 1);
				}

				// The copied booking object itself is modified, so CopyAction.copiedBooking now
				// holds the pasted dates; a later paste replaces them and keeps the same times of
				// day.
				booking.setDateTimeIn(timeIn == null ? null : CommonUtil
						.toXmlCalendar(timeIn));
				booking.setDateTimeOut(timeOut == null ? null : CommonUtil
						.toXmlCalendar(timeOut));

				try {
					// The first attempt passes true for both flags; the error code carried by the
					// exception's cause decides whether the user is offered a retry.
					Activator.getDefault().getClient().createBooking(booking,
							true, true);
				} catch (CoreException ce) {
					boolean groupClosure = ce.getCause() instanceof ServerApplicationException
							&& "GROUP_CLOSED" //$NON-NLS-1$
									.equals(((ServerApplicationException) ce
											.getCause()).getErrorCode());

					boolean groupPreferredUtilisationExceeded = ce.getCause() instanceof ServerApplicationException
							&& "GROUP_PREFERRED_UTILISATION_EXCEEDED" //$NON-NLS-1$
									.equals(((ServerApplicationException) ce
											.getCause()).getErrorCode());

					if (groupClosure) {
						boolean ignoreGroupClosure = MessageDialog
								.openQuestion(
										Display.getCurrent().getActiveShell(),
										Messages
												.getString("net.fenvinex.spikeclient.gefbookings.ignoreGroupClosure.confirm.title"), //$NON-NLS-1$
										Messages
												.getString("net.fenvinex.spikeclient.gefbookings.ignoreGroupClosure.confirm.message")); //$NON-NLS-1$

						// If the user confirms, the same booking is sent again with both flags
						// false; declining ends the paste without an error.
						if (ignoreGroupClosure) {
							try {
								Activator.getDefault().getClient()
										.createBooking(booking, false, false);
							} catch (CoreException ce2) {
								StatusUtil
										.handleException(
												Messages
														.getString("net.fenvinex.spikeclient.gefbookings.actions.paste.error"), ce2); //$NON-NLS-1$
							}
						}
					} else if (groupPreferredUtilisationExceeded) {
						boolean ignoreGroupPreferredUtilisation = MessageDialog
								.openQuestion(
										Display.getCurrent().getActiveShell(),
										Messages
												.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.title"), //$NON-NLS-1$
										Messages
												.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.message")); //$NON-NLS-1$

						if (ignoreGroupPreferredUtilisation) {
							try {
								Activator.getDefault().getClient()
										.createBooking(booking, false, false);
							} catch (CoreException ce2) {
								StatusUtil
										.handleException(
												Messages
														.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), ce2); //$NON-NLS-1$
							}
						}
					} else {
						// Any other failure, including a cause that is not a
						// ServerApplicationException, is shown with the paste error message.
						StatusUtil
								.handleException(
										Messages
												.getString("net.fenvinex.spikeclient.gefbookings.actions.paste.error"), ce); //$NON-NLS-1$
					}
				}

				// The view is refreshed after every attempt, whether the booking was created,
				// declined or failed.
				this.viewToUpdate.refreshViewFromEditor();
			}
		} catch (RuntimeException e) {
			// Runtime failures, such as a failed cast of the viewer or its contents, are both
			// logged and shown to the user.
			IStatus status = StatusUtil.newStatus("net.fenvinex.spikeclient.GEFbookings", e); //$NON-NLS-1$
			StatusManager.getManager().handle(status, StatusManager.LOG);
			StatusManager.getManager().handle(status, StatusManager.SHOW);
		}
	}

	public void selectionChanged(final SelectionChangedEvent event) {
		updateSelection();
	}

	public void updateSelection() {
		// The action needs both a cursor position and exactly one copied booking, matching the
		// single-booking check in run().
		if (CopyAction.copiedBooking != null
				&& this.sprovider != null
				&& this.cursorLocation != null
				&& CopyAction.copiedBooking.size() == 1) {
			this.setEnabled(true);
		} else {
			this.setEnabled(false);
		}
	}
}
