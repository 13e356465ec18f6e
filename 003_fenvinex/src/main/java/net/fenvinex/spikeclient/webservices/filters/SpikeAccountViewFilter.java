/*
 * Shows only billable accounts. An element is either an account object or an account ID, which the
 * shared web-service client resolves. An ID the client cannot resolve is hidden, as is an element
 * of any other type.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class SpikeAccountViewFilter extends ViewerFilter {
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		SimpleAccountTO account = null;
		if(element instanceof SimpleAccountTO) {
			account = (SimpleAccountTO) element;
		} else if(element instanceof Long) {
			account = Activator.getDefault().getClient().getSimpleAccountTO((Long) element);
		}
		
		if(account != null && account.isBillable()) {
			return true;
		}
		return false;
	}

}
