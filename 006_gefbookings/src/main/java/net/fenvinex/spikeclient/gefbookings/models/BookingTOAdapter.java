/*
 * Wraps a BookingPlusTO as a Booking. The id and the times are read from, and the id written to,
 * the inner booking. The colors and alpha are null, and the time setters and listener methods do
 * nothing. The three state flags are plain fields, independent of the wrapped object.
 */
package net.fenvinex.spikeclient.gefbookings.models;

import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.logging.Logger;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;

import org.eclipse.swt.graphics.Color;

//TODO: make this model readonly
@SuppressWarnings("unused")
public class BookingTOAdapter implements Booking {
	/**
	 * Named logger obtained for this model package.
	 */
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient.GEFbookings");
	
	@Override
	public Color getPrimaryColor() {return null;}
	@Override
	public Color getSecondaryColor() {return null;}
	@Override
	public Integer getAlpha() {return null;}

	BookingPlusTO booking;

	/**
	 * A new adapter reports no start, no end and empty until the flag setters change it.
	 */
	boolean hasEnd = false;
	boolean isEmpty = true;
	boolean hasStart = false;

	public BookingTOAdapter(BookingPlusTO booking) {
		this.booking = booking;
	}

	@Override
	public Long getId() {
		// Requires a non-null inner booking; otherwise this throws a NullPointerException.
		return booking.getBooking().getId();
	}

	@Override
	public void setId(Long id) {
		booking.getBooking().setId(id);
	}

	@Override
	public Calendar getEnd() {
		// Each call converts the XML date into a new GregorianCalendar instance.
		return booking.getBooking().getDateTimeOut().toGregorianCalendar();
	}

	@Override
	public Calendar getStart() {
		return booking.getBooking().getDateTimeIn().toGregorianCalendar();
	}

	@Override
	public void setEnd(Calendar value) {
		//TODO add support
	}

	@Override
	public void setStart(Calendar start) {
		//TODO add support
	}
	
	@Override
	public void setBounds(Calendar start, Calendar end){
		//TODO add support		
	}

	/**
	 * Accepts a listener without storing it, so listeners registered here receive no events.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		//TODO add support
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		//TODO add support
	}

	public boolean hasEnd() {
		return hasEnd;
	}

	public boolean hasStart() {
		return hasStart;
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	public void setHasEnd(boolean hasEnd) {
		this.hasEnd = hasEnd;
		//TODO: support writing with event firing
	}

	public void setHasStart(boolean hasStart) {
		this.hasStart = hasStart;
		//TODO: support writing with event firing
	}

	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
		//TODO: support writing with event firing
	}

	@Override
	public void firePropertyHasChanged() {
		
	}
	
	@Override
	public BookingPlusTO getBookingTO() {
		return booking;
	}
}
