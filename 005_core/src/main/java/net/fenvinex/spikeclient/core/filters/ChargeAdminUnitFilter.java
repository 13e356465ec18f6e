/*
 * Keeps charges that belong to the administration unit set through setAdministrationUnitId, and
 * keeps all elements while no unit is set. Long elements are charge ids looked up in the client's
 * simple charge map. Other element types resolve to nothing.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ChargeAdminUnitFilter extends ViewerFilter
{
  private Long administrationUnitId = null;

  @Override
  public boolean select(final Viewer viewer, final Object parentElement, final Object element)
  {
    boolean returnValue = false;

    SimpleChargeTO charge = null;
    if (element instanceof Long)
    {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      Map<Long,SimpleChargeTOImpl> chargeMap = wsClient.getSimpleChargesMap();
      Long chargeId = (Long)element;
      charge = chargeMap.get(chargeId);
    }
    else if (element instanceof SimpleChargeTO)
    {
      charge = (SimpleChargeTO)element;
    }
    // There is no pass-through for charges without a unit here. The charge's own unit id is
    // dereferenced, so it must be non-null whenever a unit is set. Unknown ids give a null charge
    // and are hidden.
    if (administrationUnitId == null || (charge != null && charge.getAdministrationUnitId().equals(administrationUnitId)))
    {
      returnValue = true;
    }
    return returnValue;
  }

  public void setAdministrationUnitId(final Long administrationUnitId)
  {
    this.administrationUnitId = administrationUnitId;
  }
}
