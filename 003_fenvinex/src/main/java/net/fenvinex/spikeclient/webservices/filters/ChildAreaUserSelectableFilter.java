/*
 * Shows a child area when its entry in a private copy of the given map is enabled, or when its
 * String id is in the excluded set. ChildAreaTO elements are resolved by id through that copy, not
 * read directly.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ChildAreaUserSelectableFilter extends ViewerFilter {

    private final Set<String> excludedIds = new HashSet<String>();
    private final Map<String, ChildAreaTO> map;

    public ChildAreaUserSelectableFilter(Map<String, ChildAreaTO> childAreasMap) {
        super();
        // The copy keeps later changes to the caller's map out of the filter; a null map throws
        // here.
        map = new HashMap<String, ChildAreaTO>(childAreasMap.size(), 1);
        map.putAll(childAreasMap);
    }
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        String id = null;
        if (element instanceof String) {
            id = (String)element;
        } else if (element instanceof ChildAreaTO) {
            id = ((ChildAreaTO)element).getId();
        }
        ChildAreaTO childArea = id == null ? null : map.get(id);
        // A null or false enabled flag, or an id missing from the copy, hides the area unless its
        // id is excluded.
        boolean userSelectable = childArea != null && Boolean.TRUE.equals(childArea.isEnabled());
        boolean returnValue = userSelectable || excludedIds.contains(id);
        return returnValue;
    }

    public Set<String> getExcludedIds() {
        return excludedIds;
    }

    public Map<String, ChildAreaTO> getMap() {
        return map;
    }
}
