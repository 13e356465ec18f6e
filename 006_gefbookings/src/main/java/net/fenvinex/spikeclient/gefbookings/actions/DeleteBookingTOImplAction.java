/*
 * Deletes one booking on the server after the user confirms, then tells the booking fragment and,
 * if one is set, the bookings list model to refresh. The booking and model come in through the
 * constructor and setters, and each of these recomputes the enabled state. A caller such as
 * DeleteModelAction therefore sets both before calling run. Whether the action is enabled depends
 * only on whether a booking is set.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;

public class DeleteBookingTOImplAction extends Action implements ISelectionChangedListener {
	private BookingTOfragment booking;
	private GenericEditorViewPart viewToUpdate;
	private BookingsListModel model;
	
	public DeleteBookingTOImplAction(BookingTOfragment booking){
		setText(Messages.getString("net.fenvinex.spikeclient.core.booking.action.delete")); //$NON-NLS-1$
		this.booking = booking;
		updateSelection();
	}
	
	public void setModel(BookingsListModel model) {
		this.model = model;
		updateSelection();
	}

	public void setBooking(BookingTOfragment booking) {
		this.booking = booking;
		updateSelection();
	}
	
	/**
	 * Declining the confirmation dialog returns before any server call, and the booking and model
	 * are left untouched.
	 */
	public void run(){
		// Ask for confirmation
		if(!MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.booking.action.delete.confirm.title"),
				Messages.getString("net.fenvinex.spikeclient.core.booking.action.delete.confirm.message")))
			return;
		
		try {
			// Get Webservice Client
			SpikeWSClient webserviceClient = Activator.getDefault().getClient();
			// The server is given the id of the wrapped booking. If the client throws a
			// CoreException, neither refresh below runs and the error is reported instead.
			webserviceClient.deleteBooking(booking.getBookingTO().getBooking().getId());
			
			// When finished
			if(booking!=null)
				booking.firePropertyHasChanged();
			
			if(model!=null){
				// The property name is the only payload, and the old and new values are both null.
				model.propertyChange(new PropertyChangeEvent(model, "input_may_have_changed", null, null)); //$NON-NLS-1$
			}
		} catch (CoreException e1) {
			StatusUtil.handleException(
					Messages.getString("net.fenvinex.spikeclient.core.booking.action.delete.error"), e1); //$NON-NLS-1$
		}

	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}
	
	private void updateSelection() {
		if(booking==null){
			this.setEnabled(false);
		}
		else {
			this.setEnabled(true);
		}
	}
}
