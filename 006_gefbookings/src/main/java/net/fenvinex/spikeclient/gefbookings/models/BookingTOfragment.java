/*
 * Models one booking as shown on the calendar. It has its own id, start and end, which setBounds
 * can set independently of the wrapped BookingPlusTO. The display colors and translucency come
 * from the wrapped booking's billed, request-status, request and accepted fields. Colors are
 * static and shared by all instances.
 */
package net.fenvinex.spikeclient.gefbookings.models;

import java.util.Calendar;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

//TODO: make this model readonly
public class BookingTOfragment implements Booking {

	/**
	 * Display.getCurrent() is called at class load, so the class must first be used on the SWT UI
	 * thread to bind these colors to that display.
	 */
	static final Color activePrimaryColor = new Color( Display.getCurrent(), new RGB(90, 142, 195));
	/**
	 * Each secondary constant is the same instance as its primary.
	 */
	static final Color activeSecondaryColor = activePrimaryColor;

	static final Color billedPrimaryColor = new Color( Display.getCurrent(), new RGB(224,97,67));
	static final Color billedSecondaryColor = billedPrimaryColor;

	static final Color reviewStatusPrimaryColor = new Color( Display.getCurrent(), new RGB(255,165,0));	
	static final Color reviewStatusSecondaryColor = reviewStatusPrimaryColor;
	
	static final Color hasBookingRequestPrimaryColor = new Color( Display.getCurrent(), new RGB(90, 195, 142));
	static final Color hasBookingRequestSecondaryColor = hasBookingRequestPrimaryColor;

	/**
	 * Held locally, not read from the wrapped booking.
	 */
	Long id = null;
	
	/**
	 * These times are independent of the wrapped booking's times and start as null until set.
	 */
	Calendar start = null;
	Calendar end = null;

	boolean hasEnd = false;
	boolean isEmpty = true;
	boolean hasStart = false;
	
	BookingPlusTO booking = null;

	public BookingTOfragment(BookingPlusTO booking) {
		this.booking = booking;
	}
	
	@Override
	public BookingPlusTO getBookingTO() {
		return booking;
	}
	
	@Override
	public Color getPrimaryColor() {
		// Priority is billed, then a REVIEW status in any case, then a non-blank request, then
		// active. A billed booking in REVIEW status therefore gets the billed color.
		// equalsIgnoreCase also handles a null status.
		if( Boolean.TRUE.equals(booking.isBilled()) )
			return billedPrimaryColor;
		else if(("REVIEW".equalsIgnoreCase(booking.getBooking().getRequestStatus())))
			return reviewStatusPrimaryColor;
		else if( (booking.getBooking().getRequest() != null) && (!booking.getBooking().getRequest().trim().isEmpty()) )
			return hasBookingRequestPrimaryColor;
		else 
			return activePrimaryColor;
	}

	@Override
	public Color getSecondaryColor() {
		// Returns the primary constants; because the secondary constants alias them, the result
		// always matches getPrimaryColor().
		if( Boolean.TRUE.equals(booking.isBilled()) )
			return billedPrimaryColor;
		else if(("REVIEW".equalsIgnoreCase(booking.getBooking().getRequestStatus())))
			return reviewStatusPrimaryColor;
		else if( (booking.getBooking().getRequest() != null) && (!booking.getBooking().getRequest().trim().isEmpty()) )
			return hasBookingRequestPrimaryColor;
		else 
			return activePrimaryColor;
	}

	@Override
	public Integer getAlpha() {
		// A null accepted value yields null, and the figure then leaves the alpha unchanged.
		Integer returnValue = null;
		// bookings not accepted are drawn half transparent
		if( Boolean.FALSE.equals(booking.getBooking().isAccepted()) )
			returnValue = 128;
		return returnValue;
	}
				
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public Calendar getEnd() {
		return end;
	}

	@Override
	public void setBounds(Calendar start, Calendar end){
		this.start = start;
		this.end = end;
	}	
	
	@Override
	public void setEnd(Calendar end) {
		this.end = end;
	}

	@Override
	public Calendar getStart() {
		return start;
	}

	@Override
	public void setStart(Calendar start) {
		this.start = start;
	}

	@Override
	public boolean hasEnd() {
		return hasEnd;
	}

	@Override
	public boolean hasStart() {
		return hasStart;
	}

	@Override
	public boolean isEmpty() {
		return isEmpty;
	}

	/**
	 * The flags are plain fields that fire no event.
	 */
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
		//TODO: non readonly model
	}	
	
}
