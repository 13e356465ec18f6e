/*
 * Turns moves, resizes and creation requests inside one subsection into commands that carry start
 * and end times. Pixel x positions become times through the host SubsectionPart's
 * getDateTimeFromX. The commands come from the adapter of the TableModel higher in the edit part
 * tree, and a null from the adapter leaves the request without a command. A child with no
 * selection feedback policy gets a TimeObjectResizableEditPolicy that resizes only sideways.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts.editpolicies;

import java.util.Calendar;
import java.util.logging.Logger;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.commands.CreateCommand;
import net.fenvinex.common.ui.gefwidgets.commands.EditTimeObjectCommand;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.SubsectionPart;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.TimeObjectPart;
import net.fenvinex.common.ui.gefwidgets.viewers.models.SubsectionModel;
import net.fenvinex.common.ui.gefwidgets.viewers.models.TableModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

public class SubsectionEditPolicy extends XYLayoutEditPolicy {
	Logger logger = java.util.logging.Logger.getLogger("net.fenvinex.common.ui.gefwidgets");

	@Override
	protected Command createChangeConstraintCommand(ChangeBoundsRequest request, 
			EditPart child, Object constraint) {
		if( child instanceof TimeObjectPart ){
			SubsectionPart part = (SubsectionPart) getHost();
			TimeObjectPart timeobjectpart = (TimeObjectPart) child;
			TimeObject timeObj = (TimeObject) timeobjectpart.getModel();
			// The child's parent is the host subsection, so three levels up is the same table
			// model that getCreateCommand finds two levels above the subsection.
			TableModel model = (TableModel) timeobjectpart.getParent().getParent().getParent().getModel();			
			EditTimeObjectCommand command = model.getAdapter().getEditCommand( timeObj  );
			if(command == null){ return null; }
			// Only the left and right x of the new constraint are used; its y and height do not
			// affect the times.
			Calendar start = part.getDateTimeFromX( ((Rectangle) constraint).getTopLeft().x);
			Calendar end = part.getDateTimeFromX( ((Rectangle) constraint).getTopRight().x);
			command.setStartDateTime( start );
			command.setEndDateTime( end );
		  	return command;
		}
		return null;
	}

	@Override
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		// The variant without a request produces no command.
		return null;
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		SubsectionPart part = (SubsectionPart) getHost();
		int subsectionIndex = ((SubsectionModel) part.getModel()).getSubsectionIndex();
		Object primaryItemObject = ((SubsectionModel) part.getModel()).getParent().getItemObject();		
		
		TableModel model = (TableModel) part.getParent().getParent().getModel();
		CreateCommand command = model.getAdapter().getCreateCommand( subsectionIndex , primaryItemObject );
		if(command == null){ return null; }
		IFigure figure = part.getFigure();
		Point p1 = request.getLocation().getCopy();
		// The request location is in absolute coordinates and is made relative to the subsection
		// figure's parent before x is mapped to a time.
		figure.getParent().translateToRelative(p1);
		Dimension d = request.getSize();
		if(d != null){ d.height--; }
		// Without a size, as with a plain click, start and end come from the same point.
		Point p2 = (d != null) ? p1.getTranslated(d): p1.getCopy();
		Calendar date1 = part.getDateTimeFromX( p1.x );
		Calendar date2 = part.getDateTimeFromX( p2.x );
		if( date1 == null || date2 == null ) return null;
		// Dragging from right to left gives the later time first, so the two are swapped to keep
		// start not after end.
		if( date1.after( date2 ) ){
			Calendar temp = date1;
			date1 = date2;
			date2 = temp;
		}
		command.setStartDateTime(date1);
		command.setEndDateTime(date2);
		return command;
	}
	
	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		Object editPolicy = child.getEditPolicy(org.eclipse.gef.EditPolicy.SELECTION_FEEDBACK_ROLE);
		if (editPolicy == null) {
			editPolicy = new TimeObjectResizableEditPolicy(child);
			( (ResizableEditPolicy) editPolicy ).setResizeDirections( PositionConstants.WEST|PositionConstants.EAST);
		}
		return (EditPolicy) editPolicy;
	}
	
}
