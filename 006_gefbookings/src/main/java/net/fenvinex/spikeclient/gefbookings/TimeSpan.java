/*
 * Holds a booking's time range as two Calendars: the dates are copied in, but the getters hand out
 * the held objects themselves, so changing those changes the span.
 */
package net.fenvinex.spikeclient.gefbookings;

import java.util.Calendar;

/**
 * A span of time between a start and an end date. The dates are cloned when the span is made, so
 * widening a span never moves the booking it was taken from.
 */
public class TimeSpan {

	private Calendar startDate;
	private Calendar endDate;

	public TimeSpan(Calendar startDate, Calendar endDate) {
		this.startDate = (Calendar) startDate.clone();
		this.endDate = (Calendar) endDate.clone();
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	/**
	 * True when start and end are the same instant.
	 */
	public boolean isInstant() {
		return startDate.getTimeInMillis() == endDate.getTimeInMillis();
	}

	/**
	 * Moves the end to the start plus the given amount of the given Calendar field.
	 */
	public void setDurationFromStart(int field, int amount) {
		// Cloned so that the end does not share the start's object; e.g. a start of 9:00 with
		// HOUR_OF_DAY and 2 gives an end of 11:00.
		endDate = (Calendar) startDate.clone();
		endDate.add(field, amount);
	}

	/**
	 * Two spans overlap when each starts before the other ends; spans that only touch do not.
	 */
	public boolean overlaps(TimeSpan other) {
		// E.g. 9–10 and 10–11: 9 is before 11, but 10 is not before 10, so the result is false.
		return startDate.before(other.getEndDate())
				&& other.getStartDate().before(endDate);
	}
}
