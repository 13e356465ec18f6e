/*
 * JAXB binding for a getAccountOutstandingDebtorsLedgerBalancesResponse whose sole content is one
 * DebtorsLedgerEntriesTO, bound directly to the field because the access type is FIELD.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountOutstandingDebtorsLedgerBalancesResponse", propOrder = {
		"_return"
})
public class GetAccountOutstandingDebtorsLedgerBalancesResponse {

	// Mapped to the return element; it holds one object rather than a list, so unlike the
	// list-valued responses it has a setter and no lazy creation.
	@XmlElement(name = "return")
	protected DebtorsLedgerEntriesTO _return;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link DebtorsLedgerEntriesTO }
	 *     
	 */
	public DebtorsLedgerEntriesTO getReturn() {
		return _return;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DebtorsLedgerEntriesTO }
	 *     
	 */
	public void setReturn(DebtorsLedgerEntriesTO value) {
		// Replaces the held value; after passing null there is nothing to marshal under return.
		this._return = value;
	}

}
