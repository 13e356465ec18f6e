/*
 * Turns drags of bookings inside a composite booking part into booking edits. For each change of
 * bounds, the new rectangle is mapped to dates through the host composite and snapped through its
 * SnapBooking adapter. The dates go on an EditBookingCommand aimed at the list model of the host's
 * parent part. Each child booking gets a feedback policy that lets only its top and bottom edges
 * be dragged, and create requests give no command.
 */
package net.fenvinex.spikeclient.gefbookings.editpolicies;

import java.util.Calendar;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.gefbookings.SnapBooking;
import net.fenvinex.spikeclient.gefbookings.commands.EditBookingCommand;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.models.BookingsListModel;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPartComposite;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

public class BookingCompositeLayoutEditPolicy extends XYLayoutEditPolicy {
	
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient.GEFbookings");
	
	@Override
	protected Command getAddCommand(Request request){
		return super.getAddCommand(request);
	}
	
	@Override
    protected Command createAddCommand(EditPart childEditPart, Object constraint){
		return super.createAddCommand(childEditPart, constraint);
	}
	
    protected Command createChangeConstraintCommand(EditPart child,
            Object constraint) {
    return null; //don't want to use the other version of this function
}
    
	/**
	 * Overriding this three-argument form replaces the XYLayoutEditPolicy default, which would
	 * call the two-argument form above; this form builds a command for every child it gets.
	 */
	@Override
    /**
     * constraint is the new bounds of the WHOLE booking (ie if the mouse cursor is clicked in the middle it is the bounds of this one booking)
     * - a Rectangle
     */
	protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint){
		EditBookingCommand cmd = new EditBookingCommand();
		BookingPartComposite part = (BookingPartComposite)getHost();
		// The child must be a BookingPart and the host's parent part must hold a
		// BookingsListModel, or these casts throw.
		Booking booking = (Booking)((BookingPart)child).getModel();
		cmd.setBooking(booking);
		cmd.setModel((BookingsListModel)part.getParent().getModel());
		SnapBooking snap = (SnapBooking)part.getAdapter(SnapBooking.class); 
		// The booking's current start and end are passed to snapDate together with each new date.
		Calendar hostTimeIn = booking.getStart();
		Calendar hostTimeOut = booking.getEnd();

        //TODO: Consider moves in the 4 directions: x,y,plus for multiple bookings.
        if ((request.getResizeDirection() & PositionConstants.NORTH) == 0
        &&  (request.getResizeDirection() & PositionConstants.SOUTH) == 0
        &&  booking.getStart().equals(booking.getEnd())) {
        	//Moving - assumes both start and end dates are equal
	    		Calendar date = snap.snapDate(hostTimeIn, part.getDateFromPoint(((Rectangle) constraint).getLeft())) ;
	    		// A move is taken only when the drag touches neither the top nor the bottom edge
	    		// and the booking starts and ends at the same instant. Start and end then both
	    		// take the date at the left middle of the new bounds, so the booking stays a
	    		// single instant.
	    		cmd.setBookingStart(date);
	    		cmd.setBookingEnd(date);
        }else {
	    	//Resizing
    		Calendar start = part.getDateFromPoint(((Rectangle) constraint).getTopLeft()) ;
    		// Otherwise the top-left corner of the new bounds gives the start and the bottom-left
    		// corner gives the end, each snapped against the booking's current start or end.
    		cmd.setBookingStart( snap.snapDate(hostTimeIn, start));
    		Calendar end = part.getDateFromPoint(((Rectangle) constraint).getBottomLeft()) ;
    		cmd.setBookingEnd( snap.snapDate(hostTimeOut, end));
	    }		    		
		return cmd;
	}
	
	@Override
	protected Command getCreateCommand(CreateRequest request){
		// Returning null means no booking can be created inside a composite.
		return null;
	}
	
	protected EditPolicy createChildEditPolicy(EditPart child){
		
		// A selection feedback policy already on the child is reused. Only when none is installed
		// is a BookingResizableEditPolicy built, restricted to the north and south handles.
		Object editPolicy = child.getEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE);
		if (editPolicy == null) {
		editPolicy = new BookingResizableEditPolicy(child);
		((ResizableEditPolicy)editPolicy).setResizeDirections(PositionConstants.NORTH | PositionConstants.SOUTH);
		}
		return (EditPolicy) editPolicy;
	}

}
