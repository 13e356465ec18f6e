/*
 * Copy constructor that builds a CostCentreTOImpl field by field from a server-sent CostCentreTO.
 * No link to the source remains.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;

/**
 * Client-side cost centre held in the SpikeWSClient caches: a CostCentreTO made from the one
 * the server sent.
 */
public class CostCentreTOImpl extends CostCentreTO {

    /**
     * Copies every field of the given cost centre; object-valued fields are shared, not cloned.
     */
    public CostCentreTOImpl(CostCentreTO costCentre) {
        // Passing null fails with NullPointerException on the first getter.
        super();
        setAccountingFinancialCostCentreId(costCentre.getAccountingFinancialCostCentreId());
        setAdministrationUnitId(costCentre.getAdministrationUnitId());
        setId(costCentre.getId());
        setName(costCentre.getName());
        setUserSelectable(costCentre.isUserSelectable());
    }
}
