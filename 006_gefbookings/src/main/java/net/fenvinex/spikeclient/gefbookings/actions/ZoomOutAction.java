/*
 * Action that zooms the calendar out by calling its zoom method with false and 1, the counterpart
 * of ZoomInAction's true and 1.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;

import org.eclipse.jface.action.Action;

/**
 * Zoom out editor.
 *
 */
public class ZoomOutAction extends Action {
	private CCalendar calendar;

	public ZoomOutAction(CCalendar calendar) {
		super(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.zoomout.title")); //$NON-NLS-1$
		this.calendar = calendar;
		setToolTipText(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.zoomout.desc")); //$NON-NLS-1$
		setId(ZoomOutAction.class.getName());
	}

	public void run() {
		// Passes false and 1 unchanged to CCalendar.zoom.
		calendar.zoom(false, 1);
	}
}
