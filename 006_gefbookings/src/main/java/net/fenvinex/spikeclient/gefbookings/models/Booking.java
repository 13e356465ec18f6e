/*
 * Defines a calendar booking as the edit parts and figures see it: an id, start and end times,
 * display colors and alpha, state flags, and the underlying BookingPlusTO.
 */
package net.fenvinex.spikeclient.gefbookings.models;

import java.util.Calendar;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;

import org.eclipse.swt.graphics.Color;

public interface Booking {

	/**
	 * Property name for bounds changes.
	 */
	static final String PROPERTY_BOUNDS = "bounds";

	public Long getId();

	public void setId(Long id);

	public Calendar getStart();

	public void setStart(Calendar start);

	public Calendar getEnd();

	public void setEnd(Calendar end);
	
	/**
	 * Sets start and end together in one call.
	 */
	public void setBounds(Calendar start, Calendar end);
	
	public Color getPrimaryColor();
	
	public Color getSecondaryColor();
	
	public Integer getAlpha();

	public boolean hasStart();

	public boolean hasEnd();
	
	public boolean isEmpty();
	
	public BookingPlusTO getBookingTO();
		
	public void firePropertyHasChanged();
	
}
