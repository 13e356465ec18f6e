package net.fenvinex.spikeclient.gefbookings.factories;

import net.fenvinex.spikeclient.gefbookings.figures.BookingFigure;
import net.fenvinex.spikeclient.gefbookings.figures.CalendarFigure;

import org.eclipse.draw2d.IFigure;

/**
 * The FigureFactory is used to return instances of our Figures.
 * 
 */
public class FigureFactory {

	/**
	 * Return an IFigure instance of the BookingFigure.
	 * 
	 * @return IFigure.
	 */
	public static IFigure createBookingFigure() {
		IFigure figure;
		figure = new BookingFigure();
		return figure;
	}

	/**
	 * Return an IFigure instance used for the top-level CalendarPart.
	 * 
	 * @return IFigure.
	 */
	public static IFigure createBookingsCalendarFigure() {
		// Root figure for the CalendarPart; each call builds a new instance, so each part owns its
		// own figure.
		return new CalendarFigure();
	}
}
