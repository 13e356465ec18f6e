/*
 * Hides groups that belong to a different administration unit than the configured one. An element
 * is either a group ID, looked up in the web-service client's group map, or a group object. The
 * group passes if no unit is set, if it cannot be found, if it has no unit, or if its unit equals
 * the configured one.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class GroupAdminUnitFilter extends ViewerFilter {
	private Long administrationUnitId = null;


	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean returnValue = false;

		SimpleGroupTO group = null;
		if(element instanceof Long) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			Map<Long, SimpleGroupTOImpl> groupMap = wsClient.getSimpleGroupsMap();
			Long groupId = (Long) element;
			group = groupMap.get(groupId);
		} else if (element instanceof SimpleGroupTO) {
			group = (SimpleGroupTO) element;
		}

		if(administrationUnitId == null
				|| group == null
				|| group.getAdministrationUnitId() == null
				|| group.getAdministrationUnitId().equals(administrationUnitId)) {
			returnValue = true;
		}


		return returnValue;
	}

	/**
	 * Until a non-null ID is set, every element passes. Passing null turns the filter off again.
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;	
	}

}
