/*
 * Lays out one row of the table: the figure shows the item text and the subsection labels, and the
 * subsection children are stacked top to bottom to the right of the item area. On activation the
 * row reads the table's item area width and keeps it current through a listener on the parent
 * table model, so setChildrenConstraints always uses the latest width. That layout reruns on every
 * bounds change of the figure and, through the base class, whenever the model's children change.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.editparts;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import net.fenvinex.common.ui.gefwidgets.viewers.figures.PrimaryItemFigure;
import net.fenvinex.common.ui.gefwidgets.viewers.models.ItemModel;
import net.fenvinex.common.ui.gefwidgets.viewers.models.TableModel;

import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class PrimaryItemPart extends AbstractParentGraphicalEditPart {

	protected IFigure createFigure() {
		ItemModel item = (ItemModel)getModel();
		PrimaryItemFigure fig = new PrimaryItemFigure();
		fig.setItemText(item.getItemText());

		// The labels come from the parent's model, so the parent must already be set and hold a
		// TableModel when the figure is built.
		fig.setSubsectionText(((TableModel)getParent().getModel()).getSubSections());
		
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

	@Override
	public void activate() {
		super.activate();

		// Reading the width here lets the first layout use the table's current value before any
		// change event fires.
		itemsAreaWidth = ((TableModel)getParent().getModel()).getItemsAreaWidth();
		itemWidthChangeListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				itemsAreaWidth = ((TableModel)getParent().getModel()).getItemsAreaWidth();
			}
		};
		((TableModel)getParent().getModel()).addPropertyChangeListener(TableModel.PROP_ITEM_AREA_WIDTH, itemWidthChangeListener);
	}

	/** 
	 * Deactivates the EditPart
	 */
	public void deactivate() {
		super.deactivate();

		((TableModel)getParent().getModel()).removePropertyChangeListener(TableModel.PROP_ITEM_AREA_WIDTH, itemWidthChangeListener);
	}


	/**
	 * Left edge of the subsection area in this figure's coordinates.
	 */
	int itemsAreaWidth = 0;
	PropertyChangeListener itemWidthChangeListener = null;


	void setChildrenConstraints() {
		Rectangle bounds = new Rectangle(getFigure().getBounds());
		// Subsections take the width after the item area: a row 500 wide with an item area of 120
		// gives x 120 and width 380.
		bounds.x = itemsAreaWidth;
		bounds.width = bounds.width - bounds.x;
		
		// Each subsection gets an equal share of the row height, e.g. 60 over three subsections
		// gives 20; an empty subsection array throws ArithmeticException here.
		bounds.height = bounds.height/((TableModel)getParent().getModel()).getSubSections().length;
		int position = 0;
		for(Iterator i = getChildren().iterator(); i.hasNext(); ) {
			SubsectionPart part = (SubsectionPart)i.next();
			int subsectionHeight = ((TableModel)getParent().getModel()).getItemsHeights();
			subsectionHeight = subsectionHeight/((TableModel)getParent().getModel()).getSubSections().length;
			Rectangle constraint = new Rectangle(bounds);
			// Children are placed in iteration order at y 0, 20, 40 and so on.
			constraint.y = position*bounds.height;
			position = position +1;
			setLayoutConstraint(part, part.getFigure(), constraint);
		}
	}

}
