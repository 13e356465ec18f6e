/*
 * JAXB binding for a getAccountDebtorLedgerEntriesResponse that holds one DebtorsLedgerEntriesTO
 * under a return element; callers read it through getReturn, which gives null when the element was
 * absent.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountDebtorLedgerEntriesResponse", propOrder = {
		"_return"
})
public class GetAccountDebtorLedgerEntriesResponse {

	// The Java field has a leading underscore because return is a reserved word; the annotation
	// restores the XML element name.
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
		this._return = value;
	}

}
