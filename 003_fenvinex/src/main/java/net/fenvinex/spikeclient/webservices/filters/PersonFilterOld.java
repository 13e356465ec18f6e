/*
 * Applies the same rule as the lenient mode of PersonFilter: a null or empty ID set lets
 * everything through, and otherwise the element's ID must be in the set. The ID comes from a Long
 * element or a person object. Any other element gets a null ID.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PersonFilterOld extends ViewerFilter {
	private Set<Long> personIds = null;

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean returnValue = false;

		Long personId = null;

		if(element instanceof Long) {
			personId = (Long) element;
		} else if (element instanceof SimplePersonTO) {
			personId = ((SimplePersonTO) element).getId();
		}

		if(personIds == null
				|| personIds.isEmpty()
				|| personIds.contains(personId)) {
			returnValue = true;
		}

		return returnValue;

	}

	public void setPersonIds(Set<Long> personIds) {
		this.personIds = personIds;
	}

}
