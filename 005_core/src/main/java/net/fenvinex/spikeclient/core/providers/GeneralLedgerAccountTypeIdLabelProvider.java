/*
 * Turns a Long id into the name of the matching general ledger account type for a JFace viewer. It
 * looks the id up in a map given to the constructor, which the setter can replace later.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class GeneralLedgerAccountTypeIdLabelProvider extends LabelProvider {

	private Map<Long,GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap;

	public GeneralLedgerAccountTypeIdLabelProvider(
			Map<Long, GeneralLedgerAccountTypeTO> glAccountTypes) {
		this.generalLedgerAccountTypeMap = glAccountTypes;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		if ((generalLedgerAccountTypeMap != null ) && (element instanceof Long)) {
			// Only a Long element can match, because the keys are Long: an Integer 5 finds nothing
			// even if 5L is present. Any miss leaves the empty string.
			GeneralLedgerAccountTypeTO generalLedgerAccountType = generalLedgerAccountTypeMap.get(element);
			if (generalLedgerAccountType != null ) {
				// The result of getName is returned as it is, with no empty-string substitute.
				returnValue = generalLedgerAccountType.getName();
			}
		}
		return returnValue;
	}
	
	public void setGeneralLedgerAccountTypeMap( Map<Long,GeneralLedgerAccountTypeTO> gamt) {
		this.generalLedgerAccountTypeMap = gamt;
	}
}
