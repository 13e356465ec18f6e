/*
 * Maps getChildResponse's single return element to one ChildPlusTO field that JAXB reads and
 * writes directly. The field stays null when the element is absent.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildResponse", propOrder = { "_return" })
public class GetChildResponse {
	
	@XmlElement(name = "return")
	protected ChildPlusTO _return;

	public ChildPlusTO getReturn() {
		return _return;
	}

	public void setReturn(ChildPlusTO _return) {
		this._return = _return;
	}

}
