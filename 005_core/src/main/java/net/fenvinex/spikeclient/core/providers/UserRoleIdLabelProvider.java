/*
 * Labels a Long user role id with that role's name, working from its own copy of the roles passed
 * to the constructor.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.UserRoleTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class UserRoleIdLabelProvider extends LabelProvider {

	private final Map<Long,UserRoleTO> userRoleMap = new HashMap<Long, UserRoleTO>();

	public UserRoleIdLabelProvider(
			Map<Long, UserRoleTO> userRoles) {
	  // Because of the copy, later changes to the caller's map do not reach this provider. A null
	  // argument makes putAll throw.
	  this.userRoleMap.putAll(userRoles);
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		if ((userRoleMap != null ) && (element != null) && (element instanceof Long)) {
			UserRoleTO userRole = userRoleMap.get(element);
			if (userRole != null ) {
				returnValue = userRole.getName();
			}
		}
		return returnValue;
	}
	
	/**
	 * Returns the internal map itself, so puts made through it change which labels getText finds.
	 */
	public Map<Long,UserRoleTO> getUserRoleMap() {
		return userRoleMap;
	}
}
