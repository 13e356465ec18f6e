/*
 * Gives each Eclipse job a visible progress dialog. createMonitor runs on the UI thread and waits
 * there until the dialog is open. It then returns that dialog's monitor for the job to report
 * progress to. A listener added to the job closes the dialog once the job finishes.
 */
package net.fenvinex.spikeclient;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

public class ProgressProvider extends org.eclipse.core.runtime.jobs.ProgressProvider {

	public ProgressProvider() {
		super();
	}

	@Override
	public IProgressMonitor createMonitor(final Job job) {
		
		// The one-element array lets the Runnable hand back a monitor, since the inner class can
		// only read final locals. It starts as a NullProgressMonitor.
		final IProgressMonitor[] m = new IProgressMonitor[] { new NullProgressMonitor() };
		
		Display.getDefault().syncExec(new Runnable(){
			
			public void run() {
			    final ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
			    // Non-blocking open lets run continue past open() and return the monitor. Blocking
			    // would wait until the dialog closed.
			    dialog.setBlockOnOpen(false);		
			    dialog.setCancelable(true);                
			    dialog.open();
		        job.addJobChangeListener(new JobChangeAdapter() {
		                    @Override
		                    public void done(IJobChangeEvent event) {
		                      ProgressProvider.this.close(dialog);
		                    }
		        });					
		        m[0] =  dialog.getProgressMonitor();						
			}				
		});
		        
		        
		return m[0];
	}
	
/**
 * Closes the provided dialog in a UI-thread-safe manner.
 * 
 * @param d the dialog to close
 */
private void close(final Dialog d) {
  // done may fire on a job thread, so the close is queued onto the UI thread.
  Display.getDefault().asyncExec(new Runnable() {
    public void run() {
      // The dialog may already be closed or disposed, for example by the user, before this queued
      // close runs.
      if ((d!=null) && (d.getShell()!=null) && (!d.getShell().isDisposed())) {
        d.close();
      }
    }
  });
}	

}
