package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsIsServiceProvisionListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsIsServiceProvisionListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsIsServiceProvisionTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsIsServiceProvisionListResponse", propOrder = {
    "_return"
})
public class GetCcmsIsServiceProvisionListResponse {

    // Named _return because return is a Java keyword; the annotation restores the XML element name
    // "return". The propOrder entry names this field, so renaming the field means updating
    // propOrder too.
    @XmlElement(name = "return")
    protected List<CcmsIsServiceProvisionTO> _return;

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
     * {@link CcmsIsServiceProvisionTO }
     * 
     * 
     */
    public List<CcmsIsServiceProvisionTO> getReturn() {
        // Created on first access, so callers never get null; an answer with no return elements
        // yields an empty list.
        if (_return == null) {
            _return = new ArrayList<CcmsIsServiceProvisionTO>();
        }
        return this._return;
    }

}
