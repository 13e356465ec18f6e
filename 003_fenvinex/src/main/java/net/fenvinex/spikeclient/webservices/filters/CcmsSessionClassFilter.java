/*
 * Viewer filter that keeps CcmsSessionClassTO entries, given as ids or objects, whose id is in a
 * configured set.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcmsSessionClassFilter extends ViewerFilter {

  private Set<Long> ccmsSessionClassIds = null;

  private boolean strictFiltering = false;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    Long ccmsSessionClass = null;
    if (element instanceof Long) {
      ccmsSessionClass = (Long) element;
    } else if (element instanceof CcmsSessionClassTO) {
      ccmsSessionClass = ((CcmsSessionClassTO) element).getId();
    }
    // Elements of any other type leave the id null before this lookup.
    boolean strictMatch = (ccmsSessionClassIds != null && ccmsSessionClassIds.contains(ccmsSessionClass));
    boolean lenientMatch = false;
    // Leniency applies only with strict filtering off. Then a null or empty set shows everything.
    // Example: with set {1}, id 2 is hidden in both modes, and an empty set hides all only when
    // strict.
    if (!strictMatch && !strictFiltering) {
      lenientMatch = ccmsSessionClassIds == null || ccmsSessionClassIds.isEmpty();
    }
    returnValue = strictMatch || lenientMatch;
    return returnValue;
  }

  public void setCcmsSessionClassIds(Set<Long> ccmsSessionClassIds) {
    this.ccmsSessionClassIds = ccmsSessionClassIds;
  }

  public void setStrictFiltering(boolean strictFiltering) {
    this.strictFiltering = strictFiltering;
  }

}
