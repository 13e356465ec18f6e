package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsIsServiceProvisionListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsIsServiceProvisionListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccsIsServiceProvisionTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsIsServiceProvisionListResponse", propOrder = {
    "_return"
})
public class GetCcsIsServiceProvisionListResponse {

    // The name _return avoids the Java keyword, and the annotation restores the element name
    // return. propOrder lists _return, so a rename must be repeated there. JAXB binds the field
    // directly and may leave it null when the reply has none.
    @XmlElement(name = "return")
    protected List<CcsIsServiceProvisionTO> _return;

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
     * {@link CcsIsServiceProvisionTO }
     * 
     * 
     */
    public List<CcsIsServiceProvisionTO> getReturn() {
        // Created on first call so callers never see null. Zero service provisions in a reply
        // (minOccurs 0) read as an empty list.
        if (_return == null) {
            _return = new ArrayList<CcsIsServiceProvisionTO>();
        }
        return this._return;
    }

}
