/*
 * Shows a case type's description for its Long id, using a map given to the constructor or
 * replaced through the setter; no image is returned.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTypeTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsIsCaseTypeIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, CcmsIsCaseTypeTO>	ccmsIsCaseTypeMap;

	public CcmsIsCaseTypeIdLabelProvider(Map<Long, CcmsIsCaseTypeTO> ccmsIsCaseTypeMap)
	{

		this.ccmsIsCaseTypeMap = ccmsIsCaseTypeMap;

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

		if (ccmsIsCaseTypeMap != null)
		{

			// instanceof is false for null, so a null element skips the lookup just like a
			// non-Long one.
			if (element instanceof Long)
			{

				CcmsIsCaseTypeTO ccmsIsCaseType = ccmsIsCaseTypeMap.get(element);

				if (ccmsIsCaseType != null)
				{

					// Missing ids keep the empty string, and a null description is returned as
					// null.
					returnValue = ccmsIsCaseType.getDescription();

				}

			}

		}

		return returnValue;

	}

	public void setCcmsIsCaseTypeMap(Map<Long, CcmsIsCaseTypeTO> ccmsIsCaseTypeMap)
	{

		this.ccmsIsCaseTypeMap = ccmsIsCaseTypeMap;

	}

}
