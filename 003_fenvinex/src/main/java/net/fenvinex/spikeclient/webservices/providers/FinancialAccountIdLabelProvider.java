/*
 * Shows a financial account's name for a Long account id. The name is looked up in a map given to
 * the constructor or later to setAccountsMap.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class FinancialAccountIdLabelProvider extends LabelProvider {
	
	private Map<Long, FinancialAccountTO> accountsMap;
	
	public FinancialAccountIdLabelProvider(Map<Long, FinancialAccountTO> accountsMap) { this.accountsMap = accountsMap; }
	
	/**
	 * Leaves the map null, so getText returns an empty string until setAccountsMap is called.
	 */
	public FinancialAccountIdLabelProvider() {}
	
	@Override public Image getImage(Object element) { return null; }
	
	@Override public String getText(Object element) {
		
		String returnValue = "";
		
		// With 7L mapped to an account named "Cash", 7L gives "Cash", while Integer 7 or an
		// unmapped id gives "".
		if(accountsMap != null && element != null && element instanceof Long) {
			
			FinancialAccountTO account = accountsMap.get(element);
			
			if(account != null) returnValue = account.getName();
		}
		
		return returnValue;
	}
	
	public void setAccountsMap(Map<Long, FinancialAccountTO> accountsMap) { this.accountsMap = accountsMap; }
}
