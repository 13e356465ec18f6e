package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBillPeriodsResponse", propOrder = {
		"_return"
})
public class GetAccountBillPeriodsResponse {

	// The XML element return maps to _return, since return is a keyword. propOrder names the Java
	// field, not the element.
	@XmlElement(name = "return")
	protected List<AccountBillPeriodTO> _return;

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
	 * {@link AccountBillPeriodTO }
	 * 
	 * 
	 */
	public List<AccountBillPeriodTO> getReturn() {
		// Created lazily, so the result is never null. An empty response and one with no return
		// elements both give an empty list.
		if (_return == null) {
			_return = new ArrayList<AccountBillPeriodTO>();
		}
		return this._return;
	}

}
