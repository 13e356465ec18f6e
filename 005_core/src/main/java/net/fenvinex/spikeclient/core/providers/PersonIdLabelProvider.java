/*
 * Labels a Long person id with that person's name in "last, first" form, read from an id-keyed map
 * that the setter can replace.
 */
package net.fenvinex.spikeclient.core.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PersonIdLabelProvider extends LabelProvider {

	private Map<Long,SimplePersonTOImpl> personMap;

	public PersonIdLabelProvider(Map<Long, SimplePersonTOImpl> persons) {
			this.personMap = persons;
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnValue = "";
		if ((personMap != null) && (element != null)) {
			if (element instanceof Long) {
				SimplePersonTOImpl person = personMap.get(element);
				if (person != null) {
					// For last name Lee and first names Ann Marie this gives "Lee, Ann Marie".
					// String concatenation prints a null part as "null".
					returnValue = person.getLastName() + ", " + person.getFirstNames() ;
				}
			}
		}
		return returnValue;
	}

	public void setPersonMap(Map<Long, SimplePersonTOImpl> persons) {
		this.personMap = persons;
	}
}
