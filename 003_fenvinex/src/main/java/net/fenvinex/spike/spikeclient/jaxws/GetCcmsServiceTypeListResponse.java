package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsServiceTypeListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsServiceTypeListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccmsServiceTypeTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsServiceTypeListResponse", propOrder = {
    "_return"
})
public class GetCcmsServiceTypeListResponse {

    // Named _return because return is a Java keyword, and the annotation restores the XML element
    // name. propOrder lists the field name, so a rename here must also be made there. JAXB fills
    // this field directly, and the getter copes with it being null.
    @XmlElement(name = "return")
    protected List<CcmsServiceTypeTO> _return;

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
     * {@link CcmsServiceTypeTO }
     * 
     * 
     */
    public List<CcmsServiceTypeTO> getReturn() {
        // Created on first call, so getReturn never returns null. A reply with no return items
        // (minOccurs is 0) reads as an empty list.
        if (_return == null) {
            _return = new ArrayList<CcmsServiceTypeTO>();
        }
        return this._return;
    }

}
