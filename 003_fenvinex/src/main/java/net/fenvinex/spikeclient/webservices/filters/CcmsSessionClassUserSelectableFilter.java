/*
 * Shows a session class in a JFace viewer when its entry in a private copy of the lookup map is
 * flagged user-selectable, or when its id is in the excluded-id set. Elements may be Long ids or
 * CcmsSessionClassTO objects, and an object is looked up by its id, so the copy's entry decides,
 * not the passed object.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcmsSessionClassUserSelectableFilter extends ViewerFilter {

    private final Set<Long> excludedCcmsSessionClassIds = new HashSet<Long>();
    private final Map<Long, CcmsSessionClassTO> ccmsSessionClassMap;

    public CcmsSessionClassUserSelectableFilter(Map<Long, CcmsSessionClassTO> ccmsSessionClassMap) {
        super();
        // Copies the given map with exact capacity and load factor 1, so later changes to the
        // caller's map are not seen; a null map throws here.
        this.ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>(ccmsSessionClassMap.size(), 1);
        this.ccmsSessionClassMap.putAll(ccmsSessionClassMap);
    }
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        Long id = null;
        if (element instanceof Long) {
            id = (Long)element;
        } else if (element instanceof CcmsSessionClassTO) {
            id = ((CcmsSessionClassTO)element).getId();
        }
        CcmsSessionClassTO sessionClass = id == null ? null : ccmsSessionClassMap.get(id);
        boolean userSelectable = sessionClass != null && Boolean.TRUE.equals(sessionClass.isUserSelectable());
        // The excluded set overrides the flag: an id in it is shown even when it is absent from
        // the map or not selectable.
        boolean returnValue = userSelectable || excludedCcmsSessionClassIds.contains(id);
        return returnValue;
    }

    public Set<Long> getExcludedCcmsSessionClassIds() {
        return excludedCcmsSessionClassIds;
    }

    public Map<Long, CcmsSessionClassTO> getCcmsSessionClassMap() {
        return ccmsSessionClassMap;
    }
}
