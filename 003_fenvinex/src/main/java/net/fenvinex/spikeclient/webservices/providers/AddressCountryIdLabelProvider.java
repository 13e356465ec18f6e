/*
 * Passes a String-to-String country map to StringIdLabelProvider, which does all the labelling.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

public class AddressCountryIdLabelProvider
		extends
		StringIdLabelProvider
{

	public AddressCountryIdLabelProvider(Map<String, String> addressCountryMap)
	{

		super(addressCountryMap);

	}

}
