/*
 * Copies a server-sent SimpleChildTO into a SimpleChildTOImpl and adds a display name built from
 * the copied name fields. A null argument throws NullPointerException on the first getter.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;

/**
 * Client-side child held in the SpikeWSClient caches: a SimpleChildTO made from the one
 * the server sent.
 */
public class SimpleChildTOImpl extends SimpleChildTO {

    /**
     * Copies every field of the given child; object-valued fields are shared, not cloned.
     */
    public SimpleChildTOImpl(SimpleChildTO simpleChild) {
        super();
        setDateOfBirth(simpleChild.getDateOfBirth());
        setFirstNames(simpleChild.getFirstNames());
        setId(simpleChild.getId());
        setLastName(simpleChild.getLastName());
        setRegistrationActive(simpleChild.isRegistrationActive());
    }

    /**
     * The first names, one space, then the last name, as the children label providers show them.
     * A null part is left out.
     */
    public String getDisplayName() {
        // For example, first names "Ann" and a null last name give "Ann " and then "Ann". Both
        // null give a single space, which trims to the empty string. The trim also removes any
        // leading or trailing spaces from the names themselves.
        return ((getFirstNames() == null ? "" : getFirstNames()) + " " + (getLastName() == null ? "" : getLastName())).trim();
    }
}
