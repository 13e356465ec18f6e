package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAbsenceTypesListResponse", propOrder = {
		"_return"
})
public class GetAbsenceTypesListResponse {

	// Named return in the XML. The field carries an underscore because return is a Java keyword,
	// and propOrder uses the field name.
	@XmlElement(name = "return")
	protected List<AbsenceTypeTO> _return;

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
	 * {@link AbsenceTypeTO }
	 * 
	 * 
	 */
	public List<AbsenceTypeTO> getReturn() {
		// Never returns null. A response with no return elements yields an empty list.
		if (_return == null) {
			_return = new ArrayList<AbsenceTypeTO>();
		}
		return this._return;
	}

}
