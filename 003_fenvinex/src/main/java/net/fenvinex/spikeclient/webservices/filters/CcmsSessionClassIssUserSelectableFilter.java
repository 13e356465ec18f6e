/*
 * Viewer filter that keeps session classes whose isIssUserSelectable flag is true, looked up by id
 * in a private copy of the given map.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcmsSessionClassIssUserSelectableFilter extends ViewerFilter {

  private final Set<Long> excludedCcmsSessionClassIds = new HashSet<Long>();

  private final Map<Long, CcmsSessionClassTO> ccmsSessionClassMap;

  public CcmsSessionClassIssUserSelectableFilter(Map<Long, CcmsSessionClassTO> ccmsSessionClassMap) {
    // The copy has a capacity equal to the source size and a load factor of 1.0. Later changes to
    // the caller's map do not reach the filter, and a null map throws NullPointerException.
    this.ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>(ccmsSessionClassMap.size(), 1.0f);
    this.ccmsSessionClassMap.putAll(ccmsSessionClassMap);
  }

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    Long id = null;
    if (element instanceof Long) {
      id = (Long) element;
    } else if (element instanceof CcmsSessionClassTO) {
      id = ((CcmsSessionClassTO) element).getId();
    }
    CcmsSessionClassTO sessionClass = id == null ? null : ccmsSessionClassMap.get(id);
    // Boolean.TRUE.equals treats a null flag as false, and an id absent from the map also yields
    // false.
    boolean userSelectable = sessionClass != null && Boolean.TRUE.equals(sessionClass.isIssUserSelectable());
    // Ids in excludedCcmsSessionClassIds pass even when they are not selectable. Elements of
    // another type carry a null id and pass only if null was added to that set.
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
