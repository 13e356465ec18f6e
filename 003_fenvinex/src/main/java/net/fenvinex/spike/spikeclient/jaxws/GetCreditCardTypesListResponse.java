/*
 * Maps getCreditCardTypesListResponse onto a list of CreditCardTypeTO, which JAXB fills through
 * the field from the repeated return elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCreditCardTypesListResponse", propOrder = { "_return" })
public class GetCreditCardTypesListResponse {
	
	@XmlElement(name = "return")
	protected List<CreditCardTypeTO> _return;

	// Creates the list on first call, so an absent return element reads as an empty list. The same
	// instance is returned on every later call.
	public List<CreditCardTypeTO> getReturn() {
		if(_return == null) {
			_return = new ArrayList<CreditCardTypeTO>();
		}
		return this._return;
	}
}
