/*
 * Viewer filter that keeps accounts belonging to one administration unit. Elements may be account
 * ids, looked up in the client's simple account map, or SimpleAccountTO objects.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AccountAdminUnitFilter extends ViewerFilter {

  private Long administrationUnitId = null;

  private boolean strictFiltering = false;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    SimpleAccountTO account = null;
    if (element instanceof Long) {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      Map<Long, SimpleAccountTOImpl> accountMap = wsClient.getSimpleAccountsMap();
      Long accountId = (Long) element;
      // An id absent from the map leaves account null.
      account = accountMap.get(accountId);

    } else if (element instanceof SimpleAccountTO) {

      account = (SimpleAccountTO) element;
    }
    // A comparison happens only when the unit, the account and the account's unit are all known.
    // Example: with unit 3 set, an account in unit 4 is hidden whatever the strictness. An unknown
    // id is shown only when strict filtering is off.
    if (administrationUnitId != null && account != null && account.getAdministrationUnitId() != null) {
      returnValue = account.getAdministrationUnitId().equals(administrationUnitId);
    } else {
      returnValue = !strictFiltering;
    }
    return returnValue;
  }

  public void setAdministrationUnitId(Long administrationUnitId) {
    this.administrationUnitId = administrationUnitId;
  }

  public boolean isStrictFiltering() {
    return strictFiltering;
  }

  public void setStrictFiltering(boolean strictFiltering) {
    this.strictFiltering = strictFiltering;
  }

}
