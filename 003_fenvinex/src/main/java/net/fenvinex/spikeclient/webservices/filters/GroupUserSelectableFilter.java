/*
 * Lets through groups that users may select, and also any group whose ID is in the set from
 * getExcludedGroupIds, whatever its selectable flag says. An element is either a group ID, looked
 * up in the client's group map, or a group object whose own ID is used.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class GroupUserSelectableFilter extends ViewerFilter{
	private final Set<Long> excludedGroupIds = new HashSet<Long>();

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		SimpleGroupTO group = null;
		Long groupId = null;
		if(element instanceof Long) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			Map<Long, SimpleGroupTOImpl> groupMap = wsClient.getSimpleGroupsMap();
			groupId = (Long) element;
			group = groupMap.get(groupId);
		} else if (element instanceof SimpleGroupTO) {
			group = (SimpleGroupTO) element;
			groupId = group.getId();
		}

		// A null flag counts as not selectable. An ID missing from the map gives a null group,
		// which passes only if its ID is in the set.
		boolean userSelectable = (group != null && group.isUserSelectable() != null && group.isUserSelectable());
		boolean returnValue = excludedGroupIds.contains(groupId) || userSelectable;
		return returnValue;
	}

	/**
	 * Returns the live set, so callers add or remove IDs on it directly, and the change shows on
	 * the next filtering pass.
	 */
	public Set<Long> getExcludedGroupIds() {
		return excludedGroupIds;
	}

}
