/*
 * Shows the description of a special increased-hours entitlement reason for a Long id, as a JFace
 * label. The map from id to reason is held by reference, and setting a new one affects later
 * labels. No image is supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementReasonTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsCcbSpecialIncreasedHoursEntitlementReasonIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by reason id. If it is null, labels are empty.
	 */
	private Map<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> ccmsCcbSpecialIncreasedHoursEntitlementReasonMap;

	
	public CcmsCcbSpecialIncreasedHoursEntitlementReasonIdLabelProvider(final Map<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> ccmsCcbSpecialIncreasedHoursEntitlementReasonMap) {
		this.ccmsCcbSpecialIncreasedHoursEntitlementReasonMap = ccmsCcbSpecialIncreasedHoursEntitlementReasonMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	
	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// Null, non-Long elements and unknown ids all produce "".
		if (ccmsCcbSpecialIncreasedHoursEntitlementReasonMap != null && element instanceof Long) {
			CcmsCcbSpecialIncreasedHoursEntitlementReasonTO reason = ccmsCcbSpecialIncreasedHoursEntitlementReasonMap.get(element);
			// Only a found reason with a non-null description replaces the empty default.
			if (reason != null && reason.getDescription() != null) {
				returnValue = reason.getDescription();
			}
		}
			
		return returnValue;
	}
	
	
	/**
	 * Swaps the lookup map; earlier labels already drawn are not redrawn by this call.
	 */
	public void setCcmsCcbSpecialIncreasedHoursEntitlementReasonMap(final Map<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> ccmsCcbSpecialIncreasedHoursEntitlementReasonMap) {
		this.ccmsCcbSpecialIncreasedHoursEntitlementReasonMap = ccmsCcbSpecialIncreasedHoursEntitlementReasonMap;
	}
}
