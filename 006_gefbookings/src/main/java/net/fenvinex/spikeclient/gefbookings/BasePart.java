/*
 * Base edit part that listens to its CalendarModel while active. activate registers it after
 * super.activate has run, and deactivate removes it from the model and the figure before
 * super.deactivate. The isActive checks make repeated calls do nothing, so it is never registered
 * twice.
 */
package net.fenvinex.spikeclient.gefbookings;

import java.beans.PropertyChangeListener;

import net.fenvinex.spikeclient.gefbookings.models.CalendarModel;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Base of the calendar's edit part: it is a PropertyChangeListener, so it can listen to its figure
 * and its model, and it listens to its CalendarModel while it is active.
 */
public abstract class BasePart extends AbstractGraphicalEditPart implements
		PropertyChangeListener {

	public void activate() {
		if (isActive())
			return;
		super.activate();
		((CalendarModel) getModel()).addPropertyChangeListener(this);
	}

	public void deactivate() {
		if (!isActive())
			return;
		((CalendarModel) getModel()).removePropertyChangeListener(this);
		getFigure().removePropertyChangeListener(this);
		super.deactivate();
	}
}
