/*
 * Maps each viewer element to the String key used by AbstractGenericViewerFilter: a String is used
 * as is, a CcsIsPaymentTypeTO gives its id, and anything else, null included, gives null.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO;

public class CcsIsPaymentTypeFilter extends AbstractGenericViewerFilter<String> {

    @Override
    protected String getValue(Object element) {
        String value = null;
        if (element instanceof String) {
            value = (String)element;
        } else if (element instanceof CcsIsPaymentTypeTO) {
           value = ((CcsIsPaymentTypeTO)element).getId();
        }
        return value;
    }

}
