/*
 * Maps getEftTransactionResponse's single return element to one EftTransactionTO field. JAXB
 * accesses the field directly, and it remains null when the element is absent.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransactionResponse", propOrder = { "_return" })
public class GetEftTransactionResponse {

	@XmlElement(name = "return")
	protected EftTransactionTO _return;

	public EftTransactionTO getReturn() {
		return _return;
	}

	public void setReturn(EftTransactionTO _return) {
		this._return = _return;
	}
}
