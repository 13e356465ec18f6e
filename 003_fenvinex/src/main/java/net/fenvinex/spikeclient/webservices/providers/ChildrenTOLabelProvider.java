/*
 * Supplies text, colour and font for showing SimpleChildTO elements in a JFace table or list
 * viewer. Plain text and column 0 both read as first names, a space, then last name, and other
 * columns stay blank. Column 0 gets the system colour with id 16, and every cell uses the bold
 * default font.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ChildrenTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
	
	@Override public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}
	
	@Override public String getText(Object element) {
		
		// The cast is unchecked, so any non-null element that is not a SimpleChildTO throws
		// ClassCastException; null gives an empty string.
		if(element != null) return ((SimpleChildTO)element).getFirstNames() + " " + ((SimpleChildTO)element).getLastName();
		else                return "";
	}
	
	@Override public String getColumnText(Object element, int columnIndex) {
		
		// Only column 0 carries text: first names "X Y" and last name "Z" give "X Y Z".
		if(columnIndex == 0 && element != null) {
			
			if(((SimpleChildTO)element).isRegistrationActive() == null) return ((SimpleChildTO)element).getFirstNames() + " " + ((SimpleChildTO)element).getLastName();
			else                                                        return ((SimpleChildTO)element).getFirstNames() + " " + ((SimpleChildTO)element).getLastName();
		} else return "";
	}
	
	@Override public Color getForeground(Object element, int column) {
		
		  // Columns other than 0 return null, so the viewer keeps its own colour for them.
		  if (column == 0) return Display.getDefault().getSystemColor(16);
		  else return null;
	}
	
	@Override public Color getBackground(Object element, int column) { return null; }
	
	@Override public Font getFont(Object element, int column) { return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT); }
}
