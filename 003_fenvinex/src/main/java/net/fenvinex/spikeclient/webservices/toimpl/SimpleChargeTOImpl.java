/*
 * Builds a SimpleChargeTOImpl either empty or as a field-by-field copy of a server-sent
 * SimpleChargeTO.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;

/**
 * Client-side charge held in the SpikeWSClient caches: a SimpleChargeTO made from the one
 * the server sent.
 */
public class SimpleChargeTOImpl extends SimpleChargeTO {

    /**
     * Leaves every field at its default, so boxed values are null, for callers that fill it in
     * themselves.
     */
    public SimpleChargeTOImpl() {
        super();
    }

    /**
     * Copies every field of the given charge; object-valued fields are shared, not cloned.
     */
    public SimpleChargeTOImpl(SimpleChargeTO simpleCharge) {
        super();
        setAdministrationUnitId(simpleCharge.getAdministrationUnitId());
        setClientRegistrationEnabled(simpleCharge.isClientRegistrationEnabled());
        setId(simpleCharge.getId());
        setName(simpleCharge.getName());
        setUserSelectable(simpleCharge.isUserSelectable());
    }
}
