/*
 * Maps getEftTransactionProcessorsResponse onto a list of EftTransactionProcessorTO, which JAXB
 * fills through the field from each repeated return element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransactionProcessorsResponse", propOrder = { "_return" })
public class GetEftTransactionProcessorsResponse {

	@XmlElement(name = "return")
	protected List<EftTransactionProcessorTO> _return;

	// Creates the list on first call, so an absent return element reads as an empty list. The same
	// live instance is returned afterwards, and callers add to it directly.
	public List<EftTransactionProcessorTO> getReturn() {
		if (_return == null) {
			_return = new ArrayList<EftTransactionProcessorTO>();
		}
		return this._return;
	}
}
