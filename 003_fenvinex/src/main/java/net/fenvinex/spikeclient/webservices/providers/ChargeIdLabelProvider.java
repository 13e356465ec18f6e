/*
 * Resolves a Long key to the name of the matching charge object in a map for a JFace viewer, with
 * no image. The map is given at construction and may be replaced through the setter.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ChargeIdLabelProvider extends LabelProvider {
    private Map<Long, SimpleChargeTOImpl> chargeMap;

    public ChargeIdLabelProvider(Map<Long, SimpleChargeTOImpl> chargeMap) {
        this.chargeMap = chargeMap;
    }

    public Image getImage(Object element) {
        return null;
    }

    @Override
    public String getText(Object element) {
        String returnValue = "";
        SimpleChargeTOImpl charge;

        // Without a map, a Long element and a matching entry, the label stays the empty string.
        if (chargeMap != null && element != null) {
            if (element instanceof Long) {
                charge = chargeMap.get(element);
                if (charge != null) {
                    returnValue = charge.getName();
                }
            }
        }

        return returnValue;
    }

    /**
     * @param chargeMap
     *            the charge Map
     */
    public void setChargeMap(Map<Long, SimpleChargeTOImpl> chargeMap) {
        this.chargeMap = chargeMap;
    }
}
