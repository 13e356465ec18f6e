/*
 * Creates a booking for the child shown in the active child editor, and copies the child's
 * previous booking as the starting point when the server returns one for the chosen start. The
 * caller sets the model and the start and end times through the setters before execute runs.
 * execute fills a BookingTO, shows BookingEditDialog in create mode with the child locked, and
 * sends the result to the web-service client. If the server rejects the booking because the group
 * is closed or its preferred utilisation is exceeded, the user can confirm and the creation is
 * retried. Finally the bookings list model is told that its input may have changed.
 */
package net.fenvinex.spikeclient.gefbookings.commands;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.BookingEditDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.internal.Workbench;

public class CreateBookingCommand extends Command
{
	/**
	 * Notified at the end of execute; may stay null, in which case no refresh event is fired.
	 */
	BookingsListModel model = null;
	/**
	 * When null, no previous booking is looked up and the new booking has no start time.
	 */
	Calendar start = null;
	Calendar end = null;
	
	
	public CreateBookingCommand ()
	{
	}
	
	public void execute()
	{
		try
		{
			IEditorPart editorPart = Workbench.getInstance().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			// Does nothing unless the active editor is a ChildEditor, because the child comes from
			// that editor's adapter.
			if ( ! (editorPart instanceof ChildEditor) )
				return;
			ChildEditor editor = (ChildEditor) editorPart;
			ChildPlusTO child = (ChildPlusTO) editor.getAdapter(ChildPlusTO.class);
	    	SpikeWSClient wsClient = Activator.getDefault().getClient();
	
			wsClient.getServerInfo().getAuthenticatedUser();
			
			// try to get the previous booking for this child
			BookingTO bookingTO = null;
			// The previous-booking lookup is keyed by the start time, so it is skipped when no
			// start was set.
			if ( start != null )
			{
				bookingTO = wsClient.getPreviousChildBooking(child.getChild().getId(),CommonUtil.toXmlCalendar(start));
				if ( bookingTO != null )
				{
					// Clearing the id and absence type keeps the previous booking's other values
					// as defaults without carrying over its identity.
					bookingTO.setId(null);
					bookingTO.setAbsenceTypeId(null);
				}
			}
			
			// if no previous booking was found, create a new booking
			if (bookingTO == null)
			{
				bookingTO = new BookingTO();
				bookingTO.setChildId(child.getChild().getId());
			}

			// set the booking start and end datetimes
			bookingTO.setDateTimeIn(start == null ? null : CommonUtil.toXmlCalendar(start));
			bookingTO.setDateTimeOut(end == null ? null : CommonUtil.toXmlCalendar(end));

			// open the booking dialog in create mode for the selected child
			Calendar effectiveDateTime = (bookingTO.getDateTimeIn() == null) ? null : bookingTO.getDateTimeIn().toGregorianCalendar();
			BookingEditDialog dialog = BookingEditDialog.getInstance(effectiveDateTime, Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.bookings.create.title"),
					Messages.getString("net.fenvinex.spikeclient.core.bookings.create.description"), null);
			dialog.setChildFiltersAccount(true);
			dialog.setLockChild(true);
			dialog.setCcmsEnabled(true);
			dialog.setBooking(bookingTO);
			dialog.setBlockOnOpen(true);

			// Only an OK result sends the booking; it is read back from the dialog because the
			// user may have changed it there.
			if ( dialog.open() == BookingEditDialog.OK )
			{
				try
				{
					bookingTO = dialog.getBooking();
					// The first attempt passes true for both flags; the retries after user
					// confirmation pass false for both.
					Activator.getDefault().getClient().createBooking(bookingTO, true, true);
				}
				catch ( CoreException cex )
				{
					// Only a ServerApplicationException cause with one of these two error codes
					// offers a retry; any other failure is reported directly.
					boolean groupClosure = cex.getCause() instanceof ServerApplicationException
					        && "GROUP_CLOSED".equals(((ServerApplicationException)cex.getCause()).getErrorCode());
					boolean groupPreferredUtilisationExceeded = cex.getCause() instanceof ServerApplicationException
					        && "GROUP_PREFERRED_UTILISATION_EXCEEDED".equals(((ServerApplicationException)cex.getCause()).getErrorCode());

					if (groupClosure)
					{
						boolean ignoreGroupClosure =
				            MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
				                                       Messages.getString("net.fenvinex.spikeclient.core.bookings.ignoreGroupClosure.confirm.title"),
				                                       Messages.getString("net.fenvinex.spikeclient.core.bookings.ignoreGroupClosure.confirm.message"));
						
						if ( ignoreGroupClosure )
						{
							try
							{
								Activator.getDefault().getClient().createBooking(bookingTO, false, false);
							}
							catch ( CoreException ce2 )
							{
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), ce2);
							}
						}
					}
					else if (groupPreferredUtilisationExceeded)
					{
						boolean ignoreGroupPreferredUtilisation =
				            MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
				                                       Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.title"),
				                                       Messages.getString("net.fenvinex.spikeclient.core.bookings.ignorePreferredUtilisationExceeded.confirm.message"));
						
						if ( ignoreGroupPreferredUtilisation )
						{
							try
							{
								Activator.getDefault().getClient().createBooking(bookingTO, false, false);
							}
							catch ( CoreException ce2 )
							{
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), ce2);
							}
						}
					}
					else
					{
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.create.error.desc"), cex);
					}
				}
			}

			// Reached on cancel, success or a handled failure, so the list re-reads its input in
			// each of these cases.
			if ( model != null )
				model.propertyChange(new PropertyChangeEvent(model, "input_may_have_changed", null, null));
		}
		catch ( RuntimeException re )
		{
			// Runtime failures anywhere in execute are only printed, and the model is not
			// notified.
			re.printStackTrace();
		}
		catch ( CoreException ce )
		{
			// A CoreException thrown outside the inner try, for example by the previous-booking
			// lookup, is reported with no description.
			StatusUtil.handleException(null, ce);
		}
	}
	
	
	public void setModel(BookingsListModel model)
	{
		this.model = model;
	}
	
	public void setBookingStart(Calendar start)
	{
		this.start = start;
	}
	
	public void setBookingEnd(Calendar end)
	{
		this.end = end;
	}
}
