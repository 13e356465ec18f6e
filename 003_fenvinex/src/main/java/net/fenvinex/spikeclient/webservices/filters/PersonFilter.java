/*
 * Keeps persons whose ID is in the configured set; the ID comes from a Long element or from a
 * person object. By default, filtering is lenient: a null or empty set lets every element through.
 * With strict filtering only listed IDs pass, so a null or empty set hides everything.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PersonFilter extends ViewerFilter {
	private Set<Long> personIds = null;
	private boolean strictFiltering = false;

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean returnValue = false;

		Long personId = null;

		if(element instanceof Long) {
			personId = (Long) element;
		} else if (element instanceof SimplePersonTO) {
			personId = ((SimplePersonTO) element).getId();
		}
		
		boolean strictMatch = (personIds != null && personIds.contains(personId));
		boolean lenientMatch = false;
		
		// Example: with the set {7} and element 9, the strict match fails. The lenient check also
		// fails because the set is not empty, so the element is hidden.
		if(!strictMatch && !strictFiltering ) {
			lenientMatch = (personIds == null || personIds.isEmpty());
		}

		returnValue = strictMatch || lenientMatch;

		return returnValue;

	}

	public void setPersonIds(Set<Long> personIds) {
		this.personIds = personIds;
	}


	public void setStrictFiltering(boolean strictFiltering) {
		this.strictFiltering = strictFiltering;
	}

}
