package net.fenvinex.spikeclient.gefbookings.models;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;

public class BookingsListModel extends CalendarModel implements
		PropertyChangeListener {

	/**
	 * Property sent when the list of input bookings may have changed.
	 */
	public static final String PROP_INPUT_MAY_HAVE_CHANGED = "input_may_have_changed";
    
    private List<BookingPlusTO> input; 


	public BookingsListModel() {
		super();
	}


	/**
	 * @param allowAllDayAndMultiDayTasks
	 */
	public BookingsListModel(boolean allowAllDayAndMultiDayTasks) {
		super(allowAllDayAndMultiDayTasks);
	}


	/**
	 * @return values of input property
	 */
	public List<BookingPlusTO> getInput() {
		return this.input;
	}

	/**
	 * Rebuilds the children from the input bookings.
	 */
	public void refresh() {
        // Children are cleared before the null check, so null input leaves an empty model.
        clearChildren();

        if (this.input == null)
			return;

        // The input is copied into an array, and the children follow the list order.
        BookingPlusTO[] bookings = new BookingPlusTO[this.input.size()];
        bookings = this.input.toArray(bookings);
        for (int i = 0; i < bookings.length; i++) {
            
        	BookingTOAdapter bookingdelegate = new BookingTOAdapter(bookings[i]);
            // Child events reach this model and are forwarded in propertyChange().
            bookingdelegate.addPropertyChangeListener(this);
            addChild(bookingdelegate);
        }
	}

	/**
	 * @param bookings values of input property to set
	 */
	public void setInput(List<BookingPlusTO> bookings) {
		// The list is kept by reference, so later changes to it only show after refresh().
		this.input = bookings;
		
		refresh();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Child events are passed on unchanged to this model's own listeners.
		listeners.firePropertyChange(evt);
	}

}
