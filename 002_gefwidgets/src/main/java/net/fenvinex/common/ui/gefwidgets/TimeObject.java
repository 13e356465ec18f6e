package net.fenvinex.common.ui.gefwidgets;

import java.util.Calendar;

/**
 * TimeObject is the element that will be used in the TimeTableViewer.
 * The {@link #getMappedTimeObject()} returns the object that this {@link TimeObject} is 
 * mapped to.
 * <p>
 */
public interface TimeObject {

	/**
	 * Calendar, the same type the table uses for its displayed range.
	 */
	public Calendar getStartDateTime();
	
	public Calendar getEndDateTime();
	
/**
 * This should return the object that it maps to (like an Activity or Event or some other domain object)
 */
	public Object getMappedTimeObject();
}
