/*
 * Shows a service's name for a Long service id, as a JFace label. The lookup map is held by
 * reference and can be replaced with the setter. No image is supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsServiceIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by service id; null leaves labels blank.
	 */
	private Map<Long, CcmsServiceTO> ccmsServiceMap;

	
	public CcmsServiceIdLabelProvider(final Map<Long, CcmsServiceTO> ccmsServiceMap) {
		this.ccmsServiceMap = ccmsServiceMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// Elements that are not Long ids, and ids with no entry, keep the "" default.
		if (ccmsServiceMap != null && element != null && element instanceof Long) {
			CcmsServiceTO ccmsService = ccmsServiceMap.get(element);
			// The name is returned exactly as the service holds it.
			if (ccmsService != null)
				returnValue = ccmsService.getName();
		}

			
		return returnValue;
	}
	
	
	public void setCcmsServiceMap(final Map<Long, CcmsServiceTO> ccmsServiceMap) {
		this.ccmsServiceMap = ccmsServiceMap;
	}
}
