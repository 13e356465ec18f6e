/*
 * Shows only billable accounts in a JFace viewer, accepting either account objects or Long ids.
 */
package net.fenvinex.spikeclient.reporting.filters;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class SpikeAccountViewFilter extends ViewerFilter {


	public SpikeAccountViewFilter() {

	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		SimpleAccountTO account = null;
		if ( element instanceof SimpleAccountTO ) {
			account = (SimpleAccountTO) element;
		}
		else if ( element instanceof Long ) {
			// Ids are looked up through the shared web-service client on every call; any other
			// element type, or a null result, is hidden.
			account = Activator.getDefault().getClient().getSimpleAccountTO((Long)element);
		}

		if ( account != null && account.isBillable() ) {
			return true;
		}
		else {
			return false;
		}
	}
}
