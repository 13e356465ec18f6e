/*
 * Turns a Long enrolment class id into that class's description by looking it up in a map set at
 * construction or through the setter. No image is provided.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsEnrolmentClassTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsEnrolmentClassIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, CcmsEnrolmentClassTO>	ccmsEnrolmentClassMap;

	public CcmsEnrolmentClassIdLabelProvider(Map<Long, CcmsEnrolmentClassTO> ccmsEnrolmentClassMap)
	{

		this.ccmsEnrolmentClassMap = ccmsEnrolmentClassMap;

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

		// A null map, a null or non-Long element, or an unknown id leaves the label as the empty
		// string.
		if (ccmsEnrolmentClassMap != null && element != null)
		{

			if (element instanceof Long)
			{

				CcmsEnrolmentClassTO ccmsEnrolmentClass = ccmsEnrolmentClassMap.get(element);

				if (ccmsEnrolmentClass != null)
				{

					// A null description passes through as null.
					returnValue = ccmsEnrolmentClass.getDescription();

				}

			}

		}

		return returnValue;

	}

	public void setCcmsEnrolmentClassMap(Map<Long, CcmsEnrolmentClassTO> ccmsEnrolmentClassMap)
	{

		this.ccmsEnrolmentClassMap = ccmsEnrolmentClassMap;

	}

}
