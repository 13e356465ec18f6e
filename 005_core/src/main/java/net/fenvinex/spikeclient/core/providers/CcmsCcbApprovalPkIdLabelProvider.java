/*
 * Labels a Long approval key with its approval id, followed by the acronym of its service type
 * when one is known. It resolves the label through two maps: approval key to approval, then the
 * approval's service type id to service type. Both maps are held by reference and can be replaced
 * separately.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsCcbApprovalPkIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by approval primary key, which is the element the viewer passes in.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap;

	/**
	 * Keyed by the service type id read from each approval.
	 */
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap;

	
	public CcmsCcbApprovalPkIdLabelProvider(final Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap, final Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap) {
		this.ccmsCcbApprovalMap = ccmsCcbApprovalMap;
		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// Both maps must be set. If either is null, the label is "" even for a known approval.
		if (ccmsCcbApprovalMap != null && ccmsServiceTypeMap != null && element != null && element instanceof Long) {
			CcmsCcbApprovalTO ccmsCcbApproval = ccmsCcbApprovalMap.get(element);
			// An approval without an approval id gives "", and the service type is then not
			// consulted.
			if (ccmsCcbApproval != null && ccmsCcbApproval.getCcbApprovalId() != null) {
				returnValue = ccmsCcbApproval.getCcbApprovalId();
				
				CcmsServiceTypeTO ccmsServiceType = ccmsServiceTypeMap.get(ccmsCcbApproval.getCcmsServiceTypeId());
				if (ccmsServiceType != null && ccmsServiceType.getAcronym() != null) {
					// For example, approval id "X1" with service type acronym "ST" gives "X1
					// (ST)"; with no matching type, or a null acronym, it stays "X1".
					returnValue += " (" + ccmsServiceType.getAcronym() + ")"; 
				}
			}
		}
			
		return returnValue;
	}
	
	
	public void setCcmsCcbApprovalMap(final Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap) {
		this.ccmsCcbApprovalMap = ccmsCcbApprovalMap;
	}
	
	
	public void setCcmsServiceTypeMap(final Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap) {
		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}
}
