/*
 * Labels a Long case key with the case's IsCaseId string from a map supplied at construction or
 * later through the setter; images are never shown.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsIsCasePkIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, CcmsIsCaseTO>	ccmsIsCaseMap;

	public CcmsIsCasePkIdLabelProvider(Map<Long, CcmsIsCaseTO> ccmsIsCaseMap)
	{

		this.ccmsIsCaseMap = ccmsIsCaseMap;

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

		// An unset map, a null or non-Long element, or a key with no entry all produce an empty
		// label.
		if (ccmsIsCaseMap != null && element != null)
		{

			if (element instanceof Long)
			{

				CcmsIsCaseTO ccmsIsCase = ccmsIsCaseMap.get(element);

				if (ccmsIsCase != null)
				{

					// Shows the case identifier, not a description.
					returnValue = ccmsIsCase.getIsCaseId();

				}

			}

		}

		return returnValue;

	}

	public void setCcmsIsCaseMap(Map<Long, CcmsIsCaseTO> ccmsIsCaseMap)
	{

		this.ccmsIsCaseMap = ccmsIsCaseMap;

	}

}
