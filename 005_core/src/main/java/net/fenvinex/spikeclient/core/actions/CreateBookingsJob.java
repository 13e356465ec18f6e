/*
 * Expands template bookings into concrete bookings over a date range and creates them on the
 * server in one call. Templates are grouped by the weekday of their check-in. run then walks from
 * the start date one day at a time, copying each matching template onto that date while keeping
 * its times and its span in days. At each week boundary it can skip whole weeks so that bookings
 * repeat only every n weeks. Start and end dates must be set before run, which advances the stored
 * start date as it goes.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.BookingTOFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;

public class CreateBookingsJob extends Job
{
	/**
	 * Templates added by callers through the getter. Their check-in date only selects a weekday,
	 * and their times and day span are carried over to each copy.
	 */
	private List<BookingTO> applicableBookings = new ArrayList<BookingTO>();
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Repeat interval in weeks: 1 repeats every week, and 2 leaves one week out between
	 * repetitions.
	 */
	private int everyWeeks;

	public CreateBookingsJob()
	{
		super(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.createBookings"));
	}

	public List<BookingTO> getApplicableBookings()
	{
		return applicableBookings;
	}

	public void setStartDate(Calendar startDate)
	{
		this.startDate = (startDate == null) ? null : (Calendar) startDate.clone();
	}

	public void setEndDate(Calendar endDate)
	{
		this.endDate = (endDate == null) ? null : (Calendar) endDate.clone();
	}

	public void setEveryWeeks(int everyWeeks)
	{
		this.everyWeeks = everyWeeks;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		IStatus status = Status.OK_STATUS;
		monitor.beginTask(Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.createBookings.task"), IProgressMonitor.UNKNOWN);

		List<BookingTO> bookingsToCreate = new ArrayList<BookingTO>();

		// All seven weekdays get a list up front, so the lookups below never return null.
		HashMap<Integer, List<BookingTO>> bookingsByDayTemplate = new HashMap<Integer, List<BookingTO>>();
		bookingsByDayTemplate.put(Calendar.MONDAY, new ArrayList<BookingTO>());
		bookingsByDayTemplate.put(Calendar.TUESDAY, new ArrayList<BookingTO>());
		bookingsByDayTemplate.put(Calendar.WEDNESDAY, new ArrayList<BookingTO>());
		bookingsByDayTemplate.put(Calendar.THURSDAY, new ArrayList<BookingTO>());
		bookingsByDayTemplate.put(Calendar.FRIDAY, new ArrayList<BookingTO>());
		bookingsByDayTemplate.put(Calendar.SATURDAY, new ArrayList<BookingTO>());
		bookingsByDayTemplate.put(Calendar.SUNDAY, new ArrayList<BookingTO>());

		for(BookingTO booking : applicableBookings)
		{
			bookingsByDayTemplate.get(booking.getDateTimeIn().toGregorianCalendar().get(Calendar.DAY_OF_WEEK)).add(booking);
		}

		while(true)
		{
			// The first day is handled before any end check, so the start date itself is always
			// processed.
			for(BookingTO booking : bookingsByDayTemplate.get(startDate.get(Calendar.DAY_OF_WEEK)))
			{
				// Work on a copy so the template bookings are not modified
				booking = BookingTOFactory.copy(booking);
				booking.setId(null);
				final int daydiff = CommonUtil.dayDifference(booking.getDateTimeIn().toGregorianCalendar(), booking.getDateTimeOut().toGregorianCalendar());

				Calendar timeIn = (Calendar) booking.getDateTimeIn().toGregorianCalendar().clone();
				timeIn.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
				timeIn.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
				timeIn.set(Calendar.DATE, startDate.get(Calendar.DATE));
				booking.setDateTimeIn(CommonUtil.toXmlCalendar(timeIn));

				Calendar timeout = (Calendar) booking.getDateTimeOut().toGregorianCalendar().clone();
				timeout.set(Calendar.YEAR, timeIn.get(Calendar.YEAR));
				timeout.set(Calendar.MONTH, timeIn.get(Calendar.MONTH));
				timeout.set(Calendar.DATE, timeIn.get(Calendar.DATE));
				// Check-out keeps the template's span. For example, if dayDifference yields 1 for
				// the template, check-out lands one day after the new check-in date.
				timeout.add(Calendar.DATE, daydiff);
				booking.setDateTimeOut(CommonUtil.toXmlCalendar(timeout));

				bookingsToCreate.add(booking);
			}

			startDate.add(Calendar.DATE, 1);

			// Example with everyWeeks 2, starting on a Wednesday: Wednesday to Sunday are filled,
			// then the step to Monday triggers a 7-day skip, and filling resumes on the following
			// Monday. Reaching any day after endDate ends the loop.
			if(startDate.after(endDate) || startDate.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
			{
				if(!startDate.after(endDate))
				{
					// Skip the weeks between two repetitions
					startDate.add(Calendar.DATE, 7 * (everyWeeks - 1));
					if(startDate.after(endDate))
					{
						break;
					}
				}
				else
				{
					break;
				}
			}
		}

		try
		{
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			// All generated bookings go to the server in a single call after the loop has
			// finished, so a failure affects the whole batch.
			wsClient.createBookings(bookingsToCreate, null, null);
		}
		catch (CoreException ce)
		{
			if(ce.getStatus() == null)
			{
				status = StatusUtil.newStatus(Activator.PLUGIN_ID, ce);
			}
			else
			{
				status = StatusUtil.newStatus(ce.getStatus(), Messages.getString("net.fenvinex.spikeclient.core.bookings.jobs.createBookings.error"));
			}
			final IStatus finalStatus = status;
			// syncExec makes the job thread wait until the status has been handled on the UI
			// thread before run returns it.
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					StatusManager.getManager().handle(finalStatus, StatusManager.BLOCK);
				}
			});
		}
		finally
		{
			monitor.done();
		}
		return status;
	}

}
