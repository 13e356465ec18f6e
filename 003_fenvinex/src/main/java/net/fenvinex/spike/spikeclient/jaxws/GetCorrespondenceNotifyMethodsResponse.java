/*
 * Maps getCorrespondenceNotifyMethodsResponse onto a list of NameValuePairTO, which JAXB fills
 * through the field from each repeated return element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCorrespondenceNotifyMethodsResponse", propOrder = { "_return" })
public class GetCorrespondenceNotifyMethodsResponse {

	@XmlElement(name = "return")
	protected List<NameValuePairTO> _return;

	// Creates the list on first call, so an absent return element reads as an empty list, not
	// null. Later calls return the same instance.
	public List<NameValuePairTO> getReturn() {
		if(_return == null) {
			_return = new ArrayList<NameValuePairTO>();
		}
		return this._return;
	}
}
