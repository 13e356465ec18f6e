/*
 * Viewer filter that keeps only elements whose id is in a mutable set, which callers fill through
 * the getter. An element may be a bare Long id or a SimpleChildTO that supplies its id.
 */
package net.fenvinex.spikeclient.core.filters;

import java.util.HashSet;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ChildAdminUnitFilter extends ViewerFilter {

	private final Set<Long> administrationUnitChildIds = new HashSet<Long>();

	public boolean select(final Viewer viewer, final Object parentElement,
			final Object element) {

		boolean returnValue = false;

		Long childId = null;
		
		if(element instanceof Long) {
			childId = (Long) element;
		} else if(element instanceof SimpleChildTO) {
			childId = ((SimpleChildTO) element).getId();
		}
		// Any other element type, or a null id, leaves childId null, so the element is filtered
		// out.
		if(childId != null && administrationUnitChildIds.contains(childId)) {
			returnValue=true;
		}
		
		return returnValue;

	}

	public Set<Long> getAdministrationUnitChildIds() {
		return administrationUnitChildIds;
	}
}
