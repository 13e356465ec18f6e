/*
 * Shows a child as "last name, first names" for a Long child id, as a JFace label. It looks the
 * child up in a map held by reference, which the setter can replace. No image is supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ChildIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by child id. If it is null, every label is "".
	 */
	private Map<Long, SimpleChildTOImpl> childMap;

	
	public ChildIdLabelProvider(final Map<Long, SimpleChildTOImpl> childMap) {
		this.childMap = childMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}


	@Override
	public String getText(final Object element) {
		String returnValue = null;
		
		
		if (childMap != null && element != null && element instanceof Long) {
			SimpleChildTOImpl child = childMap.get(element);
			if (child != null) {
				StringBuilder childName = new StringBuilder();
				// For example, last name "Brown" with first names "Amy Jo" gives "Brown, Amy Jo".
				// With null or empty first names, only "Brown" is shown, with no trailing comma.
				childName.append(child.getLastName());
				if (child.getFirstNames() != null && !child.getFirstNames().isEmpty())
					childName.append(", ").append(child.getFirstNames());
				returnValue = childName.toString();
			}
		}
		
		
		// Unresolved elements leave returnValue null, and this turns that into "".
		return returnValue == null ? "" : returnValue;
	}
	
	
	public void setChildMap(final Map<Long, SimpleChildTOImpl> childMap) {
		this.childMap = childMap;
	}
	
}
