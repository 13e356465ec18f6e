/*
 * Column label provider for a viewer column whose elements are account ids: each Long is resolved
 * through the accounts map to that account's name.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public class FinancialAccountNameColumnLabelProvider extends ColumnLabelProvider {
	
	private Map<Long, FinancialAccountTO> accountsMap;
	
	public FinancialAccountNameColumnLabelProvider(Map<Long, FinancialAccountTO> accountsMap) { this.accountsMap = accountsMap; }
	
	/**
	 * With no map, every cell stays blank until setAccountsMap supplies one.
	 */
	public FinancialAccountNameColumnLabelProvider() {}
	
	@Override public Image getImage(Object element) { return null; }
	
	@Override public String getText(Object element) {
		
		String returnValue = "";
		
		// A non-Long element, null, an unknown id and a missing map all fall through to the empty
		// string.
		if(accountsMap != null && element != null && element instanceof Long) {
			
			FinancialAccountTO account = accountsMap.get(element);
			
			if(account != null) returnValue = account.getName();
		}
		
		return returnValue;
	}
	
	public void setAccountsMap(Map<Long, FinancialAccountTO> accountsMap) { this.accountsMap = accountsMap; }
}
