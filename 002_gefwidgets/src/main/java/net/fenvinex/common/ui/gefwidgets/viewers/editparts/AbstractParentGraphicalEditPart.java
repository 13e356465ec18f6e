package net.fenvinex.common.ui.gefwidgets.viewers.editparts;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import net.fenvinex.common.ui.gefwidgets.viewers.models.AbstractParentModel;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * An abstract EditPart that is used as a parent of other EditParts.
 * This class refreshes its children and calls setChildrenConstraints()
 * when it receives a PropertyChange.
 */
public abstract class AbstractParentGraphicalEditPart extends AbstractGraphicalEditPart
implements PropertyChangeListener {
	
	
	/** 
	 * Activates the EditPart
	 */
	public void activate() {
		// Returning early keeps a second activate call from running super.activate again, so
		// callers may activate more than once.
		if(isActive())
			return;
		super.activate();
		((AbstractParentModel)getModel()).addPropertyChangeListener(AbstractParentModel.PROP_CHILDREN, this);
	}
	
	
	/** 
	 * Deactivates the EditPart
	 */
	public void deactivate() {
		// Deactivation gets the same guard, so a part that is already inactive is left as it is.
		if(!isActive())
			return;
		((AbstractParentModel)getModel()).removePropertyChangeListener(AbstractParentModel.PROP_CHILDREN, this);
		super.deactivate();
	}


	/**
	 * The model must be an AbstractParentModel, otherwise this cast throws ClassCastException.
	 */
	protected List getModelChildren() {
		return ((AbstractParentModel)getModel()).getChildren();
	}
	
	/**
	 * Needs to set the constraints of children.
	 */
	abstract void setChildrenConstraints();

	
//	 otherwise changes wont happen to your children
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Children are refreshed first, so children added by this event also receive constraints.
		refreshChildren();
		setChildrenConstraints();
	}
	
}
