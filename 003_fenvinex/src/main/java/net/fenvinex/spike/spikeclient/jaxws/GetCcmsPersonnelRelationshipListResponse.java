package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsPersonnelRelationshipListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsPersonnelRelationshipListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsPersonnelRelationshipTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsPersonnelRelationshipListResponse", propOrder = {
    "_return"
})
public class GetCcmsPersonnelRelationshipListResponse {

    // The Java field _return stands for the XML element "return". Keep the annotation and the
    // propOrder entry in step with any rename, or the element is written under a different name or
    // order.
    @XmlElement(name = "return")
    protected List<CcmsPersonnelRelationshipTO> _return;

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
     * {@link CcmsPersonnelRelationshipTO }
     * 
     * 
     */
    public List<CcmsPersonnelRelationshipTO> getReturn() {
        // The null check makes the first call create the list; from then on every call yields that
        // same instance.
        if (_return == null) {
            _return = new ArrayList<CcmsPersonnelRelationshipTO>();
        }
        return this._return;
    }

}
