/*
 * Column label provider that writes a user permission's name for a Long id element and draws every
 * cell in the JFace default font.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.UserPermissionTO;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Font;

public class UserPermissionIdNameColumnLabelProvider extends ColumnLabelProvider {
	
	/**
	 * Package-private and replaceable through the setter. getText reads it on every call, so a
	 * swapped map takes effect at the next refresh.
	 */
	Map<Long,UserPermissionTO> userPermissionsMap;

	public UserPermissionIdNameColumnLabelProvider(Map<Long, UserPermissionTO> userPermissionsMap2) {
		this.userPermissionsMap = userPermissionsMap2;
	}
	
	@Override
	public Font getFont(Object element) {
		// The font comes from the shared JFace font registry, which owns it, so this provider does
		// not dispose it.
		return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
	}
	
	@Override
	public String getText(Object element) {
		String returnString = "";
		if (element instanceof Long) {
			UserPermissionTO userPermission = userPermissionsMap.get((Long)element);
			if (userPermission != null) {
			  returnString = userPermission.getName();
			}
		}
		return returnString;
	}

	public void setUserPermissionsMap(Map<Long, UserPermissionTO> userPermissionsMap) {
		this.userPermissionsMap = userPermissionsMap;
	}
}
