/*
 * Draws drag feedback for one booking: a TimeObjectFeedbackFigure copy of the host's figure tree
 * on the scaled feedback layer, plus a tooltip near the cursor. For bookings with both a start and
 * an end, the feedback bounds from each drag step are mapped to dates through the grandparent
 * CalendarPart, snapped and shown as the times the drag would give. For bookings lacking a start
 * or an end, the request's move and size deltas are rewritten before the default feedback is
 * drawn, so only the edge the booking has moves. The oldheight field and the static oldMoveDelta
 * carry values from one feedback call to the next.
 */
package net.fenvinex.spikeclient.gefbookings.editpolicies;

import java.util.Calendar;
import java.util.Iterator;

import net.fenvinex.spikeclient.gefbookings.SnapBooking;
import org.eclipse.draw2d.ToolTipHelper;
import net.fenvinex.common.ui.gefwidgets.viewers.figures.TimeObjectFeedbackFigure;
import net.fenvinex.spikeclient.gefbookings.models.Booking;
import net.fenvinex.spikeclient.gefbookings.parts.BookingPart;
import net.fenvinex.spikeclient.gefbookings.parts.CalendarPart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.swt.widgets.Display;

/**
 * Selection feedback for one booking. It draws a TimeObjectFeedbackFigure and a tooltip with the
 * snapped times the drag would produce.
 */
public class BookingResizableEditPolicy extends ResizableEditPolicy {
	
	/**
	 * Set by createDragSourceFeedbackFigure; the tooltip is shown next to this figure.
	 */
	IFigure currentFeedback;
	Label tooltip = new Label();
	EditPart part;
	ToolTipHelper popuphelper;
	String timesToDisplayString = "";

	public BookingResizableEditPolicy(EditPart part) {
		super();
		this.part = part;
		// The part must already belong to a viewer, because the tooltip helper is built on the
		// viewer's control.
		popuphelper = new ToolTipHelper(part.getViewer().getControl());
	}
	

	int oldheight = 0;
	/**
	 * Static, so a move delta stored by one booking's policy is read by the policies of all other
	 * bookings.
	 */
	static Point oldMoveDelta = new Point(0,0);

	@Override
	protected void showChangeBoundsFeedback(ChangeBoundsRequest request){
		
		/* If this is an ordinary booking, with start and end just show the request feedback. If this is 
		 * an 'open' booking - only show the start or end feedback as required.
		 */

		if (part instanceof BookingPart ) {
			BookingPart bookingPart = (BookingPart) part;
			Booking booking = (Booking)bookingPart.getModel();
			String timesToDisplay = null;
			if (booking.hasStart() && booking.hasEnd()){
				// super runs first so the drag source feedback figure already has its new bounds
				// when they are read below.
				super.showChangeBoundsFeedback(request);
				SnapBooking snap = ((SnapBooking)((CalendarPart)(bookingPart.getParent().getParent())).getAdapter(SnapBooking.class)); 
				Rectangle translatedFeedback = this.getDragSourceFeedbackFigure().getBounds();
		    	Calendar newtimeIn = null;
		    	Calendar newtimeOut = null;
				// The direction is compared exactly: NORTH gives only a start time, SOUTH gives
				// only an end time, and any other value, such as a plain move, gives both.
				if (request.getResizeDirection() != PositionConstants.SOUTH){	//Moving/resizing top
					newtimeIn = ((CalendarPart)(bookingPart.getParent().getParent())).getDateFromPoint( 
				    			new Point(translatedFeedback.x, translatedFeedback.y) );
				    		Calendar hostTimeIn = booking.getStart();
				    newtimeIn = snap.snapDate(hostTimeIn, newtimeIn ); //TODO: Obtain calendar from the part's model.
						// 12-hour hour and minute with upper-case AM or PM; for example 14:05
						// shows as "02:05 PM".
						timesToDisplay = String.format("%1$tI:%1$tM %1$Tp",newtimeIn);
				}
				if(request.getResizeDirection() != PositionConstants.NORTH){ //Moving/resizing bottom
					// timesToDisplay is still null here only when the direction is SOUTH. The end
					// is then read at the bottom-right corner of the feedback.
					if (timesToDisplay == null){	//Resizing the bottom only
				    		newtimeOut = ((CalendarPart)(bookingPart.getParent().getParent())).getDateFromPoint( 
			    			new Point(translatedFeedback.x 
			    			+ translatedFeedback.width
			    			,translatedFeedback.y 
			    			+ translatedFeedback.height 
			));
				    		Calendar hostTimeOut = booking.getEnd();
		    		newtimeOut = snap.snapDate(hostTimeOut, newtimeOut);
					timesToDisplay = String.format("%1$tI:%1$tM %1$Tp",newtimeOut);
				}else {							//Moving: the end keeps the booking's duration
			    		Calendar hostTimeIn = booking.getStart();
			    		Calendar hostTimeOut = booking.getEnd();
			    		// The end is not snapped on its own but keeps the old length. For example,
			    		// a 9:00–10:30 booking whose top snaps to 13:00 gets an end of 14:30,
			    		// shown as "02:30 PM" on the second line.
			    		long duration = hostTimeOut.getTimeInMillis() - hostTimeIn.getTimeInMillis();
			    		newtimeOut = (Calendar) newtimeIn.clone();
			    		newtimeOut.setTimeInMillis(newtimeIn.getTimeInMillis() + duration);	
					timesToDisplay += "\n" + String.format("%1$tI:%1$tM %1$Tp",newtimeOut);
				}
		    }
		    timesToDisplayString = timesToDisplay;
		    tooltip.setText(timesToDisplayString);

				org.eclipse.swt.graphics.Point mouseloc = Display.getCurrent().getCursorLocation();
				popuphelper.displayToolTipNear(this.currentFeedback, tooltip,
						mouseloc.x, mouseloc.y);
				// Returning here skips the super call at the end, which has already run above.
				return;
	
			}else if (booking.isEmpty()){

				// Restores the height delta saved by the start-only branch, so an empty booking is
				// drawn without that change.
				request.getSizeDelta().height = oldheight;
				// Records this move for the neither-start-nor-end case and the end-only case,
				// which read it on later calls.
				oldMoveDelta = new Point(request.getMoveDelta().x,request.getMoveDelta().y);
				request.setMoveDelta(new Point(request.getMoveDelta().x, request.getMoveDelta().y));
				super.showChangeBoundsFeedback(request);
				return;

			}else if (booking.hasStart()){
				
				// Start-only booking. The top follows the move and the height shrinks by its y, so
				// the bottom stays. For example, a move y of 15 gives a height delta of -15.
				oldheight = request.getSizeDelta().height;
				request.getSizeDelta().height = -request.getMoveDelta().y;
				oldMoveDelta = new Point(request.getMoveDelta().x,request.getMoveDelta().y);
			
			}
			// Reached only for a booking with neither a start nor an end for which isEmpty was
			// false. It restores the saved height and keeps only the stored horizontal move.
			if (!booking.hasEnd() && !booking.hasStart()) {
			
				request.getSizeDelta().height = oldheight;
				request.setMoveDelta(new Point(oldMoveDelta.x,0));
			
			}
			// End-only booking: the vertical move becomes a height change and is removed, so the
			// top stays and the bottom follows. For example, a move y of 20 gives a height delta
			// of 20 and a move y of 0; a move y of 0 uses the stored oldMoveDelta.y instead.
			if (booking.hasEnd()) {
				if (request.getMoveDelta().y==0){
					request.getSizeDelta().height=oldMoveDelta.y;
				}else {
					request.getSizeDelta().height= request.getMoveDelta().y;
				}
				request.setMoveDelta( new Point(request.getMoveDelta().x,0));
				
			}
		}
		// Hosts that are not BookingParts, and bookings not handled by the two early returns, draw
		// the adjusted request here.
		super.showChangeBoundsFeedback(request);
	}

	protected IFigure createDragSourceFeedbackFigure() {
		currentFeedback = createFigure((GraphicalEditPart)getHost(), null);
		// These bounds replace the translated bounds that createFigure set, so the feedback starts
		// at the host figure's own bounds.
		currentFeedback.setBounds(getInitialFeedbackBounds());
		addFeedback(currentFeedback);
		return currentFeedback;
	}

	/**
	 * Builds one feedback figure for each edit part, recursing into child parts so that each copy
	 * is added to its parent's feedback figure.
	 */
	protected IFigure createFigure(GraphicalEditPart part, IFigure parent) {

		IFigure child = getCustomFeedbackFigure(part.getModel());
		if (parent != null)
			parent.add(child);
		// The bounds are copied so the translation below does not move the real figure.
		Rectangle childBounds = part.getFigure().getBounds().getCopy();

		IFigure walker = part.getFigure().getParent();
		// Climbs from the figure's parent up to the parent edit part's figure, translating at each
		// level, so the bounds end up in that figure's coordinates. That figure must be an
		// ancestor, or walker reaches null.
		while (walker != ((GraphicalEditPart) part.getParent()).getFigure()) {
			walker.translateToParent(childBounds);
			walker = walker.getParent();
		}
		child.setBounds(childBounds);
		for (Iterator i = part.getChildren().iterator(); i.hasNext();) {
			createFigure((GraphicalEditPart) i.next(), child);
		}
		return child;
	}

	/**
	 * The model is ignored; the result is always a new TimeObjectFeedbackFigure.
	 */
	protected IFigure getCustomFeedbackFigure(Object modelPart) {
		return new TimeObjectFeedbackFigure();
	}

	protected IFigure getFeedbackLayer() {
// The scaled layer makes the feedback follow the viewer's zoom.
return getLayer(LayerConstants.SCALED_FEEDBACK_LAYER);
	}

	protected Rectangle getInitialFeedbackBounds() {
		return getHostFigure().getBounds();
	}

}
