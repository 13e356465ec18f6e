/*
 * A background job that copies bookings from one child to another. Callers set the source child,
 * the destination child and the date range, plus optional administration unit, account and group
 * filters, and then schedule the job. run asks the server for the ids of bookings that match the
 * source child, the dates and any filters. If there are any, it sends one copy request that
 * carries the destination child. Errors from either call are shown to the user in a blocking
 * dialog and returned as the job's result.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.CopyBookingsTO;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * <p>
 * A job to copy multiple bookings.
 * </p>
 */
public class CopyBookingsJob extends Job
{
   /**
    * Four values are required: source child, destination child, start date and end date. The other
    * three fields only narrow the search when they are set.
    */
   private Long sourceChildId;
   private Long administrationUnitId;   
   private Long accountId;
   private Long groupId;   
   private Long destinationChildId;
   private XMLGregorianCalendar startDate;
   private XMLGregorianCalendar endDate;

   public CopyBookingsJob()
   {
      super(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.copyBookings"));
   }

   public void setSourceChildId(Long sourceChildId)
   {
      this.sourceChildId = sourceChildId;
   }

   public void setDestinationChildId(Long destinationChildId)
   {
      this.destinationChildId = destinationChildId;
   }
   
   public void setGroupId(Long groupId)
   {
      this.groupId = groupId;
   }
   
   public void setAdministrationUnitId(Long administrationUnitId)
   {
      this.administrationUnitId = administrationUnitId;
   }
   
   public void setAccountId(Long accountId)
   {
      this.accountId = accountId;
   }   

   public void setStartDate(XMLGregorianCalendar startDate)
   {
      this.startDate = startDate;
   }

   public void setEndDate(XMLGregorianCalendar endDate)
   {
      this.endDate = endDate;
   }

   @Override
   protected IStatus run(IProgressMonitor monitor)
   {
      IStatus status = Status.OK_STATUS;
      // Returns before beginTask, so no progress is shown and monitor.done is never reached. The
      // cancel status is only logged, not shown to the user.
      if (sourceChildId == null || destinationChildId == null || startDate == null || endDate == null) {
         status = new Status(IStatus.CANCEL, Activator.PLUGIN_ID, "Copy bookings canceled: minimum parameters not met");
         StatusManager.getManager().handle(status, StatusManager.LOG);
         return status;
      }
      try
      {
         monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.copyBookings.task"), -1);
         SpikeWSClient wsClient = Activator.getDefault().getClient();
         GetBookingIdsRequestTO request = new GetBookingIdsRequestTO();
         // Each filter adds at most one id to its list in the request; a filter left unset leaves
         // its list empty.
         if (sourceChildId != null)
           request.getChildIds().add(sourceChildId);
         if (administrationUnitId != null)
           request.getAdministrationUnitIds().add(administrationUnitId);
         if (accountId != null)
           request.getAccountIds().add(accountId);
         if (groupId != null)
           request.getGroupIds().add(groupId);
         
         request.setBeginDateTime(startDate);
         request.setEndDateTime(endDate);
         List<Long> bookingIds = wsClient.getBookingIds(request);
         // Finding no matching bookings is not an error: nothing is copied and the job ends OK.
         if (bookingIds != null && bookingIds.isEmpty() == false) {
           CopyBookingsTO copyBookingsTO = new CopyBookingsTO();
           copyBookingsTO.getBookingIds().addAll(bookingIds);
           copyBookingsTO.setChildId(destinationChildId);
           // The update flag is set alongside the destination child id, and both travel in a
           // single request that covers every id found.
           copyBookingsTO.setUpdateChildId(true);
           wsClient.copyBookings(copyBookingsTO);
         }
      }
      catch (CoreException ce)
      {
         if (ce.getStatus() == null)
         {
            status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
         }
         else
         {
            status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.copyBookings.error"));
         }
         // Copied into a final local so the anonymous Runnable can capture it.
         final IStatus errorStatus = status;
         // Jobs run on worker threads, so the blocking dialog is shown through syncExec, which
         // also holds the job until the user closes the dialog.
         Display.getDefault().syncExec(new Runnable()
         {
            public void run()
            {
               StatusManager.getManager().handle(errorStatus, StatusManager.BLOCK);
            }
         });
         
         return errorStatus;
      }
      finally
      {
         monitor.done();
      }
      return status;
   }

}
