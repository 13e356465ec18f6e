/*
 * Maps a Long id to the description of the matching session-class object for a JFace viewer. The
 * lookup map is given at construction or replaced through the setter, and images are never
 * supplied, so only text is shown.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsSessionClassIdLabelProvider extends LabelProvider {
    private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap;

    public CcmsSessionClassIdLabelProvider(Map<Long, CcmsSessionClassTO> ccmsSessionClassMap) {
        this.ccmsSessionClassMap = ccmsSessionClassMap;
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
        CcmsSessionClassTO ccmsSessionClass;

        // A null map, a null or non-Long element, or a key with no entry in the map leaves the
        // empty string. For example, an Integer 3 fails the instanceof test even if the map holds
        // 3L.
        if (ccmsSessionClassMap != null && element != null) {
            if (element instanceof Long) {
                ccmsSessionClass = ccmsSessionClassMap.get(element);
                if (ccmsSessionClass != null) {
                    returnValue = ccmsSessionClass.getDescription();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param ccmsSessionClassMap
     *            the ccmsSessionClassMap to set
     */
    public void setCcmsSessionClassMap(Map<Long, CcmsSessionClassTO> ccmsSessionClassMap) {
        this.ccmsSessionClassMap = ccmsSessionClassMap;
    }
}
