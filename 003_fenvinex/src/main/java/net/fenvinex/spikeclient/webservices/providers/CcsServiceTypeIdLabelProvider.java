/*
 * Shows the name of the service-type object found for a String key. Any element that is not a
 * String, null included, gives a null key.
 */
package net.fenvinex.spikeclient.webservices.providers;

import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;

public class CcsServiceTypeIdLabelProvider extends AbstractLookupMapLabelProvider<String, CcsServiceTypeTO> {

    @Override
    protected String getLookupKey(Object element) {
        return element instanceof String ? (String) element : null;
    }

    @Override
    protected String getValueText(CcsServiceTypeTO value) {
        return value.getName();
    }
}
