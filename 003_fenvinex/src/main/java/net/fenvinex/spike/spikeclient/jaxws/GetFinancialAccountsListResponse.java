/*
 * Reply for getFinancialAccountsList; JAXB adds one FinancialAccountTO to _return for each return
 * element it reads.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountsListResponse", propOrder = {
    "_return"
})
public class GetFinancialAccountsListResponse {

    @XmlElement(name = "return")
    protected List<FinancialAccountTO> _return;

    // There is no setter; callers add to or read this list directly, and it is created empty on
    // first access.
    public List<FinancialAccountTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<FinancialAccountTO>();
        }
        return this._return;
    }

}
