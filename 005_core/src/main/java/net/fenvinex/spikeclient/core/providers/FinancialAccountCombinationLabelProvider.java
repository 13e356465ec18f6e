/*
 * Labels an element that is itself a financial account combination object, not an id, with that
 * object's name. Any other element gets "", and no image is supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountCombinationTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class FinancialAccountCombinationLabelProvider extends LabelProvider {
	
	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	
	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// instanceof rules out null and foreign types, so the cast below cannot fail.
		if (element instanceof FinancialAccountCombinationTO) {
			FinancialAccountCombinationTO financialAccountCombination = (FinancialAccountCombinationTO) element;
			returnValue = financialAccountCombination.getName();
		}
		
		return returnValue;
	}
}
