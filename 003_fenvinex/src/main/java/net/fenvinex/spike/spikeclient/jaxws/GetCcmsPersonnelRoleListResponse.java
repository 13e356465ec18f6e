package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsPersonnelRoleListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsPersonnelRoleListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsPersonnelRoleTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsPersonnelRoleListResponse", propOrder = {
    "_return"
})
public class GetCcmsPersonnelRoleListResponse {

    // Holds the repeated "return" elements, one CcmsPersonnelRoleTO each, in the order they appear
    // in the XML. The underscore exists because return is reserved in Java.
    @XmlElement(name = "return")
    protected List<CcmsPersonnelRoleTO> _return;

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
     * {@link CcmsPersonnelRoleTO }
     * 
     * 
     */
    public List<CcmsPersonnelRoleTO> getReturn() {
        // Callers never see null here: a missing return element yields an empty list. There is no
        // setter, so the list is changed only through this reference.
        if (_return == null) {
            _return = new ArrayList<CcmsPersonnelRoleTO>();
        }
        return this._return;
    }

}
