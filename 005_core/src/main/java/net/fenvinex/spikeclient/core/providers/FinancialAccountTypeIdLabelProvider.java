/*
 * Shows the description of a financial account type for a Long id, as a JFace label. The
 * id-to-type map is held by reference and can be swapped with the setter. No image is supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class FinancialAccountTypeIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by financial account type id; a null map yields blank labels.
	 */
	private Map<Long, FinancialAccountTypeTO> financialAccountTypeMap;

	
	public FinancialAccountTypeIdLabelProvider(final Map<Long, FinancialAccountTypeTO> financialAccountTypeMap) {
		this.financialAccountTypeMap = financialAccountTypeMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	
	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// A null element fails instanceof, so no separate null check is needed before the lookup.
		if (financialAccountTypeMap != null && element instanceof Long) {
			FinancialAccountTypeTO financialAccountType = financialAccountTypeMap.get(element);
			if (financialAccountType != null) {
				// Returns the description as stored on the found type.
				returnValue = financialAccountType.getDescription();
			}
		}
			
		return returnValue;
	}
	
	
	/**
	 * Later getText calls use the new map; the viewer must refresh to show changed labels.
	 */
	public void setFinancialAccountTypeMap(final Map<Long, FinancialAccountTypeTO> financialAccountTypeMap) {
		this.financialAccountTypeMap = financialAccountTypeMap;
	}	
	
}
