/*
 * Lays out a subsection as a time axis: the figure's width spans the table model's start to end
 * time, and each TimeObjectPart child is placed over the x range of its own start and end.
 * setChildrenConstraints maps times to x and getDateTimeFromX maps an x back to a time with the
 * same linear scale, while getAdapter supplies a SnapTimeObject for snapping. When the pointer
 * enters the figure the domain's default tool becomes a creation tool, and when it leaves, a
 * selection tool. The table model is read from the grandparent, so this part must sit under a row
 * part that sits under the table.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.editpolicies.SnapTimeObject;
import net.fenvinex.common.ui.gefwidgets.viewers.editparts.editpolicies.SubsectionEditPolicy;
import net.fenvinex.common.ui.gefwidgets.viewers.models.TableModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.SnapToHelper;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.tools.SelectionTool;

public class SubsectionPart extends AbstractParentGraphicalEditPart {


	/** 
	 * Create the IFigure 
	 * @see org.eclipse.gef.EditPart#createFigure()
	 */
	protected IFigure createFigure() {
		Figure fig = new Layer();
		// Opaque so the background color is painted.
		fig.setOpaque(true);
		fig.setLayoutManager(new XYLayout());
		fig.setBackgroundColor(ColorConstants.menuBackground);
		// Positions scale with the width, so any bounds change lays the children out again.
		fig.addFigureListener(new FigureListener() {
			@Override
			public void figureMoved(IFigure source) {
				setChildrenConstraints();
			}
		});
		fig.addMouseMotionListener(new MouseMotionListener() {
			@Override
			public void mouseDragged(MouseEvent me) {
			}
			@Override
			public void mouseEntered(MouseEvent me) {
				// A new tool is built only when the current default is of another kind;
				// loadDefaultTool runs either way so the active tool follows the pointer.
				if(!(getViewer().getEditDomain().getDefaultTool() instanceof CreationTool)) {
					getViewer().getEditDomain().setDefaultTool(new CreationTool());
				}
				getViewer().getEditDomain().loadDefaultTool();
			}
			@Override
			public void mouseExited(MouseEvent me) {
				if(!(getViewer().getEditDomain().getDefaultTool() instanceof SelectionTool)) {
					getViewer().getEditDomain().setDefaultTool(new SelectionTool());
				}
				getViewer().getEditDomain().loadDefaultTool();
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
		// The role string matches GEF's layout role key, so this policy acts as the layout policy.
		installEditPolicy("LayoutEditPolicy", new SubsectionEditPolicy());
	}
	
	void setChildrenConstraints() {
		Rectangle bounds = new Rectangle(getFigure().getBounds());
		TableModel tableModel = (TableModel)getParent().getParent().getModel();
		// Only x and width vary per object; y is 0 and the height is the full figure height.
		bounds.y = 0;
		
		// Total span in milliseconds; a span of zero would divide by zero in the scaling below.
		long duration = tableModel.getEndDateTime().getTimeInMillis() - tableModel.getStartDateTime().getTimeInMillis();
		
		List childrenList = getModelChildren();
		if (childrenList.size() !=0){
			for(Iterator i = getChildren().iterator(); i.hasNext(); ) {
				TimeObjectPart part = (TimeObjectPart)i.next();
				Rectangle constraint = new Rectangle(bounds);
				
				Calendar timeObjectStart = calendarAdapt(((TimeObject)(part.getModel())).getStartDateTime());
				Calendar timeObjectEnd = calendarAdapt(((TimeObject)(part.getModel())).getEndDateTime());

				
				long modelstart = tableModel.getStartDateTime().getTimeInMillis();
			    long timeobjectstart = timeObjectStart.getTimeInMillis();
				long timeobjectend = timeObjectEnd.getTimeInMillis();
				
				
				long leftDuration = (timeobjectstart - modelstart);
				long rightDuration = (timeobjectend - modelstart);
				
				// Linear scale: on a figure 600 wide over a 12-hour span, an object from hour 3 to
				// hour 5 gets x = 600*3/12 = 150 and width 600*5/12 - 150 = 100. Multiplying
				// before dividing keeps long precision.
				long x = bounds.width * leftDuration / duration;
				long width = (bounds.width * rightDuration / duration) - x;
				
				constraint.width = (int)width;
				constraint.x = (int)x;
				
				setLayoutConstraint(part, part.getFigure(), constraint);
			}
		}
	}
	
	/**
	 * Copies year, month, day, hour and minute into a Calendar in the default zone; seconds and
	 * milliseconds are not set, so they keep the current time's values from getInstance.
	 */
	Calendar calendarAdapt(Calendar cal){
		Calendar localCal = Calendar.getInstance();
		localCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)); 
		return localCal;
	}
	
	public Calendar getDateTimeFromX(int x) {
		Rectangle bounds = new Rectangle(getFigure().getBounds());
		TableModel tableModel = (TableModel)getParent().getParent().getModel();
		
		long timeDuration = (tableModel.getEndDateTime().getTimeInMillis() - tableModel.getStartDateTime().getTimeInMillis());
		// Inverse of the layout scale: on a figure 600 wide over 12 hours, x = 150 gives 3 hours
		// after the start.
		long leftDuration = (x * timeDuration / bounds.width);
		long timeatX = tableModel.getStartDateTime().getTimeInMillis() + leftDuration;
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeatX);
				
		return cal;
	}
	
	
	/**
	 * Returns a new <code>SnapTimeObject</code> for the <code>SnapToHelper</code>
	 * and <code>SnapTimeObject</code> keys, otherwise the default adapter.
	 * 
	 * @param key The <code>Class</code> to adapt to
	 * @return <code>null</code> or an <code>Object</code> that is assignable to this key
	 */
	@Override
	public Object getAdapter(Class key) {
		// Both keys return a new SnapTimeObject bound to this part.
		if (key == SnapToHelper.class || key == SnapTimeObject.class){
			return new SnapTimeObject(this);
		}else{
			return super.getAdapter(key);
		}
		
	} 		

}
