package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsCcbSpecialIncreasedHoursEntitlementTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse", propOrder = {
    "_return"
})
public class GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse {

    // The element is "return" on the wire, which is a Java keyword, so the field carries an
    // underscore. propOrder names the field, so any rename must be made in both places.
    @XmlElement(name = "return")
    protected List<CcmsCcbSpecialIncreasedHoursEntitlementTO> _return;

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
     * {@link CcmsCcbSpecialIncreasedHoursEntitlementTO }
     * 
     * 
     */
    public List<CcmsCcbSpecialIncreasedHoursEntitlementTO> getReturn() {
        // The list is filled in lazily so callers never receive null. An absent return element and
        // an empty result both show up as an empty list.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbSpecialIncreasedHoursEntitlementTO>();
        }
        // This is the live list, and the class has no setter. Adding to or clearing this list is
        // the only way to change what is marshalled.
        return this._return;
    }

}
