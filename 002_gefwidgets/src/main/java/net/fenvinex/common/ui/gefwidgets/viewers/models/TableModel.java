package net.fenvinex.common.ui.gefwidgets.viewers.models;

import java.beans.PropertyChangeSupport;
import java.util.Calendar;

import net.fenvinex.common.ui.gefwidgets.adapters.HorizontalTimeTableAdapter;

/**
 * The Model of a way to display data like a schedule, a gantt diagramm.
 * Consists of ItemModels (defining the items along the left-hand side) and their
 * SubsectionModels holding TimeObjects (defining Lines used to represent time between two dates-time)
 */
public class TableModel extends AbstractParentModel<ItemModel> {
	
	protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	
	public static String PROP_ITEM_AREA_WIDTH = "PROP_ITEM_AREA_WIDTH";
	public static String PROP_RANGES = "PROP_RANGES";
	
	String[] subSections = new String[]{};

	/**
	 * Defaults in effect until changed: 300 for the items area width, 80 for item heights.
	 */
	int itemsAreaWidth = 300;
	
	int itemsHeights = 80;
	
	Calendar startDateTime;
	Calendar endDateTime;
	
	HorizontalTimeTableAdapter adapter;
	
	public int getItemsAreaWidth()
	{
		return itemsAreaWidth;
	}
	
	
	
	public int getItemsHeights() 
	{
		return itemsHeights;
	}
	
	public void setItemsAreaWidth(int itemsAreaWidth) 
	{
		int oldAreaWidth =  this.itemsAreaWidth;
		this.itemsAreaWidth = itemsAreaWidth;
		// Setting the current width again fires nothing, since equal old and new values are not
		// reported.
		firePropertyChange(PROP_ITEM_AREA_WIDTH, oldAreaWidth, itemsAreaWidth);
	}
	
	
	public String[] getSubSections() {
		return subSections;
	}
	
	public void setSubSections(String[] subSections) {
		// Stored by reference and fires no event, unlike the width and range setters.
		this.subSections = subSections;
	}
	
	public void setRanges(Calendar startDateTime, Calendar endDateTime)
	{
		this.startDateTime = startDateTime;
		this.endDateTime = endDateTime;
		// With both values null the event is always delivered; listeners read the new range
		// through the getters.
		firePropertyChange(PROP_RANGES, null, null);
	}
	
	public Calendar getStartDateTime() {
		return startDateTime;
	}
	
	public Calendar getEndDateTime() {
		return endDateTime;
	}
	
	
	public void setAdapter(HorizontalTimeTableAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public HorizontalTimeTableAdapter getAdapter()
	{
		return adapter;
	}
}
