/*
 * Copy constructor that builds a SimpleAdministrationUnitTOImpl from the id and name of a
 * server-sent unit. A null argument throws NullPointerException.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;

/**
 * Client-side administration unit held in the SpikeWSClient caches: a SimpleAdministrationUnitTO made from the one
 * the server sent.
 */
public class SimpleAdministrationUnitTOImpl extends SimpleAdministrationUnitTO {

    /**
     * Copies every field of the given administration unit; object-valued fields are shared, not
     * cloned.
     */
    public SimpleAdministrationUnitTOImpl(SimpleAdministrationUnitTO simpleAdministrationUnit) {
        super();
        setId(simpleAdministrationUnit.getId());
        setName(simpleAdministrationUnit.getName());
    }
}
