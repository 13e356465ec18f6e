/*
 * Shows a charge when its user-selectable flag is true or when its id is in the excluded set. Long
 * ids are resolved through the Activator client's cached charge map on each call, while
 * SimpleChargeTO elements are read directly.
 */
package net.fenvinex.spikeclient.webservices.filters;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class filters simple charge objects or charge ids.
 * 
 */
public class ChargeUserSelectableFilter extends ViewerFilter {

    /**
     * Ids that callers add through the getter are always shown, even for charges missing from the
     * cache or not selectable.
     */
    private final Set<Long> excludedChargeIds = new HashSet<Long>();
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        SimpleChargeTO charge = null;
        Long chargeId = null;
        if (element instanceof Long) {
            // resolve the charge id through the client's cached charge map
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            Map<Long, SimpleChargeTOImpl> chargeMap = wsClient.getSimpleChargesMap();
            chargeId = (Long)element;
            charge = chargeMap.get(chargeId);
        } else if (element instanceof SimpleChargeTO) {
            charge = (SimpleChargeTO)element;
            chargeId = charge.getId();
        }
        // A null flag counts as false; checking it before unboxing keeps a missing flag from
        // throwing a NullPointerException.
        boolean userSelectable = charge != null && charge.isUserSelectable() != null && charge.isUserSelectable();
        boolean returnValue = excludedChargeIds.contains(chargeId) || userSelectable;
        return returnValue;
    }

    public Set<Long> getExcludedChargeIds() {
        return excludedChargeIds;
    }
    
}
