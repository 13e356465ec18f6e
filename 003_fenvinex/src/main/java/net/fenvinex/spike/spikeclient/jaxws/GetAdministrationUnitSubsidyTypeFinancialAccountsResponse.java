/*
 * JAXB-bound response wrapper holding the FinancialAccountTO list returned by
 * getAdministrationUnitSubsidyTypeFinancialAccounts.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitSubsidyTypeFinancialAccountsResponse", propOrder = {
    "_return"
})
public class GetAdministrationUnitSubsidyTypeFinancialAccountsResponse {

    @XmlElement(name = "return")
    protected List<FinancialAccountTO> _return;

    // Creates an empty list on first access so callers never see null. With no setter, results are
    // changed only through this live list.
    public List<FinancialAccountTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<FinancialAccountTO>();
        }
        return this._return;
    }

}
