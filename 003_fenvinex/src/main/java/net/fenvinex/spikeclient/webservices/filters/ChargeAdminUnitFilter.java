/*
 * Hides charges whose administration unit differs from the one set with setAdministrationUnitId.
 * Elements are either Long charge ids, resolved through the Activator client's cached charge map
 * on each call, or SimpleChargeTO objects used directly.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ChargeAdminUnitFilter extends ViewerFilter {

   /**
    * Null, the initial value, turns the filter off so every element is shown.
    */
   private Long administrationUnitId = null;

   @Override
   public boolean select(Viewer viewer, Object parentElement, Object element) {
      boolean returnValue = false;
      SimpleChargeTO charge = null;
      if (element instanceof Long) {
         // resolve the charge id through the client's cached charge map
         SpikeWSClient wsClient = Activator.getDefault().getClient();
         Map<Long, SimpleChargeTOImpl> chargeMap = wsClient.getSimpleChargesMap();
         Long chargeId = (Long)element;
         charge = chargeMap.get(chargeId);
      } else if (element instanceof SimpleChargeTO) {
         charge = (SimpleChargeTO)element;
      }
      // Only a known mismatch hides an element: an unknown id, an unsupported element type or a
      // charge without a unit is still shown. For example, with unit 5 set, a charge of unit 7 is
      // hidden and a charge of unit 5 is shown.
      if (administrationUnitId == null || charge == null || charge.getAdministrationUnitId() == null
         || charge.getAdministrationUnitId().equals(administrationUnitId)) {
         returnValue = true;
      }
      return returnValue;
   }

   public void setAdministrationUnitId(Long administrationUnitId) {
      this.administrationUnitId = administrationUnitId;
   }
}
