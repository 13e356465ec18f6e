/*
 * Copies a server-sent SimplePersonTO into a SimplePersonTOImpl and adds a display name built from
 * the first and last names. A null argument throws NullPointerException at the first getter.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;

/**
 * Client-side person held in the SpikeWSClient caches: a SimplePersonTO made from the one
 * the server sent.
 */
public class SimplePersonTOImpl extends SimplePersonTO {

    /**
     * Copies every field of the given person; object-valued fields are shared, not cloned.
     */
    public SimplePersonTOImpl(SimplePersonTO simplePerson) {
        super();
        setEmail(simplePerson.getEmail());
        setFirstNames(simplePerson.getFirstNames());
        setId(simplePerson.getId());
        setLastName(simplePerson.getLastName());
        setMobile(simplePerson.getMobile());
        setPincode(simplePerson.getPincode());
    }

    /**
     * The first names, one space, then the last name, as the adults label providers show them.
     * A null part is left out.
     */
    public String getDisplayName() {
        // For example, a null first name and the last name "Lee" give " Lee", which trims to
        // "Lee". Both null give the empty string.
        return ((getFirstNames() == null ? "" : getFirstNames()) + " " + (getLastName() == null ? "" : getLastName())).trim();
    }
}
