/*
 * A menu action that asks the user to confirm and then schedules a BackupJob as a user job shown
 * in a progress dialog. A listener on the job shows an error result to the user once the job has
 * finished.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.ui.statushandlers.StatusManager;

public class BackupAction extends Action
{
   public BackupAction()
   {
      super(Messages.getString("net.fenvinex.spikeclient.core.system.action.backup"));
   }

   @Override
   public void run()
   {
      // Display.getCurrent is non-null only on the UI thread, so run must be called from that
      // thread.
      boolean confirmed = MessageDialog.openConfirm(
         Display.getCurrent().getActiveShell(),
         Messages.getString("net.fenvinex.spikeclient.core.system.action.backup.confirm.title"),
         Messages.getString("net.fenvinex.spikeclient.core.system.action.backup.confirm.description"));

      if (confirmed)
      {
         BackupJob job = new BackupJob();
         // Marked as a user job and run in the progress dialog, so the backup is visibly in
         // progress.
         job.setUser(true);
         job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
         job.addJobChangeListener(new JobChangeListener());
         job.schedule();
      }
   }

   class JobChangeListener extends JobChangeAdapter
   {
      @Override
      public void done(IJobChangeEvent event)
      {
         super.done(event);
         final IStatus status = event.getResult();
         // Only ERROR results reach the user; OK and CANCEL results end silently.
         if (status.getSeverity() == IStatus.ERROR)
         {
            // done may be called off the UI thread, so the status is handled through syncExec.
            // BLOCK shows it in a modal dialog, and then the status is also logged.
            Display.getDefault().syncExec(new Runnable()
            {

               public void run()
               {
                  StatusManager.getManager().handle(status, StatusManager.BLOCK);
                  StatusManager.getManager().handle(status, StatusManager.LOG);
               }

            });
         }
      }
   }
}
