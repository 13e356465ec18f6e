/*
 * Replaces a Long administration unit id with the unit's name, taken from a map given to the
 * constructor and replaceable through the setter. A null map, a null or non-Long element, or an id
 * absent from the map produces an empty label, and no image is ever returned.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AdministrationUnitIdLabelProvider
		extends
		LabelProvider
{

	private Map<Long, SimpleAdministrationUnitTOImpl>	administrationUnitMap;

	public AdministrationUnitIdLabelProvider(Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap)
	{

		this.administrationUnitMap = administrationUnitMap;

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

		if (administrationUnitMap != null)
		{

			if (element != null)
			{

				if (element instanceof Long)
				{

					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(element);

					if (administrationUnit != null)
					{

						// A null name from the unit is returned as is, not replaced by the empty
						// string.
						returnValue = administrationUnit.getName();

					}

				}

			}

		}

		return returnValue;

	}

	public void setAdministrationUnitMap(Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap)
	{

		this.administrationUnitMap = administrationUnitMap;

	}

}
