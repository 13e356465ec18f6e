/*
 * Maps the XML type getChildRegistrationsResponse onto a list of ChildRegistrationTO, which JAXB
 * fills straight through the field from each repeated return element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildRegistrationsResponse", propOrder = { "_return" })
public class GetChildRegistrationsResponse {
	
	@XmlElement(name = "return")
	protected List<ChildRegistrationTO> _return;

	// Creates the list on first call and then returns that same live list; there is no setter, so
	// callers add items to it directly.
	public List<ChildRegistrationTO> getReturn() {
		if(_return == null) {
			_return = new ArrayList<ChildRegistrationTO>();
		}
		return this._return;
	}
}
