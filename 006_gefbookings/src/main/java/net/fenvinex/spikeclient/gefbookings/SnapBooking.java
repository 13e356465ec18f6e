/*
 * Snap helper for the bookings calendar that keeps the date snapping of SnapTimeObject but turns
 * rectangle snapping off.
 */
package net.fenvinex.spikeclient.gefbookings;

import net.fenvinex.common.ui.gefwidgets.viewers.editparts.editpolicies.SnapTimeObject;

import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;

/**
 * The SnapTimeObject of the bookings calendar: the edit policies snap the booking dates with the
 * inherited snapDate methods. The parts of the calendar (CalendarPart, BookingPartComposite) are
 * not SubsectionParts, and the subsection's rectangle snapping (which pins a time object to the
 * top of its row) does not fit the vertical day columns, so rectangles are left unsnapped here.
 */
public class SnapBooking extends SnapTimeObject {

	public SnapBooking(GraphicalEditPart container) {
		// The container argument is not passed on; the superclass always gets null.
		super(null);
	}

	@Override
	public int snapRectangle(Request request, int snapOrientation,
			PrecisionRectangle baseRect, PrecisionRectangle result) {
		// Returning the orientation unchanged, with result untouched, tells GEF that nothing was
		// snapped here, so other snap helpers may still act in those directions.
		return snapOrientation;
	}
}
