/*
 * Maps a Long operational profile status key to that status's description for display, using a
 * lookup map set at construction or replaced through the setter; getImage returns null for every
 * element.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusTO;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CcmsOperationalProfileStatusPkIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, CcmsOperationalProfileStatusTO>	ccmsOperationalProfileStatusMap;

	public CcmsOperationalProfileStatusPkIdLabelProvider(Map<Long, CcmsOperationalProfileStatusTO> ccmsOperationalProfileStatusMap)
	{

		this.ccmsOperationalProfileStatusMap = ccmsOperationalProfileStatusMap;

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

		if (ccmsOperationalProfileStatusMap != null)
		{

			// The instanceof test also screens out null, so only a non-null Long reaches the map.
			if (element instanceof Long)
			{

				CcmsOperationalProfileStatusTO ccmsOperationalProfileStatus = ccmsOperationalProfileStatusMap.get(element);

				if (ccmsOperationalProfileStatus != null)
				{

					// An unknown key leaves the empty string, while a null description is returned
					// as null.
					returnValue = ccmsOperationalProfileStatus.getDescription();

				}

			}

		}

		return returnValue;

	}

	public void setCcmsOperationalProfileStatusMap(Map<Long, CcmsOperationalProfileStatusTO> ccmsOperationalProfileStatusMap)
	{

		this.ccmsOperationalProfileStatusMap = ccmsOperationalProfileStatusMap;

	}

}
