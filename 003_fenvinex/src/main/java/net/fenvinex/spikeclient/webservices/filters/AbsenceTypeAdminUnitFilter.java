/*
 * Viewer filter that keeps absence types belonging to one administration unit. Elements may be
 * ids, resolved through the client's absence type map, or AbsenceTypeTO objects. An element whose
 * unit equals the configured unit always passes. With strict filtering off, a missing unit
 * setting, an unresolved element or a type without a unit also passes.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.AbsenceTypeTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AbsenceTypeAdminUnitFilter extends ViewerFilter {

  private Long administrationUnitId = null;

  private boolean strictFiltering = false;

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    boolean returnValue = false;
    AbsenceTypeTO absenceType = null;
    if (element instanceof Long) {
      Long absenceTypeId = (Long) element;
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      // An id missing from the map leaves absenceType null.
      absenceType = (AbsenceTypeTO) wsClient.getAbsenceTypeMap().get(absenceTypeId);
    } else if (element instanceof AbsenceTypeTO) {
      absenceType = (AbsenceTypeTO) element;
    }
    boolean strictMatch = (administrationUnitId != null && absenceType != null)
        && administrationUnitId.equals(absenceType.getAdministrationUnitId());
    boolean lenientMatch = false;
    // Example: with unit 5 set and a type in unit 7, there is no strict match, and the lenient
    // check also fails because no value is null, so the type is hidden.
    if (!strictMatch && !strictFiltering) {
      lenientMatch = administrationUnitId == null || absenceType == null || absenceType.getAdministrationUnitId() == null;
    }
    returnValue = strictMatch || lenientMatch;
    return returnValue;
  }

  public void setStrictFiltering(boolean strictFiltering) {
    this.strictFiltering = strictFiltering;
  }

  public void setAdministrationUnitId(Long administrationUnitId) {
    this.administrationUnitId = administrationUnitId;
  }
}
