/*
 * Gives the generic base filter a Long element as it is, and null for any other element.
 */
package net.fenvinex.spikeclient.webservices.filters;

public class LongElementViewerFilter extends AbstractGenericViewerFilter<Long>{

	@Override
	protected Long getValue(Object element) {
		
		return element instanceof Long ? (Long) element : null;
	}

}
