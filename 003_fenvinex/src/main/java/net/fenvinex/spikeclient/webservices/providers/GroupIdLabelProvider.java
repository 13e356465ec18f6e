/*
 * Turns a Long group id into the group's name by looking it up in a map that the constructor or
 * setGroupMap supplies.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class GroupIdLabelProvider extends LabelProvider {
	
	private Map<Long, SimpleGroupTOImpl> groupMap;
	
	public GroupIdLabelProvider(Map<Long, SimpleGroupTOImpl> groupMap) { this.groupMap = groupMap; }
	
	@Override public Image getImage(Object element) { return null; }
	
	@Override public String getText(Object element) {
		
		String returnValue = "";
		
		// An element of another type, an id absent from the map or a null map all leave the empty
		// default.
		if(groupMap != null && element != null && element instanceof Long) {
			
			SimpleGroupTOImpl group = groupMap.get(element);
			
			if(group != null) returnValue = group.getName();
		}
		
		return returnValue;
	}
	
	public void setGroupMap(Map<Long, SimpleGroupTOImpl> groupMap) { this.groupMap = groupMap; }
}
