package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonCcmsCcbSpecialEntitlementsResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonCcmsCcbSpecialEntitlementsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsCcbSpecialEntitlementTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonCcmsCcbSpecialEntitlementsResponse", propOrder = {
    "_return"
})
public class GetPersonCcmsCcbSpecialEntitlementsResponse {

    // The element is named "return" through the annotation because the keyword can't be a field
    // name. propOrder uses the field name _return, and the two must change together.
    @XmlElement(name = "return")
    protected List<CcmsCcbSpecialEntitlementTO> _return;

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
     * {@link CcmsCcbSpecialEntitlementTO }
     * 
     * 
     */
    public List<CcmsCcbSpecialEntitlementTO> getReturn() {
        // Created on demand so the getter never returns null. A reply with zero return elements
        // leaves it empty, the same as one that was never read.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbSpecialEntitlementTO>();
        }
        // This is the live list, not a copy. Having no setter, callers change the content by
        // adding to or removing from it.
        return this._return;
    }

}
