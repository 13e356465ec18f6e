/*
 * Turns a Long absence type id into that type's abbreviation for JFace viewers. It looks the id up
 * in a map it holds by reference, which the caller can replace through the setter. No image is
 * supplied.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AbsenceTypeIdLabelProvider extends LabelProvider {
	
	/**
	 * Keyed by absence type id. It may be null, and then every label is blank.
	 */
	private Map<Long, AbsenceTypeTOImpl> absenceTypeMap;

	
	public AbsenceTypeIdLabelProvider(final Map<Long, AbsenceTypeTOImpl> absenceTypeMap) {
		this.absenceTypeMap = absenceTypeMap;
	}
	
	@Override
	public Image getImage(final Object element) {
		return null;
	}

	@Override
	public String getText(final Object element) {
		String returnValue = "";
		
		
		// Null, non-Long elements and ids missing from the map all give "".
		if (absenceTypeMap != null && element != null && element instanceof Long) {
			AbsenceTypeTOImpl absenceType = absenceTypeMap.get(element);
			// The result is whatever getAbbreviation returns for a found entry.
			if (absenceType != null)
				returnValue = absenceType.getAbbreviation();
		}
			
		return returnValue;
	}
	
	public void setAbsenceTypeMap(final Map<Long, AbsenceTypeTOImpl> absenceTypeMap) {
		this.absenceTypeMap = absenceTypeMap;
	}
}
