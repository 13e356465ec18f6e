package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsServiceAdministrationUnitAssociationsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsServiceAdministrationUnitAssociationsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="administrationUnitCcmsServiceAssociationTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsServiceAdministrationUnitAssociationsResponse", propOrder = {
    "_return"
})
public class GetCcmsServiceAdministrationUnitAssociationsResponse {

    // The field is _return because return is a Java keyword. @XmlElement maps it to the repeated
    // "return" element, and the propOrder entry must keep naming this field.
    @XmlElement(name = "return")
    protected List<AdministrationUnitCcmsServiceAssociationTO> _return;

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
     * {@link AdministrationUnitCcmsServiceAssociationTO }
     * 
     * 
     */
    public List<AdministrationUnitCcmsServiceAssociationTO> getReturn() {
        // Lazy creation means getReturn never yields null. An answer with no associations and an
        // untouched new object both give an empty list, and edits to it go straight into this
        // object.
        if (_return == null) {
            _return = new ArrayList<AdministrationUnitCcmsServiceAssociationTO>();
        }
        return this._return;
    }

}
