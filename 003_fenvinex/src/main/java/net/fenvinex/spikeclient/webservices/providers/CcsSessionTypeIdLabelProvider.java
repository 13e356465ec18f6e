/*
 * Shows the name of the session-type object that matches a String key. The map is either given at
 * construction or left out by using the no-arg constructor.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO;

public class CcsSessionTypeIdLabelProvider extends AbstractLookupMapLabelProvider<String, CcsSessionTypeTO> {

    public CcsSessionTypeIdLabelProvider() {
        super();
    }

    /**
     * @param map
     *            the Map to lookup the entry object from
     */
    public CcsSessionTypeIdLabelProvider(Map<String, CcsSessionTypeTO> map) {
        super(map);
    }

    @Override
    protected String getLookupKey(Object element) {
        // Elements that are not Strings, null included, give a null key.
        return element instanceof String ? (String) element : null;
    }

    @Override
    protected String getValueText(CcsSessionTypeTO value) {
        return value.getName();
    }
}
