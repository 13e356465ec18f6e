/*
 * Maps getEftCredentialResponse's single return element to one EftCredentialPlusTO field. JAXB
 * accesses that field directly, and it is null when the element is absent.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftCredentialResponse", propOrder = { "_return" })
public class GetEftCredentialResponse {

	@XmlElement(name = "return")
	protected EftCredentialPlusTO _return;

	public EftCredentialPlusTO getReturn() {
		return _return;
	}

	public void setReturn(EftCredentialPlusTO _return) {
		this._return = _return;
	}
}
