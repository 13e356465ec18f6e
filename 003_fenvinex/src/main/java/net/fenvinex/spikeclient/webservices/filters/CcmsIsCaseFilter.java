/*
 * Viewer filter that keeps CcmsIsCaseTO entries, given as ids or objects, whose id is in a
 * configured set.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcmsIsCaseFilter extends ViewerFilter {

  private Set<Long> ccmsIsCaseIds = null;

  private boolean strictFiltering = false;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    Long ccmsIsCase = null;
    if (element instanceof Long) {
      ccmsIsCase = (Long) element;
    } else if (element instanceof CcmsIsCaseTO) {
      ccmsIsCase = ((CcmsIsCaseTO) element).getId();
    }
    boolean strictMatch = (ccmsIsCaseIds != null && ccmsIsCaseIds.contains(ccmsIsCase));
    boolean lenientMatch = false;
    // With strict filtering off, a null or empty set shows everything. With it on, only listed ids
    // pass. Example: with set {4}, id 5 is hidden in either mode.
    if (!strictMatch && !strictFiltering) {
      lenientMatch = ccmsIsCaseIds == null || ccmsIsCaseIds.isEmpty();
    }
    returnValue = strictMatch || lenientMatch;
    return returnValue;
  }

  public void setCcmsIsCaseIds(Set<Long> ccmsIsCaseIds) {
    this.ccmsIsCaseIds = ccmsIsCaseIds;
  }

  public void setStrictFiltering(boolean strictFiltering) {
    this.strictFiltering = strictFiltering;
  }

}
