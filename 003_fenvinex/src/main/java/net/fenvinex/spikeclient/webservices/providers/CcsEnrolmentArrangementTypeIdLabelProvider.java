/*
 * Hands the base lookup-map provider a String key and shows the name of the matching
 * enrolment-arrangement-type object. The map may be passed in or left out by using the no-arg
 * constructor.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcsEnrolmentArrangementTypeTO;

public class CcsEnrolmentArrangementTypeIdLabelProvider extends
        AbstractLookupMapLabelProvider<String, CcsEnrolmentArrangementTypeTO> {

    public CcsEnrolmentArrangementTypeIdLabelProvider() {
        super();
    }

    /**
     * @param map
     *            the Map to lookup the entry object from
     */
    public CcsEnrolmentArrangementTypeIdLabelProvider(Map<String, CcsEnrolmentArrangementTypeTO> map) {
        super(map);
    }

    @Override
    protected String getLookupKey(Object element) {
        // Any element that is not a String, null included, gives a null key rather than a cast
        // failure.
        return element instanceof String ? (String) element : null;
    }

    @Override
    protected String getValueText(CcsEnrolmentArrangementTypeTO value) {
        return value.getName();
    }
}
