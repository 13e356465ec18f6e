/*
 * Edits one booking in a modal dialog, writes the result back through the web service client, then
 * tells the booking fragment and, if one is set, the list model to refresh. Callers such as
 * EditModelAction set the booking and model through setters before calling run, and each setter
 * recomputes the enabled state. The dialog is seeded with the booking's check-in time and locked
 * to its child.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;

public class EditBookingTOImplAction extends Action implements ISelectionChangedListener {
	private BookingTOfragment booking;
	private GenericEditorViewPart viewToUpdate;
	private BookingsListModel model;
	
	public EditBookingTOImplAction(BookingTOfragment booking){
		setText(Messages.getString("net.fenvinex.spikeclient.core.bookings.edit")); //$NON-NLS-1$
		this.booking = booking;
		updateSelection();
	}
	
	public void setBooking(BookingTOfragment booking) {
		this.booking = booking;
		updateSelection();
	}
	
	public void setModel(BookingsListModel model) {
		this.model = model;
		updateSelection();
	}
	
	public void run() {
		try {
			// A missing check-in time becomes null instead of failing. Otherwise the XML calendar
			// is converted to a Calendar for the dialog.
			final Calendar effectiveDateTime = booking.getBookingTO().getBooking().getDateTimeIn()==null ? null : booking.getBookingTO().getBooking().getDateTimeIn().toGregorianCalendar();

			BookingEditDialog dialog = BookingEditDialog.getInstance(effectiveDateTime, Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.bookings.edit.title"), Messages.getString("net.fenvinex.spikeclient.core.bookings.edit.description"), //$NON-NLS-1$ //$NON-NLS-2$
					null);

			dialog.setChildFiltersAccount(true);
			dialog.setLockChild(true);
			dialog.setBooking(booking.getBookingTO().getBooking());
			// Because the dialog blocks, open returns only after it closes, so the OK check below
			// sees the user's final choice.
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {
				// Update on webservice
				try {
					BookingTO bookingto = dialog.getBooking();
					// A failure here is reported with its own message and does not stop the
					// refresh below, so the view reloads whether or not the update reached the
					// server.
					Activator.getDefault().getClient().updateBooking(bookingto);
				} catch(CoreException ce){
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.update.error.desc"), ce);  //$NON-NLS-1$
				}
				
				// When finished
				if(booking!=null)
					booking.firePropertyHasChanged();
				
				if(model!=null){
					model.propertyChange(new PropertyChangeEvent(model, "input_may_have_changed", null, null)); //$NON-NLS-1$
				}
			}
		} catch (CoreException ce) {
			// Catches a CoreException from the steps before the server call. It is reported
			// without a message, and nothing is sent or refreshed.
			StatusUtil.handleException(null, ce);
		}
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}
	
	private void updateSelection() {
		// The action is enabled when either a booking or a model is set. run reads the booking,
		// however, so a booking must be set before run is called.
		if(booking==null && model==null){
			this.setEnabled(false);
		}
		else {
			this.setEnabled(true);
		}
	}
}
