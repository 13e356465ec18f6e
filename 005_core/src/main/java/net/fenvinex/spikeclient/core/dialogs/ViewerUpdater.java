/*
 * Replaces the group dialog's table input with a new list, and GroupsSearchDialog hands it to
 * Display.syncExec so the change runs on the UI thread.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.List;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

class ViewerUpdater implements Runnable
{
	public List<SimpleGroupTOImpl>		newGroupsList;

	final GroupsSearchDialog	dialog;

	ViewerUpdater(GroupsSearchDialog dialog, List newGroupsList)
	{
		this.dialog = dialog;
		this.newGroupsList = newGroupsList;
	}

	@Override
	public void run()
	{
		// setInput rebuilds the table from the new list and applies the dialog's name filter
		// again.
		dialog.viewer.setInput(newGroupsList);
	}

}
