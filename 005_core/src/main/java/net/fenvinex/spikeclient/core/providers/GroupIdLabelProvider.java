/*
 * Shows the name of the group whose Long id is the viewer element, using an id-to-group map that
 * the setter can swap at any time.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class GroupIdLabelProvider extends LabelProvider {

	private Map<Long, SimpleGroupTOImpl> groupMap;

	public GroupIdLabelProvider(Map<Long, SimpleGroupTOImpl> groups) {
		super();
		this.groupMap = groups;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		// A null map, a null element, a non-Long element or an id absent from the map each yields
		// the empty string.
		if ((groupMap != null) && (element != null)) {
			if (element instanceof Long) {
				SimpleGroupTOImpl group = groupMap.get(element);
				if (group != null) {
					returnValue = group.getName();
				}
			}
		}
		return returnValue;
	}

	public void setGroupMap( Map<Long,SimpleGroupTOImpl> groups) {
		this.groupMap = groups;
	}
}
