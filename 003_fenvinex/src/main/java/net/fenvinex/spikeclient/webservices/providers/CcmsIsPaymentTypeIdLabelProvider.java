/*
 * Resolves a Long payment type id to its description through a lookup map set in the constructor
 * or by the setter, and never supplies an image.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsIsPaymentTypeIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, CcmsIsPaymentTypeTO>	ccmsIsPaymentTypeMap;

	public CcmsIsPaymentTypeIdLabelProvider(Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap)
	{

		this.ccmsIsPaymentTypeMap = ccmsIsPaymentTypeMap;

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

		// A null map, a null or non-Long element, or an id not in the map keeps the empty string.
		if (ccmsIsPaymentTypeMap != null && element != null)
		{

			if (element instanceof Long)
			{

				CcmsIsPaymentTypeTO ccmsIsPaymentType = ccmsIsPaymentTypeMap.get(element);

				if (ccmsIsPaymentType != null)
				{

					// A null description is handed back as null.
					returnValue = ccmsIsPaymentType.getDescription();

				}

			}

		}

		return returnValue;

	}

	public void setCcmsIsPaymentTypeMap(Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap)
	{

		this.ccmsIsPaymentTypeMap = ccmsIsPaymentTypeMap;

	}

}
