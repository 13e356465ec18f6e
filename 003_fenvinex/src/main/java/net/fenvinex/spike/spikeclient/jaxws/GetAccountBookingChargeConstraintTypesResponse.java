package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBookingChargeConstraintTypesResponse", propOrder = {
		"_return"
})
public class GetAccountBookingChargeConstraintTypesResponse {

	// Bound to the return element. The leading underscore only avoids the Java keyword, and
	// propOrder must use _return.
	@XmlElement(name = "return")
	protected List<AccountBookingChargeConstraintTypeTO> _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the return property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getReturn().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AccountBookingChargeConstraintTypeTO }
	 * 
	 * 
	 */
	public List<AccountBookingChargeConstraintTypeTO> getReturn() {
		// Lazy creation lets callers iterate without a null check. Additions through the returned
		// list change this object.
		if (_return == null) {
			_return = new ArrayList<AccountBookingChargeConstraintTypeTO>();
		}
		return this._return;
	}

}
