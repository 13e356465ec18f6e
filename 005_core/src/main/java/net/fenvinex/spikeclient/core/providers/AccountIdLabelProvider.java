/*
 * Turns a Long account id into the account's name for JFace viewers, using a map held by
 * reference. The no-argument constructor leaves the map unset, so labels stay blank until
 * setAccountsMap supplies one.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AccountIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by account id. Null means no lookups.
	 */
	private Map<Long, SimpleAccountTOImpl> accountsMap;

	
	public AccountIdLabelProvider(final Map<Long, SimpleAccountTOImpl> accountsMap) {
		this.accountsMap = accountsMap;
	}

	
	public AccountIdLabelProvider() {
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// Only Long elements are looked up; anything else, or an unknown id, yields "".
		if (accountsMap != null && element != null && element instanceof Long) {
			SimpleAccountTOImpl account = accountsMap.get(element);
			if (account != null) {
				returnValue = account.getName();
			}
		}

		
		return returnValue;
	}
	
	
	/**
	 * Replaces the map used by later getText calls; the viewer may need a refresh to show the
	 * change.
	 */
	public void setAccountsMap(final Map<Long, SimpleAccountTOImpl> accountsMap) {
		this.accountsMap = accountsMap;
	}
}
