/*
 * Holds the TimeObjects of one subsection and records the owning ItemModel and the subsection's
 * position within it.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.models;

import net.fenvinex.common.ui.gefwidgets.TimeObject;

public class SubsectionModel extends AbstractParentModel<TimeObject>
{
	ItemModel parent;
	//index of this subsection
	int subsectionIndex;
	
	public SubsectionModel(int subsectionIndex, ItemModel parent)
	{
		this.parent = parent;
		this.subsectionIndex = subsectionIndex;
	}
	
	public ItemModel getParent()
	{
		return parent;
	}
	
	public int getSubsectionIndex()
	{
		return subsectionIndex;
	}
	
}
