/*
 * Maps getChildrenListResponse onto a list of SimpleChildTO, which JAXB fills through the field
 * from the repeated return elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildrenListResponse", propOrder = { "_return" })
public class GetChildrenListResponse {

	@XmlElement(name = "return")
	protected List<SimpleChildTO> _return;

	// Creates the list lazily, so the method never returns null, even for an empty response.
	// Callers change the returned list itself, since there is no setter.
	public List<SimpleChildTO> getReturn() {
		if (_return == null) {
			_return = new ArrayList<SimpleChildTO>();
		}
		return this._return;
	}
}
