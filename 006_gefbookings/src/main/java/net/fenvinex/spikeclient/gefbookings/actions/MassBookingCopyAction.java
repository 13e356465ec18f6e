/*
 * Opens a dialog for copying bookings in bulk and, on OK, runs the copy as a background
 * CopyBookingsJob built from the dialog's choices. When the target view is a BookingsView, the
 * dialog is pre-filled from it: the current child becomes the source and, if the calendar has a
 * detail date, a one-week window starts there. A job listener notifies the calendar model once the
 * job finishes with an OK status, so the view can reload.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.actions.CopyBookingsJob;
import net.fenvinex.spikeclient.core.dialogs.MassCopyBookingDialog;
import net.fenvinex.spikeclient.gefbookings.BookingsView;
import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.IProgressConstants;

public class MassBookingCopyAction extends Action implements ISelectionChangedListener {
	private CCalendar sprovider;
	private GenericEditorViewPart viewToUpdate;
	
	public MassBookingCopyAction(CCalendar sprovider, GenericEditorViewPart viewToUpdate){
		setText(Messages.getString("net.fenvinex.spikeclient.gefbookings.massBookingCopy"));  //$NON-NLS-1$
		updateSelection();
		
		this.sprovider = sprovider;
		this.sprovider.addSelectionChangedListener(this);
		this.viewToUpdate = viewToUpdate;
	}
	
	public void run(){
		// Start the Dialog
		try {
			final MassCopyBookingDialog dialog = new MassCopyBookingDialog(Display
					.getDefault()
					.getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.gefbookings.massBookingCopy.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.gefbookings.massBookingCopy.description"), //$NON-NLS-1$
					null);
			dialog.setBlockOnOpen(true);
			
			// Pre-filling happens only for a BookingsView, and any other view opens the dialog
			// with its defaults.
			if(viewToUpdate instanceof BookingsView){
				java.lang.Long childId = ((BookingsView)viewToUpdate).getCurrentChildId();
				dialog.setSourceChildId(childId);
				// A known child is locked as the source. Without one, the source child stays open
				// for the user to choose.
				if(childId!=null)
					dialog.setLockSourceChild(true);
				else 
					dialog.setLockSourceChild(false);
				
				if(sprovider.hasDetailDate()){
					// Both dates are clones, so adding to the end date never changes the
					// calendar's own detail date.
					Calendar startDate = (Calendar)sprovider.getDetailDate().clone();	
					Calendar endDate = (Calendar) startDate.clone();
					// The window spans one week minus one millisecond. A detail date of Monday
					// 00:00:00.000 gives an end of Sunday 23:59:59.999, so the following Monday is
					// excluded.
					endDate.add(Calendar.WEEK_OF_YEAR, 1);
					endDate.add(Calendar.MILLISECOND, -1);
					dialog.setStartDate(CommonUtil.toXmlCalendar(startDate));
					dialog.setEndDate(CommonUtil.toXmlCalendar(endDate));
				}
			}
			
			if (dialog.open() == Dialog.OK) {
			    CopyBookingsJob job = new CopyBookingsJob();
			    job.setSourceChildId(dialog.getSourceChildId());
			    job.setAdministrationUnitId(dialog.getAdministrationUnitId());
			    job.setAccountId(dialog.getAccountId());
			    job.setGroupId(dialog.getGroupId());
			    job.setDestinationChildId(dialog.getDestinationChildId());
			    job.setStartDate(dialog.getStartDate());
			    job.setEndDate(dialog.getEndDate());
		
		        // Marks the job as started by the user, and together with the property below this
		        // lets its progress appear in a dialog.
		        job.setUser(true);
		        
		        job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
		        
		        
		        job.addJobChangeListener(new JobChangeAdapter() {
		        	@Override
		        	public void done(IJobChangeEvent event) {
		        		IStatus status = event.getResult();
		        		// done may run outside the UI thread, so the model update is posted
		        		// through syncExec. A job that ends with any severity other than OK leaves
		        		// the model untouched.
		        		if (status != null && status.getSeverity() == IStatus.OK) {
		        			Display.getDefault().syncExec(new Runnable() {
								
								@Override
								public void run() {
									// Notify the model
									sprovider.getCalendarModel().propertyChange(new PropertyChangeEvent(sprovider.getCalendarModel(), "input_may_have_changed", null, null)); //$NON-NLS-1$
								}
							});
		        		}
		        	}
		        });
		        
		        job.schedule();								
			}
		} catch (CoreException ce) {
			// Errors from creating or filling the dialog are reported without a message, and no
			// job is scheduled then.
			StatusUtil.handleException(null, ce);
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		updateSelection();
	}
	
	private void updateSelection() {
	}
}
