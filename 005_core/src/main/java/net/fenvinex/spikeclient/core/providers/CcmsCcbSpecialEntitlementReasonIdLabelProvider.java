/*
 * Shows the description of a special entitlement reason for a Long id, as a JFace label. The
 * id-to-reason map is held by reference and can be replaced with the setter. No image is supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementReasonTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsCcbSpecialEntitlementReasonIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by reason id; a null map leaves every label blank.
	 */
	private Map<Long, CcmsCcbSpecialEntitlementReasonTO> ccmsCcbSpecialEntitlementReasonMap;

	
	public CcmsCcbSpecialEntitlementReasonIdLabelProvider(final Map<Long, CcmsCcbSpecialEntitlementReasonTO> ccmsCcbSpecialEntitlementReasonMap) {
		this.ccmsCcbSpecialEntitlementReasonMap = ccmsCcbSpecialEntitlementReasonMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	
	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// instanceof is false for null, so a null element also skips the lookup and gives "".
		if (ccmsCcbSpecialEntitlementReasonMap != null && element instanceof Long) {
			CcmsCcbSpecialEntitlementReasonTO reason = ccmsCcbSpecialEntitlementReasonMap.get(element);
			// A reason with a null description still gives "", so the viewer never receives null
			// from this path.
			if (reason != null && reason.getDescription() != null) {
				returnValue = reason.getDescription();
			}
		}
			
		return returnValue;
	}
	
	
	public void setCcmsCcbSpecialEntitlementReasonMap(final Map<Long, CcmsCcbSpecialEntitlementReasonTO> ccmsCcbSpecialEntitlementReasonMap) {
		this.ccmsCcbSpecialEntitlementReasonMap = ccmsCcbSpecialEntitlementReasonMap;
	}
}
