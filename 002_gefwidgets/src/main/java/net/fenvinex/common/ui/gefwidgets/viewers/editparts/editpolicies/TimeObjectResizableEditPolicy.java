/*
 * Shows move and resize feedback for a time object. A TimeObjectFeedbackFigure sits on the scaled
 * feedback layer, and a tooltip near the mouse cursor shows the time under the feedback's right
 * edge in twelve-hour form. The superclass's showChangeBoundsFeedback creates and places the
 * figure through createDragSourceFeedbackFigure. That method stores the figure in currentFeedback,
 * where the tooltip anchors. createFigure builds the feedback tree recursively for the host and
 * its child parts.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts.editpolicies;

import java.util.Calendar;
import java.util.Iterator;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import org.eclipse.draw2d.ToolTipHelper;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.SubsectionPart;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.TimeObjectPart;
import net.fenvinex.common.ui.gefwidgets.viewers.figures.TimeObjectFeedbackFigure;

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

@SuppressWarnings("rawtypes")
public class TimeObjectResizableEditPolicy extends ResizableEditPolicy {
	/**
	 * Set by createDragSourceFeedbackFigure; null until feedback is first shown.
	 */
	IFigure currentFeedback;
	Label tooltip = new Label();
	EditPart part;
	ToolTipHelper popuphelper;
	
	public TimeObjectResizableEditPolicy(EditPart part){
		super();
		this.part = part;
		// The part must already belong to a viewer with a control, since the tooltip helper is
		// bound to that control here.
		popuphelper = new ToolTipHelper(part.getViewer().getControl());
	}

	int oldheight = 0;
	static Point oldMoveDelta = new Point(0,0);
	String timesToDisplayString = "";
	@Override
	protected void showChangeBoundsFeedback(ChangeBoundsRequest request) {
		if( part instanceof TimeObjectPart ){
			TimeObjectPart timeObjectPart = (TimeObjectPart) part;
			TimeObject model = ((TimeObject) timeObjectPart.getModel());
			
			
			String timesToDisplay = null;
			// Runs first so the feedback figure exists and has its new bounds before they are read
			// below.
			super.showChangeBoundsFeedback(request);
			
			Rectangle translatedFeedback = getDragSourceFeedbackFigure().getBounds();
			
			// Dragging the west edge shows no time; other resizes and moves show the end time,
			// e.g. "03:45 PM", from the 12-hour hour, the minute and an upper-case AM/PM marker.
			if( request.getResizeDirection() != PositionConstants.WEST ){
				Calendar newtimeOut = ((SubsectionPart )timeObjectPart.getParent()).getDateTimeFromX(
						translatedFeedback.x + translatedFeedback.width );
				if(timesToDisplay == null){ timesToDisplay = String.format("%1$tI:%1$tM %1$Tp", newtimeOut); }
				else{ timesToDisplay += "\n" + String.format("%1$tI:%1$tM %1$Tp", newtimeOut); }
			}
			
			timesToDisplayString = timesToDisplay;
			tooltip.setText(timesToDisplayString);
			
			// The cursor position comes from the current display, so this must run on the UI
			// thread.
			org.eclipse.swt.graphics.Point mouseloc = Display.getCurrent().getCursorLocation();
			popuphelper.displayToolTipNear(currentFeedback, tooltip, mouseloc.x, mouseloc.y);
			
		}else{
			super.showChangeBoundsFeedback(request);
		}
	}
	
	/** 
	 * @see org.eclipse.gef.editpolicies.NonResizableEditPolicy#createDragSourceFeedbackFigure()
	 */
	protected IFigure createDragSourceFeedbackFigure() {
		currentFeedback = createFigure((GraphicalEditPart)getHost(), null);
		// Replaces the bounds computed in createFigure with the host figure's own bounds before
		// the figure is added to the feedback layer.
		currentFeedback.setBounds(getInitialFeedbackBounds());
		addFeedback(currentFeedback);
		return currentFeedback;
	}
	
	/** 
	 * Creates the drag source feedback figure.
	 * @param part The EditPart
	 * @param parent The parent IFigure
	 * @return The feedback for this EditPart
	 */
	protected IFigure createFigure(GraphicalEditPart part, IFigure parent) {
		IFigure child = getCustomFeedbackFigure(part.getModel());

		if(parent != null)
			parent.add(child);
		// The copied bounds are translated up through each ancestor until the parent part's
		// figure, so they end in that figure's frame; the host figure must lie under it, or the
		// walk reaches a null parent.
		Rectangle childBounds = part.getFigure().getBounds().getCopy();
		
		IFigure walker = part.getFigure().getParent();
		while(walker != ((GraphicalEditPart)part.getParent()).getFigure() ){
			walker.translateToParent(childBounds);
			walker = walker.getParent();
		}
		
		child.setBounds(childBounds);
		// Each child part gets its own feedback figure, built the same way and nested inside this
		// one.
		Iterator i = part.getChildren().iterator();
		GraphicalEditPart ep;
		while(i.hasNext()) {
			ep = (GraphicalEditPart)i.next();
			createFigure(ep, child);
		}
		
		return child;
	}
	
	/** 
	 * Returns a custom feedback figure representing the drag source
	 * @param modelPart the model part
	 * @return The custom feedback for the part
	 */
	protected IFigure getCustomFeedbackFigure(Object modelPart) {
		// The model is not consulted; every part gets the same kind of figure.
		return new TimeObjectFeedbackFigure();					
	}
	
	/** 
	 * @return The layer to which feedbacks are added
	 */
	protected IFigure getFeedbackLayer() {
		return getLayer(LayerConstants.SCALED_FEEDBACK_LAYER);
	}

	/** 
	 * @return The initial bounds (location and size) of the drag source feedback particle
	 */
	protected Rectangle getInitialFeedbackBounds() {
		return getHostFigure().getBounds();
	}
}
