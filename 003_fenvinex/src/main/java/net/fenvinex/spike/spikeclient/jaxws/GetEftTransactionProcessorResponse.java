/*
 * Maps getEftTransactionProcessorResponse's single return element to one EftTransactionProcessorTO
 * field. JAXB accesses the field directly, and it stays null if the element is missing.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransactionProcessorResponse", propOrder = { "_return" })
public class GetEftTransactionProcessorResponse {

	@XmlElement(name = "return")
	protected EftTransactionProcessorTO _return;

	public EftTransactionProcessorTO getReturn() {
		return _return;
	}

	public void setReturn(EftTransactionProcessorTO _return) {
		this._return = _return;
	}
}
