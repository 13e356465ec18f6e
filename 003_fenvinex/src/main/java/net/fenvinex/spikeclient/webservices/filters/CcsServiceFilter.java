/*
 * Maps each viewer element to the String key used by AbstractGenericViewerFilter: a String is used
 * as is, a CcsServiceTO gives its id, and anything else, null included, gives null.
 */
package net.fenvinex.spikeclient.webservices.filters;

import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;

public class CcsServiceFilter extends AbstractGenericViewerFilter<String> {

    @Override
    protected String getValue(Object element) {
        String value = null;
        if (element instanceof String) {
            value = (String)element;
        } else if (element instanceof CcsServiceTO) {
           value = ((CcsServiceTO)element).getId();
        }
        return value;
    }

}
