/*
 * Shows a charge constraint type's name in place of its Long id by looking the id up in a map
 * supplied at construction or through the setter. Non-Long elements, a null map or an unknown id
 * give an empty label, and no image is shown.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AccountBookingChargeConstraintTypeIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, AccountBookingChargeConstraintTypeTO>	accountBookingChargeConstraintTypeMap;

	public AccountBookingChargeConstraintTypeIdLabelProvider(Map<Long, AccountBookingChargeConstraintTypeTO> accountBookingChargeConstraintTypeMap)
	{

		this.accountBookingChargeConstraintTypeMap = accountBookingChargeConstraintTypeMap;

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

		if (accountBookingChargeConstraintTypeMap != null)
		{

			// instanceof is false for null, so a null element never reaches the map.
			if (element instanceof Long)
			{

				AccountBookingChargeConstraintTypeTO accountBookingChargeConstraintType = accountBookingChargeConstraintTypeMap.get(element);

				if (accountBookingChargeConstraintType != null)
				{

					// If getName returns null, that null is passed on unchanged as the label.
					returnValue = accountBookingChargeConstraintType.getName();

				}

			}

		}

		return returnValue;

	}

	public void setAccountBookingChargeConstraintTypeMap(Map<Long, AccountBookingChargeConstraintTypeTO> accountBookingChargeConstraintTypeMap)
	{

		this.accountBookingChargeConstraintTypeMap = accountBookingChargeConstraintTypeMap;

	}

}
