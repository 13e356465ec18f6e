/*
 * Action that zooms the calendar to the range from 08 to 17 o'clock today by passing two Calendar
 * values to CCalendar.zoom.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import java.util.Calendar;

import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;

import org.eclipse.jface.action.Action;

public class ZoomToHours extends Action {
	private CCalendar calendar;

	public ZoomToHours(CCalendar calendar) {
		super(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.8to5.title")); //$NON-NLS-1$
		this.calendar = calendar;
		setToolTipText(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.8to5.desc")); //$NON-NLS-1$
		setId(ZoomToHours.class.getName());
	}

	public void run() {
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		// Only the hour is set; minutes, seconds and milliseconds stay at the current time. Run at
		// 10:37:12, the range becomes 08:37:12 to 17:37:12 today.
		start.set(Calendar.HOUR_OF_DAY, 8);
		end.set(Calendar.HOUR_OF_DAY, 17);
		calendar.zoom(start, end);
	}
}
