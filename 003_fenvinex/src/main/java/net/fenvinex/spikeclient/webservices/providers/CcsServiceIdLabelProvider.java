/*
 * Labels a String service key with the name of the matching service object, followed by its
 * service type's name when that type is found in a second map. The service map goes to the base
 * provider. The type map is kept here and can be read or replaced with the getter and setter.
 */
package net.fenvinex.spikeclient.webservices.providers;

import java.util.Map;

import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;

public class CcsServiceIdLabelProvider extends AbstractLookupMapLabelProvider<String, CcsServiceTO> {
    private Map<String, CcsServiceTypeTO> ccsServiceTypeMap;

    public CcsServiceIdLabelProvider(Map<String, CcsServiceTO> ccsServiceMap, Map<String, CcsServiceTypeTO> ccsServiceTypeMap) {
        super(ccsServiceMap);
        this.ccsServiceTypeMap = ccsServiceTypeMap;
    }

    @Override
    protected String getLookupKey(Object element) {
        return element instanceof String ? (String) element : null;
    }

    @Override
    protected String getValueText(CcsServiceTO value) {
        // The type lookup is skipped when the service has no type id or no type map is set, so the
        // label stays the bare name.
        CcsServiceTypeTO ccsServiceType = (value.getServiceTypeId() != null && ccsServiceTypeMap != null) ? ccsServiceTypeMap
                .get(value.getServiceTypeId()) : null;

        StringBuilder valueText = new StringBuilder(value.getName());
        if (ccsServiceType != null) {
            // For a service named Lunch whose type id maps to a type named Meal, the result is
            // "Lunch (Meal)".
            valueText.append(" (").append(ccsServiceType.getName()).append(')'); //$NON-NLS-1$
        }

        return valueText.toString();
    }

    /**
     * @return Returns the ccsServiceTypeMap.
     */
    public Map<String, CcsServiceTypeTO> getCcsServiceTypeMap() {
        return ccsServiceTypeMap;
    }

    /**
     * @param ccsServiceTypeMap
     *            The ccsServiceTypeMap to set.
     */
    public void setCcsServiceTypeMap(Map<String, CcsServiceTypeTO> ccsServiceTypeMap) {
        this.ccsServiceTypeMap = ccsServiceTypeMap;
    }
}
