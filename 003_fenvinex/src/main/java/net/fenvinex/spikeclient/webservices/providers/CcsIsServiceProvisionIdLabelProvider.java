/*
 * Turns a String key into the description of the matching service-provision object for display in
 * a JFace viewer. The lookup map is supplied at construction and can be replaced with the setter,
 * which affects labels computed afterwards. Images are never supplied.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcsIsServiceProvisionIdLabelProvider extends LabelProvider {
    private Map<String, CcsIsServiceProvisionTO> ccsIsServiceProvisionMap;

    public CcsIsServiceProvisionIdLabelProvider(Map<String, CcsIsServiceProvisionTO> ccsIsServiceProvisionMap) {
        this.ccsIsServiceProvisionMap = ccsIsServiceProvisionMap;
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
        CcsIsServiceProvisionTO ccsIsServiceProvision;

        // For example, a Long element or a String missing from the map both fall through to the
        // empty string, as does any call made while the map is null.
        if (ccsIsServiceProvisionMap != null && element != null) {
            if (element instanceof String) {
                ccsIsServiceProvision = ccsIsServiceProvisionMap.get(element);
                if (ccsIsServiceProvision != null) {
                    // The description is returned without a null check, so a null description
                    // gives a null label.
                    returnValue = ccsIsServiceProvision.getDescription();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param ccsIsServiceProvisionMap
     *            the ccsIsServiceProvision Map
     */
    public void setCcsIsServiceProvisionMap(Map<String, CcsIsServiceProvisionTO> ccsIsServiceProvisionMap) {
        this.ccsIsServiceProvisionMap = ccsIsServiceProvisionMap;
    }
}
