/*
 * Labels SimpleGroupTO elements with their name for JFace table and list viewers. Column 0 carries
 * the name in the system colour with id 16, other columns stay empty, and every cell uses the bold
 * default font.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class GroupsTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	
	@Override public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}
	
	@Override public String getText(Object element) {
		
		// The cast is unchecked: a non-null element of another type throws ClassCastException, and
		// null gives "".
		if(element != null) return ((SimpleGroupTO)element).getName();
		else                return "";
	}
	
	@Override public String getColumnText(Object element, int columnIndex) {
		
		if(columnIndex == 0 && element != null) return ((SimpleGroupTO)element).getName();
		else                                    return "";
	}
	
	@Override public Color getForeground(Object element, int column) {
		
		  // Returning null for other columns leaves their colour to the viewer.
		  if (column == 0) return Display.getDefault().getSystemColor(16);
		  else return null;
	}
	
	@Override public Color getBackground(Object element, int column) { return null; }
	
	/**
	 * The font is fetched from the shared JFace font registry on each call, so this provider owns
	 * no font it would have to dispose.
	 */
	@Override public Font getFont(Object element, int column) { return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT); }
}
