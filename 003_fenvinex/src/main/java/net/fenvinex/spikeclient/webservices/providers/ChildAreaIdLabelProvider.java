/*
 * Shows the name of the child-area object that matches a String key. The map must be passed to the
 * only constructor, and the lookup itself is left to the base provider.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;

public class ChildAreaIdLabelProvider extends AbstractLookupMapLabelProvider<String, ChildAreaTO> {

    /**
     * @param childAreaMap
     *            the Map to lookup the entry object from
     */
    public ChildAreaIdLabelProvider(Map<String, ChildAreaTO> childAreaMap) {
        super(childAreaMap);
    }

    /* (non-Javadoc)
     * @see net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider#getLookupKey(java.lang.Object)
     */
    @Override
    protected String getLookupKey(Object element) {
        // Any element that is not a String, null included, gives a null key rather than a cast
        // failure.
        return element instanceof String ? (String) element : null;
    }

    /* (non-Javadoc)
     * @see net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider#getValueText(java.lang.Object)
     */
    @Override
    protected String getValueText(ChildAreaTO value) {
        return value.getName();
    }
}
