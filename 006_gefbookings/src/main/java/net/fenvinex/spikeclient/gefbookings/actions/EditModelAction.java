/*
 * Edits the first booking selected in a CCalendar by handing it, together with the calendar's
 * model, to a shared EditBookingTOImplAction and running it. The action listens for selection
 * changes and is enabled whenever the selection is non-empty. Its id is its class name, so it can
 * be looked up by that id.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class EditModelAction extends Action implements ISelectionChangedListener {
	/**
	 * One inner action serves every run, and setBooking and setModel overwrite its state before
	 * each call.
	 */
	EditBookingTOImplAction editbookingimpl = new EditBookingTOImplAction(null);	
	private CCalendar sprovider;
	private GenericEditorViewPart viewToUpdate;
	
	public EditModelAction(CCalendar sprovider, GenericEditorViewPart viewToUpdate){
		setText(Messages.getString("net.fenvinex.spikeclient.core.bookings.edit")); //$NON-NLS-1$
		// Evaluated before sprovider is assigned, so the action starts disabled.
		updateSelection();
		
		this.sprovider = sprovider;
		this.sprovider.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
		
		this.setId(EditModelAction.class.getName());
	}
	
	public void run(){
		if(sprovider==null || sprovider.getSelection().isEmpty()){
			// do nothing
			return;
		}
		else {
			// Edit the first selected booking
			Object sel = ((IStructuredSelection) sprovider.getSelection()).getFirstElement();
			// Only the first selected element is edited, and if it is not a Booking, run does
			// nothing.
			if(sel instanceof Booking){
				BookingTOfragment booking = (BookingTOfragment)sel;
				editbookingimpl.setBooking(booking);
				editbookingimpl.setModel(sprovider.getCalendarModel());
				editbookingimpl.run();
			}
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}
	
	private void updateSelection() {
		if(sprovider==null || sprovider.getSelection().isEmpty()){
			this.setEnabled(false);
		}
		else {
			this.setEnabled(true);
		}
	}
}
