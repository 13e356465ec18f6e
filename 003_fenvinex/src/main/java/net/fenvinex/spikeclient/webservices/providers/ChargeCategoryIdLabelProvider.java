/*
 * Resolves a Long key to the description of the matching charge-category object in a map, so a
 * JFace viewer holding ids can show readable text. The map is set at construction and can be
 * swapped with the setter, and getImage always returns null.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ChargeCategoryIdLabelProvider extends LabelProvider {
    private Map<Long, ChargeCategoryTO> chargeCategoryMap;

    public ChargeCategoryIdLabelProvider(Map<Long, ChargeCategoryTO> chargeCategoryMap) {
        this.chargeCategoryMap = chargeCategoryMap;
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
        ChargeCategoryTO chargeCategory;

        // A null map, a null or non-Long element, or a Long not present in the map all leave the
        // empty string. For example, an Integer 5 never matches even if the map holds 5L.
        if (chargeCategoryMap != null && element != null) {
            if (element instanceof Long) {
                chargeCategory = chargeCategoryMap.get(element);
                if (chargeCategory != null) {
                    returnValue = chargeCategory.getDescription();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param chargeCategoryMap
     *            the chargeCategory Map
     */
    public void setChargeCategoryMap(Map<Long, ChargeCategoryTO> chargeCategoryMap) {
        this.chargeCategoryMap = chargeCategoryMap;
    }
}
