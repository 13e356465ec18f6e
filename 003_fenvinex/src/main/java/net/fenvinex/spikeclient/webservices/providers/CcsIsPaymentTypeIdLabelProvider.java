/*
 * Resolves a String key to the description of the matching payment-type object in a map, giving a
 * JFace viewer readable text for stored ids. The map comes from the constructor or the setter, and
 * getImage always returns null, so no icon is drawn.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcsIsPaymentTypeIdLabelProvider extends LabelProvider {
    private Map<String, CcsIsPaymentTypeTO> ccsIsPaymentTypeMap;

    public CcsIsPaymentTypeIdLabelProvider(Map<String, CcsIsPaymentTypeTO> ccsIsPaymentTypeMap) {
        this.ccsIsPaymentTypeMap = ccsIsPaymentTypeMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element) {
        String returnValue = ""; //$NON-NLS-1$
        CcsIsPaymentTypeTO ccsIsPaymentType;

        // The lookup runs only when the map is non-null and the element is a String. Every other
        // case, and a key with no entry, keeps the empty string.
        if (ccsIsPaymentTypeMap != null && element != null) {
            if (element instanceof String) {
                ccsIsPaymentType = ccsIsPaymentTypeMap.get(element);
                if (ccsIsPaymentType != null) {
                    // A null description is passed through unchanged.
                    returnValue = ccsIsPaymentType.getDescription();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param ccsIsPaymentTypeMap
     *            the ccsIsPaymentType Map
     */
    public void setCcsIsPaymentTypeMap(Map<String, CcsIsPaymentTypeTO> ccsIsPaymentTypeMap) {
        this.ccsIsPaymentTypeMap = ccsIsPaymentTypeMap;
    }
}
