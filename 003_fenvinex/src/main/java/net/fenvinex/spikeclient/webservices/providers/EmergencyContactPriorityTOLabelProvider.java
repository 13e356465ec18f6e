/*
 * Labels emergency-contact priorities in a JFace viewer. Callers fill the map returned by
 * getContactPriorityMap with priority numbers and their names. getText turns an Integer priority
 * into its name, while table cells show String elements unchanged. Column 0 gets the system colour
 * with id 16, and every cell uses the bold default font.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class EmergencyContactPriorityTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
	
	/**
	 * Starts empty and can be filled only through the reference the getter returns, so lookups
	 * find nothing until the caller adds entries.
	 */
	private final Map<Integer, String> contactPriorityMap = new HashMap<Integer, String>();
	
	public Map<Integer, String> getContactPriorityMap() { return contactPriorityMap; }
	
	@Override public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}
	
	@Override public String getText(Object element) {
		
		String returnValue = "";
		
		// A priority missing from the map yields null here rather than the empty default.
		if(element != null && element instanceof Integer) returnValue = contactPriorityMap.get((Integer)element);
		
		return returnValue;
	}
	
	@Override public String getColumnText(Object element, int columnIndex) {
		
		String returnValue = "";
		
		if(columnIndex == 0 && element != null && element instanceof String) returnValue = (String)element;
		
		return returnValue;
	}
	
	
	@Override public Color getForeground(Object element, int column) {
		
		  if (column == 0) return Display.getDefault().getSystemColor(16);
		  else return null;
	}
	
	@Override public Color getBackground(Object element, int column) { return null; }
	
	@Override public Font getFont(Object element, int column) { return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT); }
}
