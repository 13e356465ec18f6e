/*
 * Provides a GEF creation factory whose new object and object type are both returned as null.
 */
package net.fenvinex.spikeclient.gefbookings.factories;

import org.eclipse.gef.requests.CreationFactory;

public class BookingCreationFactory implements CreationFactory {

	@Override
	public Object getNewObject() {
		return null;
	}

	@Override
	public Object getObjectType() {
		return null;
	}

}
