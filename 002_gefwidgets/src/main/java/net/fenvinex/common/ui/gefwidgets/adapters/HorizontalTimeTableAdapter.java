/*
 * Supplies the table's rows: setInput calls getListItem once, then getItemText for each item and
 * getTimeObjects for each item and each subsection index in turn.
 */
package net.fenvinex.common.ui.gefwidgets.adapters;

import net.fenvinex.common.ui.gefwidgets.TimeObject;
import net.fenvinex.common.ui.gefwidgets.commands.CreateCommand;
import net.fenvinex.common.ui.gefwidgets.commands.EditTimeObjectCommand;

/**
 * This is the adapter for input from Viewer.
 * <p>
 */
public interface HorizontalTimeTableAdapter {
	
	public Object[] getListItem(Object input);

	/**
	 * subsectionIndex runs from 0 to the subsection count minus one, and the result is read by its
	 * length.
	 */
	public TimeObject[] getTimeObjects(Object item, int subsectionIndex);

	public String getItemText(Object item);

	public EditTimeObjectCommand getEditCommand(TimeObject timeobject);
	
	public CreateCommand getCreateCommand(int subsection, Object primaryItemObject);

}
