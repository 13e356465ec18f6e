/*
 * Offers an action that opens a new Sleak window and is enabled only while the calendar selection
 * holds exactly one element.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Sleak;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class DuplicateNextDaysAction extends Action implements ISelectionChangedListener {
	private CCalendar sprovider;
	private GenericEditorViewPart viewToUpdate;
	
	public DuplicateNextDaysAction(CCalendar sprovider, GenericEditorViewPart viewToUpdate){
		setText(Messages.getString("sleak - duplicate")); //$NON-NLS-1$
		// Called before sprovider is set, so the action begins disabled.
		updateSelection();
		
		this.sprovider = sprovider;
		this.sprovider.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
	}
	
	public void run(){

		// The selection is not read here, and each run opens a fresh Sleak instance whichever
		// element is selected.
		Sleak sleak = new Sleak();
		sleak.open();
	
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}
	
	private void updateSelection() {
		// The selection is cast to a structured one and its size must be exactly 1, so both an
		// empty and a multiple selection disable the action.
		if(sprovider==null || ((IStructuredSelection)sprovider.getSelection()).size() !=1){
			this.setEnabled(false);
		}
		else {
			this.setEnabled(true);
		}
	}
}
