package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonCcmsJfaEntitlementsResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonCcmsJfaEntitlementsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsJfaEntitlementTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonCcmsJfaEntitlementsResponse", propOrder = {
    "_return"
})
public class GetPersonCcmsJfaEntitlementsResponse {

    // The wire name "return" is set by annotation because it is a Java keyword. propOrder uses the
    // Java name _return, so the two go together.
    @XmlElement(name = "return")
    protected List<CcmsJfaEntitlementTO> _return;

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
     * {@link CcmsJfaEntitlementTO }
     * 
     * 
     */
    public List<CcmsJfaEntitlementTO> getReturn() {
        // Lazy creation means the getter never yields null. Zero return elements in the reply give
        // an empty list.
        if (_return == null) {
            _return = new ArrayList<CcmsJfaEntitlementTO>();
        }
        // This returns the live list, not a snapshot. It is the only way to change content, since
        // there is no setter.
        return this._return;
    }

}
