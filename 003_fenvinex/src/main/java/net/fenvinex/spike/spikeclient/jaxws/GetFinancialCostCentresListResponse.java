/*
 * Reply for getFinancialCostCentresList in which each return element becomes one
 * FinancialCostCentreTO in the field-bound list _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialCostCentresListResponse", propOrder = {
    "_return"
})
public class GetFinancialCostCentresListResponse {

    @XmlElement(name = "return")
    protected List<FinancialCostCentreTO> _return;

    // Returns the same list on every call, creating it empty if unmarshalling found no entries.
    public List<FinancialCostCentreTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<FinancialCostCentreTO>();
        }
        return this._return;
    }

}
