/*
 * A background job that sends a list of account ids to the web service client in one call for
 * auto-offsetting. Callers fill the list through getAccountIds before scheduling the job. run then
 * sends the list, or cancels when the list is empty. On a CoreException it builds an error status,
 * logs it and returns it.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;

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

/**
 * <p>
 * A job for auto-offsetting multiple accounts.
 * </p>
 * 
 */
public class AutoOffsetAccountsJob extends Job
{
   /**
    * Callers fill this through the live list that getAccountIds returns, and they must do so
    * before scheduling, because run reads the list directly.
    */
   private final List<Long> accountIds = new ArrayList<Long>();

   public AutoOffsetAccountsJob()
   {
      super(Messages.getString("net.fenvinex.spikeclient.core.actions.autoOffsetAccountsJob"));
   }

   @Override
   protected IStatus run(IProgressMonitor monitor)
   {
      IStatus status = Status.OK_STATUS;
      try
      {
         // -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate progress bar because a
         // single remote call has no steps to count.
         monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.actions.autoOffsetAccountsJob.task"), -1);
         if (!accountIds.isEmpty()) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            wsClient.autoOffsetAccounts(accountIds);
         }
         else {
            // An empty list makes no remote call and ends the job as cancelled rather than OK.
            monitor.setCanceled(true);
            status = Status.CANCEL_STATUS;
         }
      }
      catch (CoreException ce)
      {
         // When the exception carries no inner status, a new one is built from the webservices
         // plug-in id and the exception. Otherwise the server's status is wrapped with a localized
         // message.
         if (ce.getStatus() == null)
         {
            status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
         }
         else
         {
            status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.actions.autoOffsetAccountsJob.error"));
         }
         StatusManager.getManager().handle(status, StatusManager.LOG);
         monitor.setCanceled(true);
         return status;
      }
      finally
      {
         // Runs on every path, including the early return from the catch block.
         monitor.done();
      }
      return status;
   }

   public List<Long> getAccountIds()
   {
      return accountIds;
   }

}
