/*
 * Copies the bookings selected in a CCalendar into a static list that other code can read. The
 * action registers itself as a selection listener on the calendar, so every selection change
 * re-checks whether it is enabled. run then duplicates the booking of each selected
 * BookingTOfragment through BookingTOFactory.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.webservices.toimpl.BookingTOFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class CopyAction extends Action implements ISelectionChangedListener {
	EditBookingTOImplAction editbookingimpl = new EditBookingTOImplAction(null);
	/**
	 * Shared by all instances. It is null until the first run with a non-empty selection, and each
	 * later run replaces it with a new list.
	 */
	public static List<BookingTO> copiedBooking = null;
	private CCalendar sprovider;
	private GenericEditorViewPart viewToUpdate;
	
	public CopyAction(CCalendar sprovider, GenericEditorViewPart viewToUpdate){
		setText(Messages.getString("net.fenvinex.spikeclient.core.copy")); //$NON-NLS-1$
		// Runs before sprovider is assigned, so the field is still null here and the action starts
		// disabled until the calendar reports a selection change.
		updateSelection();
		
		this.sprovider = sprovider;
		this.sprovider.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
		
		this.setId(CopyAction.class.getName());
	}
	
	public void run(){
		if(sprovider==null || sprovider.getSelection().isEmpty()){
			// do nothing
			return;
		}
		else {
			// Copy all selected bookings
			CopyAction.copiedBooking = new ArrayList<BookingTO>();
			IStructuredSelection selection = (IStructuredSelection) sprovider.getSelection();
			Iterator it = selection.iterator();
			while(it.hasNext()){
				Object sel = it.next();
				// Elements of other types are skipped, so a selection with no fragments leaves an
				// empty list rather than null.
				if(sel instanceof BookingTOfragment){
					// Make duplicate
					BookingTO newBookingTO = BookingTOFactory.copy(((BookingTOfragment)sel).getBookingTO().getBooking());

					
					copiedBooking.add(newBookingTO);
				}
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
