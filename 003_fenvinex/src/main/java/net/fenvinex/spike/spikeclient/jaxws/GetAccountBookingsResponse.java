package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBookingsResponse", propOrder = {
		"_return"
})
public class GetAccountBookingsResponse {

	// Mapped to the return element. The underscore exists only because return is a Java keyword.
	@XmlElement(name = "return")
	protected List<BookingPlusTO> _return;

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
	 * {@link BookingPlusTO }
	 * 
	 * 
	 */
	public List<BookingPlusTO> getReturn() {
		// Never returns null. Items added to the returned list become part of this object.
		if (_return == null) {
			_return = new ArrayList<BookingPlusTO>();
		}
		return this._return;
	}

}
