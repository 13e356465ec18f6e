/*
 * Shows the name of the charge object found for a Long key through the base lookup-map provider.
 * The map can be given at construction or left out.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

public class ChargeLabelProvider extends AbstractLookupMapLabelProvider<Long, SimpleChargeTOImpl> {

    public ChargeLabelProvider() {
        super();
    }

    /**
     * @param map
     *            the Map to lookup the entry object from
     */
    public ChargeLabelProvider(Map<Long, SimpleChargeTOImpl> map) {
        super(map);
    }

    @Override
    protected Long getLookupKey(Object element) {
        // Elements that are not Longs, null included, give a null key.
        return element instanceof Long ? (Long) element : null;
    }

    @Override
    protected String getValueText(SimpleChargeTOImpl value) {
        return value.getName();
    }
}
