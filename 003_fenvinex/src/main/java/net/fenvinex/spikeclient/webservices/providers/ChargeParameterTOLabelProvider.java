/*
 * Supplies text, colour and font for table rows that hold charge-parameter objects. Only the first
 * column gets text, the effective-from date in medium form. Other columns, and rows that are not
 * charge-parameter objects, are blank. Every cell is dark grey and bold, with the default
 * background and no image.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.text.DateFormat;

import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spikeclient.DateFormatFactory;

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

public class ChargeParameterTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider,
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
        // Every element gives null here; the table text comes from getColumnText instead.
        return null;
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

        if (element != null && element instanceof ChargeParameterTO) {
            ChargeParameterTO chargeParameter = (ChargeParameterTO) element;

            switch (columnIndex) {
            case 0:
                // A missing effective-from date leaves the first column blank.
                if (chargeParameter.getEffectiveFromDate() != null) {
                    // The formatter is requested in medium style for the time zone carried by the
                    // date value itself, and is then given that same value converted to a Date.
                    returnValue = DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                    		chargeParameter.getEffectiveFromDate().toGregorianCalendar().getTimeZone()
                            ).format(chargeParameter.getEffectiveFromDate().toGregorianCalendar().getTime());
                }
                break;

            default:
                break;
            }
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
        // Every cell, whatever its element or column, uses the system dark grey. System colours
        // are owned by the Display and must not be disposed by this provider.
        return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang
     * .Object, int)
     */
    public Color getBackground(Object element, int column) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object
     * , int)
     */
    public Font getFont(Object element, int column) {
        // The bold variant of the default font comes from the shared JFace font registry, which
        // owns it, so it must not be disposed here.
        return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    }
}
