/*
 * Maps each viewer element to the String key used by AbstractGenericViewerFilter: a String is used
 * as is, a CcsIsServiceProvisionTO gives its id, and anything else, null included, gives null.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO;

public class CcsIsServiceProvisionFilter extends AbstractGenericViewerFilter<String> {

    @Override
    protected String getValue(Object element) {
        String value = null;
        if (element instanceof String) {
            value = (String)element;
        } else if (element instanceof CcsIsServiceProvisionTO) {
           value = ((CcsIsServiceProvisionTO)element).getId();
        }
        return value;
    }

}
