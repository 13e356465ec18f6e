/*
 * Moves an existing booking to new start and end times and sends the change to the web-service
 * client. The caller sets the booking, the model, the start and the end through the setters before
 * execute runs. execute writes the times into the booking's transfer object, calls updateBooking,
 * reports a CoreException through StatusUtil, and then tells the model its input may have changed.
 */
package net.fenvinex.spikeclient.gefbookings.commands;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.commands.Command;

public class EditBookingCommand extends Command
{
	Calendar start = null;
	Calendar end = null;
	Booking booking = null;
	BookingsListModel model = null;
	
	public EditBookingCommand ()
	{
	}
	
	public void execute()
	{
		// Without a booking nothing happens, not even the model notification.
		if ( booking != null )
		{
			// A null start or end clears that time on the booking.
			booking.getBookingTO().getBooking().setDateTimeIn(start == null ? null : CommonUtil.toXmlCalendar(start));
			booking.getBookingTO().getBooking().setDateTimeOut(end == null ? null : CommonUtil.toXmlCalendar(end));

			try
			{
				Activator.getDefault().getClient().updateBooking(booking.getBookingTO().getBooking());
			}
			catch (CoreException e)
			{
				StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.bookings.update.error.desc"), e);
			}
			
			if ( model != null )
				model.propertyChange(new PropertyChangeEvent(model, "input_may_have_changed", null, null));
		}
	}
	
	public void setBooking(Booking booking)
	{
		this.booking = booking;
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
