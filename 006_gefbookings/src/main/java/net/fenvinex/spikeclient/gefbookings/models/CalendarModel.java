/*
 * Holds the calendar week: one midnight Calendar per column, the number of hour rows and the
 * bookings. setNumDays, addChild and clearChildren tell the listeners through the shared
 * PropertyChangeSupport. setDay and setNumRowLabels fire nothing. Row labels are built anew on
 * each call from numRowLabels and the first and last day interval.
 */
package net.fenvinex.spikeclient.gefbookings.models;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Model of the calendar week: the days shown as columns, the hour labels of the rows and the
 * bookings (children). Changes are sent to the listeners as property changes; "children" and
 * "numDays" are the ones the CalendarPart acts on.
 */
public class CalendarModel {

	public static final String PROP_CHILDREN = "children";
	public static final String PROP_NUM_DAYS = "numDays";

	/**
	 * One hour in milliseconds, 3,600,000.
	 */
	private static final int HOUR = 60 * 60 * 1000;

	protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	/**
	 * getChildren returns this list itself; changes made through it fire no event.
	 */
	private List<Object> children = new ArrayList<Object>();

	private Calendar[] days = new Calendar[0];

	private int numRowLabels = 0;

	/**
	 * Milliseconds from midnight: the start of the shown day, the start and the end of the
	 * working day, and the end of the shown day. Only entries 0 and 3 are read: they bound the
	 * vertical range of the calendar, a whole day.
	 */
	private int[] dayIntervals = new int[] { 0, 7 * HOUR, 17 * HOUR, 24 * HOUR };

	/**
	 * Kept as given; nothing reads it.
	 */
	private boolean allowAllDayAndMultiDayTasks = true;

	public CalendarModel() {
		super();
	}

	public CalendarModel(boolean allowAllDayAndMultiDayTasks) {
		super();
		this.allowAllDayAndMultiDayTasks = allowAllDayAndMultiDayTasks;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		listeners.firePropertyChange(propertyName, oldValue, newValue);
	}

	public List<Object> getChildren() {
		return children;
	}

	public void addChild(Object child) {
		children.add(child);
		// Old value null: PropertyChangeSupport skips events only when the old and new values are
		// equal and non-null, so each add is reported.
		firePropertyChange(PROP_CHILDREN, null, child);
	}

	public void clearChildren() {
		children.clear();
		firePropertyChange(PROP_CHILDREN, null, null);
	}

	public int getNumDays() {
		return days.length;
	}

	/**
	 * Keeps the days that still fit; new days start as copies of the last day before them, until
	 * setDay gives them their dates.
	 */
	public void setNumDays(int numDays) {
		int oldNumDays = days.length;
		// A negative count throws NegativeArraySizeException; zero leaves no days.
		Calendar[] newDays = new Calendar[numDays];
		for (int i = 0; i < numDays; i++) {
			if (i < oldNumDays) {
				newDays[i] = days[i];
			} else if (i > 0) {
				// E.g. growing from 5 to 7 makes days 5 and 6 copies of day 4.
				newDays[i] = (Calendar) newDays[i - 1].clone();
			} else {
				// With no earlier day, the first column starts at today's midnight.
				newDays[i] = getMidnight(Calendar.getInstance());
			}
		}
		days = newDays;
		// The counts are boxed; when they are equal, PropertyChangeSupport sends nothing.
		firePropertyChange(PROP_NUM_DAYS, oldNumDays, numDays);
	}

	/**
	 * The days themselves, not copies.
	 */
	public Calendar[] getDays() {
		return days;
	}

	/**
	 * A copy of the day, so callers may change it freely.
	 */
	public Calendar getDay(int index) {
		return (Calendar) days[index].clone();
	}

	/**
	 * Sets the day shown in column index to midnight of the given day of the year.
	 */
	public void setDay(int index, int dayOfYear, int year) {
		Calendar day = Calendar.getInstance();
		// clear resets every field, so the day starts at midnight. Calendar is lenient by default,
		// so in a non-leap year day 366 becomes the first day of the next year.
		day.clear();
		day.set(Calendar.YEAR, year);
		day.set(Calendar.DAY_OF_YEAR, dayOfYear);
		days[index] = day;
	}

	public int[] getDayIntervals() {
		// The array itself: writes to it change the model without an event.
		return dayIntervals;
	}

	public void setNumRowLabels(int numRowLabels) {
		this.numRowLabels = numRowLabels;
	}

	/**
	 * One label per row line, spread evenly from entry 0 to entry 3 of the day intervals, e.g. 25
	 * labels give "12 AM", "1 AM", ... "12 AM" for a whole day.
	 */
	public String[] getRowLabels() {
		String[] labels = new String[numRowLabels];
		Calendar cal = getMidnight(Calendar.getInstance());
		for (int i = 0; i < numRowLabels; i++) {
			Calendar time = (Calendar) cal.clone();
			// The long product avoids overflow (24 × 86,400,000 is larger than an int). The max
			// guards a single label. E.g. 25 labels step 3,600,000 ms, so the last lands on the
			// next midnight.
			time.add(Calendar.MILLISECOND, (int) (dayIntervals[0] + (long) i
					* (dayIntervals[3] - dayIntervals[0]) / Math.max(1, numRowLabels - 1)));
			// %tl is the hour 1–12 without padding, and %Tp is the upper-case AM/PM marker.
			labels[i] = String.format("%1$tl %1$Tp", time);
		}
		return labels;
	}

	private static Calendar getMidnight(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}
}
