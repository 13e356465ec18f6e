/*
 * Lays out the whole table: each PrimaryItemPart child becomes a full-width row of the model's
 * item height, stacked in child order. A listener built in the constructor pushes the model's item
 * area width to the TableFigure when it changes; activate registers it, pushes the current width
 * once and runs a first layout, and deactivate removes it. Layout also reruns on any bounds change
 * of the figure and, through the base class, on children changes.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import net.fenvinex.common.ui.gefwidgets.viewers.figures.TableFigure;
import net.fenvinex.common.ui.gefwidgets.viewers.models.TableModel;

import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class TablePart extends AbstractParentGraphicalEditPart
implements PropertyChangeListener {

	PropertyChangeListener itemWidthChangeListener = null;

	public TablePart() {
		// Built once so the same instance that activate adds is the one deactivate removes.
		itemWidthChangeListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				((TableFigure)getFigure()).setItemAreaWidth(((TableModel)getModel()).getItemsAreaWidth());
			}
		};
	}



	/** 
	 * Create the IFigure 
	 * @see org.eclipse.gef.EditPart#createFigure()
	 */
	protected IFigure createFigure() {
		TableFigure fig = new TableFigure();
		fig.setLayoutManager(new XYLayout());
		fig.addFigureListener(new FigureListener() {
			@Override
			public void figureMoved(IFigure source) {
				setChildrenConstraints();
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
	 * Activates the EditPart
	 * @see org.eclipse.gef.EditPart#activate()
	 */
	public void activate() {
		super.activate();
		((TableModel)getModel()).addPropertyChangeListener(TableModel.PROP_ITEM_AREA_WIDTH, itemWidthChangeListener);
		((TableFigure)getFigure()).setItemAreaWidth(((TableModel)getModel()).getItemsAreaWidth());
		// Places the rows once without waiting for a bounds change.
		setChildrenConstraints();	
	}

	/** 
	 * Deactivates the EditPart
	 * @see org.eclipse.gef.EditPart#deactivate()
	 */
	public void deactivate() {
		super.deactivate();
		((TableModel)getModel()).removePropertyChangeListener(TableModel.PROP_ITEM_AREA_WIDTH, itemWidthChangeListener);
	}

	void setChildrenConstraints() {
		int position = 0;
		for(Iterator i = getChildren().iterator(); i.hasNext(); ) {
			PrimaryItemPart part = (PrimaryItemPart)i.next();
			int itemHeights = ((TableModel)getModel()).getItemsHeights();
			int tableAreaWidth = getFigure().getBounds().width;
			// Row n sits at y = n * item height, e.g. height 40 puts the third child at y 80;
			// width is the figure's current width, so rows widen with the table.
			Rectangle constraint = new Rectangle(0, position++ * itemHeights, tableAreaWidth, itemHeights);
			setLayoutConstraint(part, part.getFigure(), constraint);
		}
	}

}
