/*
 * Shows children whose id, taken from a Long or a SimpleChildTO, is in the set given by
 * setChildIds. With strict filtering off, a null or empty set shows everything.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ChildFilter extends ViewerFilter {

    /**
     * Held by reference, so later changes to the caller's set take effect on the next select call.
     */
    private Set<Long> childIds = null;
    private boolean strictFiltering = false;
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        boolean returnValue = false;
        Long childId = null;
        if (element instanceof Long) {
            childId = (Long)element;
        } else if (element instanceof SimpleChildTO) {
            childId = ((SimpleChildTO)element).getId();
        }
        boolean strictMatch = childIds != null && childIds.contains(childId);
        boolean lenientMatch = false;
        // With strict filtering on, a null or empty set matches nothing, so every element is
        // hidden.
        if (!strictMatch && !strictFiltering) {
            lenientMatch = childIds == null || childIds.isEmpty();
        }
        returnValue = strictMatch || lenientMatch;
        return returnValue;
    }

    public void setChildIds(Set<Long> childIds) {
        this.childIds = childIds;
    }

    public void setStrictFiltering(boolean strictFiltering) {
        this.strictFiltering = strictFiltering;
    }

}
