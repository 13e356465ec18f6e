/*
 * A background job that asks the server, through the web service client, to perform a backup, with
 * an indeterminate progress bar. A CoreException becomes an error status, which is logged and
 * returned so listeners such as the one in BackupAction can react. Otherwise the job ends OK.
 */
package net.fenvinex.spikeclient.core.actions;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.statushandlers.StatusManager;

public class BackupJob extends Job
{
   public BackupJob()
   {
      super(Messages.getString("net.fenvinex.spikeclient.core.system.job.backup"));
   }

   @Override
   protected IStatus run(IProgressMonitor monitor)
   {
      IStatus status = Status.OK_STATUS;
      try
      {
         monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.system.job.backup.task"), -1);
         SpikeWSClient wsClient = Activator.getDefault().getClient();
         wsClient.backup();
      }
      catch (CoreException ce)
      {
         // When the exception carries no inner status, a new one is built from the webservices
         // plug-in id and the exception. Otherwise the server's status is wrapped with the
         // localized backup error text.
         if (ce.getStatus() == null)
         {
            status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
         }
         else
         {
            status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.system.job.backup.error"));
         }
         StatusManager.getManager().handle(status, StatusManager.LOG);
         monitor.setCanceled(true);
         return status;
      }
      finally
      {
         // Closes the progress task on both the normal return and the error return.
         monitor.done();
      }
      return status;
   }
}
