/*
 * Keeps CCMS CCB approvals whose CCMS service id equals the one set through setCcmsServiceId, and
 * keeps every element while that id is null. Long elements are resolved as approval primary keys
 * through the client's approval map.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class CcbApprovalCcmsServiceFilter extends ViewerFilter
{
  private Long ccmsServiceId = null;

  @Override
  public boolean select(final Viewer viewer, final Object parentElement, final Object element)
  {
    CcmsCcbApprovalTO ccbApproval = null;
    if (element instanceof Long)
    {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      // Fetching the map can throw CoreException. That exception is swallowed, so ccbApproval
      // stays null and the element is hidden whenever a service id is set.
      try
      {
        Map<Long,CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
        Long ccbApprovalPkId = (Long)element;
        // A null map is treated like a missing key instead of failing the lookup.
        ccbApproval = ccbApprovalMap != null ? ccbApprovalMap.get(ccbApprovalPkId) : null;
      }
      catch (CoreException e)
      {
        // Ignore
      }
    }
    else if (element instanceof CcmsCcbApprovalTO)
    {
      ccbApproval = (CcmsCcbApprovalTO)element;
    }
    // equals is called on the filter's own id, so an approval whose service id is null simply
    // fails to match.
    boolean select = ccmsServiceId == null ||
                     (ccbApproval != null && ccmsServiceId.equals(ccbApproval.getCcmsServiceId()));
    return select;
  }

  public void setCcmsServiceId(final Long ccmsServiceId)
  {
    this.ccmsServiceId = ccmsServiceId;
  }
}
