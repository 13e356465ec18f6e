/*
 * Labels String keys with the case id of the matching case object in a map, for a JFace viewer
 * that holds keys rather than objects. The map is set at construction and may be replaced with the
 * setter, and each getText call reads the current map.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcsIsCaseTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcsIsCasePkIdLabelProvider extends LabelProvider {
    private Map<String, CcsIsCaseTO> ccsIsCaseMap;

    public CcsIsCasePkIdLabelProvider(Map<String, CcsIsCaseTO> ccsIsCaseMap) {
        this.ccsIsCaseMap = ccsIsCaseMap;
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
        CcsIsCaseTO ccsIsCase;

        // A null map, a null or non-String element, or a key absent from the map all give the
        // empty string.
        if (ccsIsCaseMap != null && element != null) {
            if (element instanceof String) {
                ccsIsCase = ccsIsCaseMap.get(element);
                if (ccsIsCase != null) {
                    // The label is the case id held in the found object, not the map key used to
                    // find it.
                    returnValue = ccsIsCase.getIsCaseId();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param ccsIsCaseMap
     *            the ccsIsCase Map
     */
    public void setCcsIsCaseMap(Map<String, CcsIsCaseTO> ccsIsCaseMap) {
        this.ccsIsCaseMap = ccsIsCaseMap;
    }
}
