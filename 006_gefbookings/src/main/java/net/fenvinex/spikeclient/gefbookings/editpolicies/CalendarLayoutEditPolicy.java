/*
 * Layout policy of the calendar: dropped or moved bookings become EditBookingCommands and drags
 * over the calendar become CreateBookingCommands, both against the calendar's BookingsListModel.
 * Points are turned into dates by the host CalendarPart and snapped by its SnapBooking adapter.
 * Moved bookings keep their length, and new bookings span the two dragged corners. While a new
 * booking is being sized, a tooltip near the cursor shows its snapped start and end times.
 */
package net.fenvinex.spikeclient.gefbookings.editpolicies;

import java.util.Calendar;
import java.util.Iterator;

import net.fenvinex.spikeclient.gefbookings.SnapBooking;
import org.eclipse.draw2d.ToolTipHelper;
import net.fenvinex.spikeclient.gefbookings.commands.CloneCommand;
import net.fenvinex.spikeclient.gefbookings.commands.CreateBookingCommand;
import net.fenvinex.spikeclient.gefbookings.commands.EditBookingCommand;
import net.fenvinex.common.ui.gefwidgets.viewers.figures.TimeObjectFeedbackFigure;
import net.fenvinex.spikeclient.gefbookings.figures.CalendarFigure;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.swt.widgets.Display;

public class CalendarLayoutEditPolicy extends XYLayoutEditPolicy {
	
	ToolTipHelper popuphelper;
	Label tooltip = new Label();
	EditPart part;

	/**
	 * The part must already belong to a viewer, because the tooltip helper is built on the
	 * viewer's control.
	 */
	public CalendarLayoutEditPolicy(EditPart part) {
		super();
		this.part = part;
		popuphelper = new ToolTipHelper(part.getViewer().getControl());
	}
	
    @Override
    protected Command createAddCommand(EditPart childEditPart, Object constraint){
    	// Only BookingParts get a command; any other child gets null, so GEF refuses that drop.
    	if (childEditPart instanceof BookingPart) {
        CalendarPart part = (CalendarPart)getHost();
        Booking booking = (Booking)((BookingPart)childEditPart).getModel();
        SnapBooking snap = (SnapBooking)part.getAdapter(SnapBooking.class); 
        EditBookingCommand cmd = new EditBookingCommand();
        cmd.setBooking(booking);
        cmd.setModel(((BookingsListModel)part.getModel()));
        Calendar hostTimeIn = booking.getStart();
		Calendar hostTimeOut = booking.getEnd();
		// The length in milliseconds is measured before the move and added to the snapped start.
		// For example, a 9:00–10:30 booking dropped at a snapped 13:00 ends at 14:30; the end is
		// not snapped separately.
		long duration = hostTimeOut.getTimeInMillis() - hostTimeIn.getTimeInMillis();
        
        Calendar start = part.getDateFromPoint(((Rectangle) constraint).getTopLeft()) ;
        Calendar snapStartDate = snap.snapDate(hostTimeIn, start);
        cmd.setBookingStart(snapStartDate);
        Calendar end = (Calendar)snapStartDate.clone();
        end.setTimeInMillis(snapStartDate.getTimeInMillis() + duration);
        cmd.setBookingEnd(end);
        return cmd;
    	}
    	return null;
	}

	protected Command createChangeConstraintCommand(EditPart child,
            Object constraint) {
        // A move within the calendar is handled like an add.
        return createAddCommand(child, constraint);
    }
	
	protected Command getCreateCommand(CreateRequest request) {
		CalendarPart part = (CalendarPart) getHost();
		CalendarFigure fig = (CalendarFigure) part.getFigure();

		Point p1 = request.getLocation().getCopy();
		// The request location is converted from absolute coordinates into the coordinates of the
		// calendar figure's parent before dates are read.
		fig.getParent().translateToRelative(p1);
		Dimension d = request.getSize();

		if (d != null) {
			// One is taken off the width so p2 falls on the last pixel column of the dragged box.
			// For example, p1 (100,40) with size 50x30 gives p2 (149,70).
			d.width--;
		}

		// A plain click has no size, so both points are the same.
		Point p2 = (d != null) ? p1.getTranslated(d) : p1.getCopy();

		Calendar date1 = part.getDateFromPoint(p1);
		Calendar date2 = part.getDateFromPoint(p2);

		// If either point maps to no date, no command is returned.
		if (date1 != null && date2 != null) {
			SnapBooking snap = (SnapBooking) part
			.getAdapter(SnapBooking.class);
			
			date1 = snap.snapDate(date1);
			date2 = snap.snapDate(date2);
			CreateBookingCommand create = new CreateBookingCommand();
			create.setModel((BookingsListModel) part.getModel());

			// When both points snap to the same date, as on a click, the end is set two resolution
			// steps after the start, with the resolution counted in milliseconds. For example, a
			// resolution of 900000 gives a booking of 30 minutes.
			if (date1.equals(date2) && fig.getNumRowLabels() > 0) {
				p1.y += fig.getCalendarEditArea().height
				/ (fig.getNumRowLabels() - 1);
				date2 = (Calendar) date1.clone();
				date2.add(Calendar.MILLISECOND, new Long(2L*part.getSnapToDateResolution()).intValue());
			}

			// Swaps the dates when needed, so an upward drag still yields a start before its end.
			if (date1.before(date2)) {
				create.setBookingStart(date1);
				create.setBookingEnd(date2);
			} else {
				create.setBookingStart(date2);
				create.setBookingEnd(date1);
			}

			return create;
		}
		return null;
	}
    
    @Override
	protected Command getMoveChildrenCommand(Request request) {
		return super.getMoveChildrenCommand(request);
	}

    protected Command getDeleteDependantCommand(Request request) {
    	// Returning null gives no command for deleting dependants.
    	return null;
	}
    
    @SuppressWarnings({ "unchecked", "unused" })
	protected Command getCloneCommand(ChangeBoundsRequest request) {
		CloneCommand clone = null;
		Iterator i = request.getEditParts().iterator();
		GraphicalEditPart currPart = null;
		while (i.hasNext()) {
			currPart=(GraphicalEditPart)i.next();
			Rectangle constraint = (Rectangle) getConstraintForClone(currPart, request);
			Calendar date1 = ((CalendarPart)getHost()).getDateFromPoint(constraint.getTopLeft());
			Calendar date2 = ((CalendarPart)getHost()).getDateFromPoint(constraint.getBottomLeft());
		}
		return clone;
	}

	
	@Override
	protected IFigure getSizeOnDropFeedback(CreateRequest request) {

		CalendarPart part = (CalendarPart) getHost();
		
		CalendarFigure fig = (CalendarFigure) part.getFigure();
		
		Point p1 = request.getLocation().getCopy();
		fig.getParent().translateToRelative(p1);
		Dimension d = request.getSize();

		if (d != null) {
			d.width--;
		}

		Point p2 = (d != null) ? p1.getTranslated(d) : p1.getCopy();
		SnapBooking snap = (SnapBooking)part.getAdapter(SnapBooking.class);

		Calendar date1 = part.getDateFromPoint(p1);
		Calendar date2 = part.getDateFromPoint(p2);
		
		if (date1 != null && date2 != null) {
			
			date1 = snap.snapDate(date1);
			date2 = snap.snapDate(date2);
		}else {return super.getSizeOnDropFeedback(request);}
			// The dates are shown in drag order, without the swap or the widening of equal dates
			// that getCreateCommand applies.
			String timesToDisplayString = String.format("%1$tI:%1$tM %1$Tp",date1);
		    timesToDisplayString += "\n" + String.format("%1$tI:%1$tM %1$Tp",date2);
		   
		    tooltip.setText(timesToDisplayString);

				org.eclipse.swt.graphics.Point mouseloc = Display.getCurrent().getCursorLocation();
				popuphelper.displayToolTipNear(this.getFeedbackLayer(), tooltip,
						mouseloc.x, mouseloc.y);
		    	
	// super creates the feedback through createSizeOnDropFeedback on first use and reuses it
	// afterwards.
	return super.getSizeOnDropFeedback(request);
	}
    
    protected IFigure createSizeOnDropFeedback(CreateRequest createRequest) {
		IFigure feedback = new TimeObjectFeedbackFigure();
		// Puts the figure on this policy's feedback layer.
		addFeedback(feedback);
		return feedback;
	}

}
