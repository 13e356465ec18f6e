/*
 * Check-box action that shows or hides the grid on the calendar figure of every given viewer. The
 * constructor checks it and runs it once, so grids start visible.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import net.fenvinex.spikeclient.gefbookings.Messages;
import net.fenvinex.spikeclient.gefbookings.figures.CalendarFigure;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;

public class ShowGridAction extends Action  {
	
	private GraphicalViewer[] viewers;

	/**
	 * Each viewer's contents must be a GraphicalEditPart whose figure is a CalendarFigure, or the
	 * casts in run throw.
	 */
	public ShowGridAction(GraphicalViewer[] viewers) {
		super(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.grid.title"), AS_CHECK_BOX); //$NON-NLS-1$
		this.viewers = viewers;
		setToolTipText(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.grid.desc")); //$NON-NLS-1$
		setId(ShowGridAction.class.getName());

		setChecked(true);
		// Applies the initial checked state at once, so grids are visible before the user first
		// toggles the action.
		run();
	}

	public void run() {
		// isChecked already holds the new state when run is called from the check box, so the
		// loops apply that state.
		if (isChecked()) {
			for (int i = 0; i < viewers.length; i++) {
				((CalendarFigure)((GraphicalEditPart)viewers[i].getContents()).getFigure()).setGridVisible(true);
			}
		} else {
			for (int i = 0; i < viewers.length; i++) {
				((CalendarFigure)((GraphicalEditPart)viewers[i].getContents()).getFigure()).setGridVisible(false);
			}
		}
	}
}
