/*
 * Reply for getFinancialAccountTypeList with FinancialAccountTypeTO entries bound from repeated
 * return elements onto the field _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountTypeListResponse", propOrder = {
    "_return"
})
public class GetFinancialAccountTypeListResponse {

    @XmlElement(name = "return")
    protected List<FinancialAccountTypeTO> _return;

    // Initialises the list lazily so a reply with no return elements yields an empty list, not
    // null.
    public List<FinancialAccountTypeTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<FinancialAccountTypeTO>();
        }
        return this._return;
    }

}
