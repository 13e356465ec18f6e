/*
 * Holds one table row: an arbitrary item object, its display text and its SubsectionModel
 * children, with change events inherited from AbstractParentModel.
 */
package net.fenvinex.common.ui.gefwidgets.viewers.models;

import net.fenvinex.common.ui.gefwidgets.TimeObject;

public class ItemModel extends AbstractParentModel<SubsectionModel>
{
	Object itemObject;
	TableModel parent;
	TimeObject[][] timeObjects;
	String itemText;
	
	public ItemModel(int nbSubsections, Object itemObject)
	{
		// Only the outer array is created, with nbSubsections null rows.
		timeObjects = new TimeObject[nbSubsections][];
		this.itemObject = itemObject;
	}
	
	public Object getItemObject()
	{
		return itemObject;
	}
	
	public void setItemText(String itemText)
	{
		this.itemText = itemText;
	}
	
	public String getItemText()
	{
		return itemText;
	}
}
