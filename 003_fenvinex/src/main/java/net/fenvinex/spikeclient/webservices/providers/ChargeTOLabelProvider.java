/*
 * Supplies text, colour and font for table rows holding charge objects, plus a plain label for
 * other viewers. Column 0 shows the charge name, and column 1 shows one of two localised messages,
 * chosen by whether the charge is user-selectable. Other columns and non-charge elements are
 * blank. All cells use dark grey text, the default background and the bold default font, with no
 * images.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spikeclient.webservices.Messages;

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

public class ChargeTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element) {
        // Returns the name directly, so a charge with a null name gives null here, unlike column
        // 0, which turns it into the empty string.
        if (element != null && element instanceof ChargeTO) {
            return ((ChargeTO) element).getName();
        }
        return ""; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {
        String returnValue = ""; //$NON-NLS-1$

        if (element != null && element instanceof ChargeTO) {
            ChargeTO charge = (ChargeTO) element;

            switch (columnIndex) {
            case 0:
                returnValue = charge.getName() == null ? "" : charge.getName(); //$NON-NLS-1$
                break;

            case 1:
                // isUserSelectable gives a Boolean that can be null. Null and false both pick the
                // false message, so only a true value picks the true message, and the null test
                // keeps unboxing from failing.
                returnValue = (charge.isUserSelectable() != null && charge
                        .isUserSelectable()) ? Messages
                        .getString("net.fenvinex.spikeclient.webservices.charges.isSelectable.true") : Messages.getString("net.fenvinex.spikeclient.webservices.charges.isSelectable.false"); //$NON-NLS-1$ //$NON-NLS-2$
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
     * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
     */
    public Color getForeground(Object element, int column) {
        // Dark grey applies to every column here, unlike the charge-type provider, which colours
        // only column 0.
        return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
     */
    public Color getBackground(Object element, int column) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object , int)
     */
    public Font getFont(Object element, int column) {
        // The bold default font from the shared JFace registry is used for every cell.
        return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    }
}
