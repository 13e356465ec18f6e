/*
 * Labels SimpleChargeTO elements with their name for JFace viewers. Column 0 gets the name in the
 * system colour with id 16, and every cell uses the bold default font.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class SimpleChargeTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	
	@Override public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}
	
	@Override public String getText(Object element) {
		
		// The type check makes any non-charge element, null included, give an empty string instead
		// of throwing ClassCastException.
		if(element != null && element instanceof SimpleChargeTO) return ((SimpleChargeTO)element).getName();
		else                								 	 return "";
	}
	
	@Override public String getColumnText(Object element, int columnIndex) {
		
		String returnValue = "";
		
		// Columns other than 0 keep the empty default even for a valid charge.
		if(columnIndex == 0 && element != null && element instanceof SimpleChargeTO) returnValue = ((SimpleChargeTO)element).getName();
		
		return returnValue;
	}
	
	@Override public Color getForeground(Object element, int column) {
		
		  // Any other column returns null, so its colour is left to the viewer.
		  if (column == 0) return Display.getDefault().getSystemColor(16);
		  else return null;
	}
	
	@Override public Color getBackground(Object element, int column) { return null; }
	
	@Override public Font getFont(Object element, int column) { return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT); }
}
