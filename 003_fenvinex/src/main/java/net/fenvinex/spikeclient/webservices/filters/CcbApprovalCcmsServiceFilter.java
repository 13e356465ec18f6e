/*
 * Viewer filter that keeps CcmsCcbApprovalTO entries belonging to one CCMS service id. Ids are
 * resolved through the client's approval map.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcbApprovalCcmsServiceFilter extends ViewerFilter {

  private Long ccmsServiceId = null;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    CcmsCcbApprovalTO ccbApproval = null;
    if (element instanceof Long) {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      // A CoreException from fetching the map is swallowed and leaves ccbApproval null. The
      // element is then hidden whenever a service id is set.
      try {
        Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
        Long ccbApprovalPkId = (Long) element;
        ccbApproval = ccbApprovalMap != null ? ccbApprovalMap.get(ccbApprovalPkId) : null;
      } catch (CoreException e) {
      }
    } else if (element instanceof CcmsCcbApprovalTO) {
      ccbApproval = (CcmsCcbApprovalTO) element;
    }
    // A null service id shows everything. Otherwise the approval must be found and carry an equal
    // service id.
    boolean select = ccmsServiceId == null || (ccbApproval != null && ccmsServiceId.equals(ccbApproval.getCcmsServiceId()));
    return select;
  }

  public void setCcmsServiceId(Long ccmsServiceId) {
    this.ccmsServiceId = ccmsServiceId;
  }
}
