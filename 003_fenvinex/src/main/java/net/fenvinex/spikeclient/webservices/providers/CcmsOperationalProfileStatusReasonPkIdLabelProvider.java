/*
 * Turns a Long key into the description of the matching status-reason object in a map, so a JFace
 * viewer can show it. The map comes in through the constructor and can be swapped later with the
 * setter. getText reads whichever map is current when it is called, and no image is ever supplied.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusReasonTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsOperationalProfileStatusReasonPkIdLabelProvider extends LabelProvider {
    private Map<Long, CcmsOperationalProfileStatusReasonTO> ccmsOperationalProfileStatusReasonMap;

    public CcmsOperationalProfileStatusReasonPkIdLabelProvider(Map<Long, CcmsOperationalProfileStatusReasonTO> ccmsOperationalProfileStatusReasonMap) {
        this.ccmsOperationalProfileStatusReasonMap = ccmsOperationalProfileStatusReasonMap;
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
        CcmsOperationalProfileStatusReasonTO ccmsOperationalProfileStatusReason;

        // A null map, or any element that is not a Long (null included, since instanceof is false
        // for null), skips the lookup and keeps the empty string. A Long with no entry in the map
        // also gives the empty string.
        if (ccmsOperationalProfileStatusReasonMap != null && element instanceof Long) {
            ccmsOperationalProfileStatusReason = ccmsOperationalProfileStatusReasonMap.get(element);
            if (ccmsOperationalProfileStatusReason != null) {
                // The description is returned as it stands, so a null description gives a null
                // label rather than the empty string.
                returnValue = ccmsOperationalProfileStatusReason.getDescription();
            }
        }

        return returnValue;
    }

    /**
     * @param ccmsOperationalProfileStatusReasonMap
     *            the ccmsOperationalProfileStatusReasonMap to set
     */
    public void setCcmsOperationalProfileStatusReasonMap(Map<Long, CcmsOperationalProfileStatusReasonTO> ccmsOperationalProfileStatusReasonMap) {
        this.ccmsOperationalProfileStatusReasonMap = ccmsOperationalProfileStatusReasonMap;
    }
}
