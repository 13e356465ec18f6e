/*
 * Reply for getGeneralLedgerAccountTypeList; JAXB writes and reads the field _return as repeated
 * return elements of GeneralLedgerAccountTypeTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGeneralLedgerAccountTypeListResponse", propOrder = {
    "_return"
})
public class GetGeneralLedgerAccountTypeListResponse {

    @XmlElement(name = "return")
    protected List<GeneralLedgerAccountTypeTO> _return;

    // Lazy creation means callers can add entries without a null check, and an empty reply reads
    // as an empty list.
    public List<GeneralLedgerAccountTypeTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<GeneralLedgerAccountTypeTO>();
        }
        return this._return;
    }

}
