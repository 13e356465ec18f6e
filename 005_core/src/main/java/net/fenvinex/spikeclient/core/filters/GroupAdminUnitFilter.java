/*
 * Keeps groups that belong to the administration unit set through setAdministrationUnitId, and
 * resolves Long elements as group ids through the client's simple group map. With no unit set,
 * every element passes.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class GroupAdminUnitFilter extends ViewerFilter
{
  private Long administrationUnitId = null;

  @Override
  public boolean select(final Viewer viewer, final Object parentElement, final Object element)
  {
    boolean returnValue = false;

    SimpleGroupTO group = null;
    if (element instanceof Long)
    {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      Map<Long,SimpleGroupTOImpl> groupMap = wsClient.getSimpleGroupsMap();
      Long groupId = (Long)element;
      group = groupMap.get(groupId);
    }
    else if (element instanceof SimpleGroupTO)
    {
      group = (SimpleGroupTO)element;
    }
    // This check passes more elements than the other unit filters. An id missing from the map, a
    // non-group element and a group without a unit all pass. For example, with unit 5 set, only
    // groups assigned to some other unit are hidden.
    if (administrationUnitId == null || group == null || group.getAdministrationUnitId() == null || group.getAdministrationUnitId().equals(administrationUnitId))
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
