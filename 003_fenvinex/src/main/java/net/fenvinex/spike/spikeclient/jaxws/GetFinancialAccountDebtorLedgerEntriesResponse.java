/*
 * Reply for getFinancialAccountDebtorLedgerEntries holding one DebtorsLedgerEntriesTO under the
 * element name return; unlike the list-valued replies, the getter returns null when the reply
 * omits that element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountDebtorLedgerEntriesResponse", propOrder = {
    "_return"
})
public class GetFinancialAccountDebtorLedgerEntriesResponse {

    @XmlElement(name = "return")
    protected DebtorsLedgerEntriesTO _return;

    public DebtorsLedgerEntriesTO getReturn() {
        return _return;
    }

    public void setReturn(DebtorsLedgerEntriesTO value) {
        this._return = value;
    }

}
