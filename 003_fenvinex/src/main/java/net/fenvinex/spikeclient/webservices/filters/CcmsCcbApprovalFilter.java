/*
 * Viewer filter that keeps approvals, given as ids or CcmsCcbApprovalTO objects, whose id is in a
 * configured set.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcmsCcbApprovalFilter extends ViewerFilter {

  private Set<Long> ccmsCcbApprovalPkIds = null;

  private boolean strictFiltering = false;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    Long ccmsCcbApprovalPkId = null;
    if (element instanceof Long) {
      ccmsCcbApprovalPkId = (Long) element;
    } else if (element instanceof CcmsCcbApprovalTO) {
      ccmsCcbApprovalPkId = ((CcmsCcbApprovalTO) element).getId();
    }
    boolean strictMatch = (ccmsCcbApprovalPkIds != null && ccmsCcbApprovalPkIds.contains(ccmsCcbApprovalPkId));
    boolean lenientMatch = false;
    // The lenient check runs only with strict filtering off, and then a null or empty set shows
    // everything. Example: with set {1, 2}, id 3 is hidden even in lenient mode because the set is
    // non-empty. With strict filtering on, a null set hides everything.
    if (!strictMatch && !strictFiltering) {
      lenientMatch = ccmsCcbApprovalPkIds == null || ccmsCcbApprovalPkIds.isEmpty();
    }
    returnValue = strictMatch || lenientMatch;
    return returnValue;
  }

  public void setCcmsCcbApprovalPkIds(Set<Long> ccmsCcbApprovalPkIds) {
    this.ccmsCcbApprovalPkIds = ccmsCcbApprovalPkIds;
  }

  public void setStrictFiltering(boolean strictFiltering) {
    this.strictFiltering = strictFiltering;
  }

}
