/*
 * Supplies text, colour and font for a table of charge-type objects, and a plain label through
 * getText. Only column 0 has content: the charge type's name in dark grey. Other columns are blank
 * with the default foreground, though the bold font applies to every column.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ChargeTypeTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider,
        ITableFontProvider {

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ITableLabelProvider.getColumnImage(java.lang
     * .Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element) {
    	// Elements that are not charge-type objects, null included, give the empty string. A null
    	// name is returned as null.
    	if ((element != null) && (element instanceof ChargeTypeTO)){
    		return ((ChargeTypeTO)element).getName();
    	}
    	return "";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ITableLabelProvider.getColumnText(java.lang
     * .Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {
        String returnValue = ""; //$NON-NLS-1$

        // Text appears only in column 0. For example, column 1 of a charge-type row stays the
        // empty string.
        if (columnIndex == 0 && element != null && element instanceof ChargeTypeTO) {
        	returnValue = ((ChargeTypeTO) element).getName();
        }

        return returnValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang
     * .Object, int)
     */
    public Color getForeground(Object element, int column) {
    	// Returning null for other columns leaves the viewer's default foreground in place.
    	if (column == 0) {
    		return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
    	} else {
    		return null;
    	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang
     * .Object, int)
     */
    public Color getBackground(Object element, int column) {
        // A null background keeps the default for every cell.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object
     * , int)
     */
    public Font getFont(Object element, int column) {
        // Every column, blank ones included, gets the bold default font from the JFace registry.
        return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    }
}
