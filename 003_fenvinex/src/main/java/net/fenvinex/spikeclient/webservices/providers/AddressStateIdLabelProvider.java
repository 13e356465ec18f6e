/*
 * Passes a String-to-String state map to StringIdLabelProvider, which does all the labelling.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

public class AddressStateIdLabelProvider
		extends
		StringIdLabelProvider
{

	public AddressStateIdLabelProvider(Map<String, String> addressStateMap)
	{

		super(addressStateMap);

	}

}
