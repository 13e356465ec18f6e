/*
 * Maps getEftTransactionFrequenciesResponse onto a list of EftTransactionFrequencyTO, which JAXB
 * fills through the field from the repeated return elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransactionFrequenciesResponse", propOrder = { "_return" })
public class GetEftTransactionFrequenciesResponse {

	@XmlElement(name = "return")
	protected List<EftTransactionFrequencyTO> _return;

	// Creates the list lazily, so the method never returns null, even when no return element
	// arrived. Callers change the returned list itself, since there is no setter.
	public List<EftTransactionFrequencyTO> getReturn() {
		if (_return == null) {
			_return = new ArrayList<EftTransactionFrequencyTO>();
		}
		return this._return;
	}
}
