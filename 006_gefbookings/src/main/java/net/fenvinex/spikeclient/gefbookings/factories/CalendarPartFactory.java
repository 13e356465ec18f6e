/*
 * Maps calendar model objects to their GEF edit parts. A BookingTOfragment gets a BookingPart, any
 * other Booking gets a BookingPartComposite, and a CalendarModel gets a CalendarPart; the model is
 * then attached to the new part.
 */
package net.fenvinex.spikeclient.gefbookings.factories;

import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.models.BookingTOfragment;
import net.fenvinex.spikeclient.gefbookings.models.CalendarModel;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPartComposite;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class CalendarPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		EditPart part = null;

		if (model instanceof Booking) {
			// fragment bookings get a plain BookingPart, all other bookings a composite part
			if (model instanceof BookingTOfragment) {
				part = new BookingPart();
			} else {
				part = new BookingPartComposite();
			}
		} else if (model instanceof CalendarModel) {
			part = new CalendarPart();
		}

		// Callers may pass only Booking or CalendarModel models, since any other model leaves part
		// null and this call throws a NullPointerException.
		part.setModel(model);
		return part;
	}

}
