/*
 * Shows one TimeObject as a leaf figure labelled with its start and end times on a 12-hour clock.
 * When the pointer enters the figure the domain's default tool becomes a selection tool, the
 * reverse of what SubsectionPart does on entering a subsection, so objects can be picked rather
 * than created over. It builds no children, installs no edit policies, ignores requests and uses
 * the standard drag tracker.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts;

import java.util.Collections;
import java.util.List;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.viewers.figures.TimeObjectFigure;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.tools.SelectionTool;

public class TimeObjectPart extends AbstractGraphicalEditPart {

	/** 
	 * Create the IFigure 
	 * @see org.eclipse.gef.EditPart#createFigure()
	 */
	protected IFigure createFigure() {
		TimeObject timeObject = (TimeObject)getModel();

		TimeObjectFigure fig = new TimeObjectFigure();
		
		// Hour 1-12, minute and an upper-case AM/PM marker from the same Calendar argument, so
		// 14:05 shows as 02:05 PM.
		fig.setTimeIn(String.format("%1$tI:%1$tM %1$Tp", timeObject.getStartDateTime()));
		fig.setTimeOut(String.format("%1$tI:%1$tM %1$Tp", timeObject.getEndDateTime()));
		
		
		fig.setFgColor(ColorConstants.blue);

		fig.setLayoutManager(new XYLayout());

		fig.addMouseMotionListener(new MouseMotionListener() {
			@Override
			public void mouseDragged(MouseEvent me) {
			}
			@Override
			public void mouseEntered(MouseEvent me) {
				// The default tool is replaced only when it is of another kind; loadDefaultTool
				// then makes it active.
				if(!(getViewer().getEditDomain().getDefaultTool() instanceof SelectionTool)) {
					getViewer().getEditDomain().setDefaultTool(new SelectionTool());
				}
				getViewer().getEditDomain().loadDefaultTool();
			}
			@Override
			public void mouseExited(MouseEvent me) {
			}
			@Override
			public void mouseHover(MouseEvent me) {
			}
			@Override
			public void mouseMoved(MouseEvent me) {
			}	
		});
		return fig;
	}

	/** 
	 * Creates the Edit Policies and role
	 * @see org.eclipse.gef.EditPart#createEditPolicies()
	 */
	protected void createEditPolicies() {
	}
	
	/** 
	 * Handle the requests for EditParts
	 * @see org.eclipse.gef.EditPart#performRequest(Request)
	 */
	public void performRequest(Request request) {
	}
	

	protected List getModelChildren() {
		// Returns the shared immutable empty list, so no child parts are built.
		return Collections.EMPTY_LIST;
	}

	@Override
	public DragTracker getDragTracker(Request request) {
		DragTracker dragTracker = super.getDragTracker(request);
		return dragTracker;
	}

}
