/*
 * Displays a person's name for a Long person id, resolved through a map supplied at construction
 * or through setPersonMap.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PersonIdLabelProvider extends LabelProvider {
	
	private Map<Long, SimplePersonTOImpl> personMap;
	
	public PersonIdLabelProvider(Map<Long, SimplePersonTOImpl> personMap) { this.personMap = personMap; }
	
	@Override public Image getImage(Object element) { return null; }
	
	@Override public String getText(Object element) {
		
		String returnValue = "";
		
		if(personMap != null && element != null && element instanceof Long) {
			
			SimplePersonTOImpl person = personMap.get(element);
			
			// Names come out as last name, comma, first names: last name "Z" and first names "X Y"
			// give "Z, X Y". An unknown id gives "".
			if(person != null) returnValue = person.getLastName() + ", " + person.getFirstNames();
		}
		
		return returnValue;
	}
	
	public void setPersonMap(Map<Long,SimplePersonTOImpl> personMap) { this.personMap = personMap; }
}
