/*
 * Maps getCostCentreListResponse onto a list of CostCentreTO, which JAXB fills through the field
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
@XmlType(name = "getCostCentreListResponse", propOrder = { "_return" })
public class GetCostCentreListResponse {
	
	@XmlElement(name = "return")
	protected List<CostCentreTO> _return;

	// Creates the list lazily, so the method never returns null. Callers add to the returned live
	// list, since there is no setter.
	public List<CostCentreTO> getReturn() {
		if(_return == null) {
			_return = new ArrayList<CostCentreTO>();
		}
		return this._return;
	}
}
