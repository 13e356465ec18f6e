/*
 * Maps getEmployeeCcmsIsCasesResponse onto a list of CcmsIsCaseTO, which JAXB fills through the
 * field from each repeated return element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeCcmsIsCasesResponse", propOrder = { "_return" })
public class GetEmployeeCcmsIsCasesResponse {

	@XmlElement(name = "return")
	protected List<CcmsIsCaseTO> _return;

	// Creates the list on first call, so an absent return element reads as an empty list. The same
	// live instance is returned on later calls.
	public List<CcmsIsCaseTO> getReturn() {
		if(_return == null) {
			_return = new ArrayList<CcmsIsCaseTO>();
		}
		return this._return;
	}
}
