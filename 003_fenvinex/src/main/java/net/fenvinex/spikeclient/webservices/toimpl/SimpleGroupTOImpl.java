/*
 * Copy constructor that turns a server-sent SimpleGroupTO into a SimpleGroupTOImpl by copying its
 * five properties. A null argument throws NullPointerException.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;

/**
 * Client-side group held in the SpikeWSClient caches: a SimpleGroupTO made from the one
 * the server sent.
 */
public class SimpleGroupTOImpl extends SimpleGroupTO {

    /**
     * Copies every field of the given group; object-valued fields are shared, not cloned.
     */
    public SimpleGroupTOImpl(SimpleGroupTO simpleGroup) {
        super();
        setAdministrationUnitId(simpleGroup.getAdministrationUnitId());
        setCostCentreId(simpleGroup.getCostCentreId());
        setId(simpleGroup.getId());
        setName(simpleGroup.getName());
        setUserSelectable(simpleGroup.isUserSelectable());
    }
}
