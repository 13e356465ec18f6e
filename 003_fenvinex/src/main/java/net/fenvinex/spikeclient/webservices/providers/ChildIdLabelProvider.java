/*
 * Resolves a Long key to the display name of the matching child object in a map, for a JFace
 * viewer that stores child ids. The map is set at construction and may be replaced through the
 * setter.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ChildIdLabelProvider extends LabelProvider {
    private Map<Long, SimpleChildTOImpl> childMap;

    public ChildIdLabelProvider(Map<Long, SimpleChildTOImpl> childMap) {
        this.childMap = childMap;
    }

    public Image getImage(Object element) {
        return null;
    }

    @Override
    public String getText(Object element) {
        String returnValue = "";
        SimpleChildTOImpl child;

        // A null map, a null or non-Long element, or a key missing from the map leaves the empty
        // string.
        if (childMap != null && element != null) {
            if (element instanceof Long) {
                child = childMap.get(element);
                if (child != null) {
                    returnValue = child.getDisplayName();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param childMap
     *            the child Map
     */
    public void setChildMap(Map<Long, SimpleChildTOImpl> childMap) {
        this.childMap = childMap;
    }
}
