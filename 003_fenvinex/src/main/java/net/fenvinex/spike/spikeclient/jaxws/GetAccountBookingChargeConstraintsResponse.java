package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBookingChargeConstraintsResponse", propOrder = {
		"_return"
})
public class GetAccountBookingChargeConstraintsResponse {

	// The field is called _return because return is reserved. @XmlElement maps it back to the
	// return element.
	@XmlElement(name = "return")
	protected List<AccountBookingChargeConstraintTO> _return;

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
	 * {@link AccountBookingChargeConstraintTO }
	 * 
	 * 
	 */
	public List<AccountBookingChargeConstraintTO> getReturn() {
		// Returns the same live list every time. It is created empty on the first call if the XML
		// held no return elements.
		if (_return == null) {
			_return = new ArrayList<AccountBookingChargeConstraintTO>();
		}
		return this._return;
	}

}
