/*
 * Labels a Long service provision id with the matching provision's description, read from a map
 * passed to the constructor or swapped in through the setter; no image is ever shown.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsIsServiceProvisionIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, CcmsIsServiceProvisionTO>	ccmsIsServiceProvisionMap;

	public CcmsIsServiceProvisionIdLabelProvider(Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap)
	{

		this.ccmsIsServiceProvisionMap = ccmsIsServiceProvisionMap;

	}

	@Override

	public Image getImage(Object element)
	{

		return null;

	}

	@Override

	public String getText(Object element)
	{

		String returnValue = "";

		// Without a map or element, or for a non-Long element or an unknown id, the label stays
		// the empty string.
		if (ccmsIsServiceProvisionMap != null && element != null)
		{

			if (element instanceof Long)
			{

				CcmsIsServiceProvisionTO ccmsIsServiceProvision = ccmsIsServiceProvisionMap.get(element);

				if (ccmsIsServiceProvision != null)
				{

					// A null description is returned unchanged.
					returnValue = ccmsIsServiceProvision.getDescription();

				}

			}

		}

		return returnValue;

	}

	public void setCcmsIsServiceProvisionMap(Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap)
	{

		this.ccmsIsServiceProvisionMap = ccmsIsServiceProvisionMap;

	}

}
