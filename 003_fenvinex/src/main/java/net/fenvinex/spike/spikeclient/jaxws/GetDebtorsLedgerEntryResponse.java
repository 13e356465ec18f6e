/*
 * Maps getDebtorsLedgerEntryResponse's single return element to one DebtorsLedgerEntryPlusTO
 * field. JAXB accesses the field directly, and it remains null if the element is missing.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDebtorsLedgerEntryResponse", propOrder = { "_return" })
public class GetDebtorsLedgerEntryResponse {

	@XmlElement(name = "return")
	protected DebtorsLedgerEntryPlusTO _return;

	public DebtorsLedgerEntryPlusTO getReturn() {
		return _return;
	}

	public void setReturn(DebtorsLedgerEntryPlusTO _return) {
		this._return = _return;
	}
}
