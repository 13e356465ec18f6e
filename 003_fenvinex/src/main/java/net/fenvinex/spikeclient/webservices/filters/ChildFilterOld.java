/*
 * Shows children whose id, taken from a Long or a SimpleChildTO, is in the set given by
 * setChildIds, and shows every element while that set is null or empty.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ChildFilterOld extends ViewerFilter {

    private Set<Long> childIds = null;
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        boolean returnValue = false;
        Long childId = null;
        if (element instanceof Long) {
            childId = (Long)element;
        } else if (element instanceof SimpleChildTO) {
            childId = ((SimpleChildTO)element).getId();
        }
        // With a non-empty set, an unsupported element type keeps a null id, which only matches if
        // the set holds null; the set is held by reference.
        if (childIds == null || childIds.isEmpty() || childIds.contains(childId)) {
            returnValue = true;
        }
        return returnValue;
    }

    public void setChildIds(Set<Long> childIds) {
        this.childIds = childIds;
    }

}
