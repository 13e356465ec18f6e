/*
 * Action that zooms the calendar in by calling its zoom method with true and 1; ZoomOutAction
 * makes the same call with false.
 */
package net.fenvinex.spikeclient.gefbookings.actions;

import net.fenvinex.spikeclient.gefbookings.CCalendar;
import net.fenvinex.spikeclient.gefbookings.Messages;

import org.eclipse.jface.action.Action;

/**
 * Zoom in editor.
 *
 */
public class ZoomInAction extends Action {
	private CCalendar calendar;

	public ZoomInAction(CCalendar calendar) {
		super(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.zoomin.title")); //$NON-NLS-1$
		this.calendar = calendar;
		setToolTipText(Messages.getString("net.fenvinex.spikeclient.gefbookings.actions.zoomin.desc")); //$NON-NLS-1$
		setId(ZoomInAction.class.getName());
	}

	public void run() {
		// The arguments true and 1 are passed unchanged to CCalendar.zoom.
		calendar.zoom(true, 1);
	}
}
