/*
 * Viewer filter that keeps approvals whose CCMS service id is in a set. The set is final, starts
 * empty and is exposed by getCcmsServiceIds, so callers fill it in place. Strict filtering starts
 * true, so the filter hides everything until ids are added or strictness is turned off.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcbApprovalCcmsServicesFilter extends ViewerFilter {

  private final Set<Long> ccmsServiceIds = new HashSet<Long>();

  private boolean strictFiltering = true;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    CcmsCcbApprovalTO ccbApproval = null;
    if (element instanceof Long) {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      // A CoreException is swallowed, leaving ccbApproval null. With strict filtering on, such an
      // element is hidden.
      try {
        Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
        Long ccbApprovalPkId = (Long) element;
        ccbApproval = ccbApprovalMap != null ? ccbApprovalMap.get(ccbApprovalPkId) : null;
      } catch (CoreException e) {
      }
    } else if (element instanceof CcmsCcbApprovalTO) {
      ccbApproval = (CcmsCcbApprovalTO) element;
    }
    // Example: with set {2}, an approval with service 2 is shown and one with service 3 is hidden.
    // With an empty set and strict filtering off, every element is shown, even unresolved ids.
    boolean select = (ccmsServiceIds.isEmpty() && !strictFiltering) 
        || (ccbApproval != null && ccmsServiceIds.contains(ccbApproval.getCcmsServiceId()));
    return select;
  }

  public Set<Long> getCcmsServiceIds() {
    return ccmsServiceIds;
  }

  public boolean isStrictFiltering() {
    return strictFiltering;
  }

  public void setStrictFiltering(boolean strictFiltering) {
    this.strictFiltering = strictFiltering;
  }

}
