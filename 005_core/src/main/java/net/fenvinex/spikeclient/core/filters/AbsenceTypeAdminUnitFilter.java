/*
 * Keeps absence types whose administration unit matches the unit set through
 * setAdministrationUnitId, and keeps every element while no unit is set. Elements arrive either as
 * AbsenceTypeTOImpl objects or as Long ids, and ids are looked up in the web-service client's
 * absence type map.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AbsenceTypeAdminUnitFilter extends ViewerFilter
{
  private Long administrationUnitId = null;

  @Override
  public boolean select(final Viewer viewer, final Object parentElement, final Object element)
  {
    boolean returnValue = false;

    AbsenceTypeTOImpl absenceType = null;
    // An id that is not in the map leaves absenceType null, so that element is dropped once a unit
    // is set.
    if (element instanceof Long)
    {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      Map<Long,AbsenceTypeTOImpl> absenceTypeMap = wsClient.getAbsenceTypeMap();
      Long absenceTypeId = (Long)element;
      absenceType = absenceTypeMap.get(absenceTypeId);
    }
    else if (element instanceof AbsenceTypeTOImpl)
    {
      absenceType = (AbsenceTypeTOImpl)element;
    }
    // An absence type with no unit of its own passes for any selected unit. For example, with unit
    // 5 set, types on unit 5 or on a null unit stay and types on unit 7 go.
    if (administrationUnitId == null || (absenceType != null &&
        (absenceType.getAdministrationUnitId() == null || absenceType.getAdministrationUnitId().equals(administrationUnitId))))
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
