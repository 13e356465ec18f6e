/*
 * Gives the name of an administration unit for a Long id, for use as a JFace label. The id-to-unit
 * map is held by reference and can be swapped with the setter. No image is shown.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AdministrationUnitIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by administration unit id; null makes every label blank.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;


	
	public AdministrationUnitIdLabelProvider(final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap) {
		this.administrationUnitMap = administrationUnitMap;
	}

	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// The instanceof check keeps map lookups to Long keys, so Integer or String ids fall
		// through to "".
		if (administrationUnitMap != null && element != null && element instanceof Long) {
			SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(element);
			if (administrationUnit != null) {
				// Returns the unit's name as stored, with no formatting.
				returnValue = administrationUnit.getName();
			}
		}
			
		return returnValue;
	}
	
	public void setAdministrationUnitMap(final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap) {
		this.administrationUnitMap = administrationUnitMap;
	}
}
