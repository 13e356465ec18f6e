package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsIsCasePaymentTypesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsIsCasePaymentTypesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccsIsPaymentTypeTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsIsCasePaymentTypesResponse", propOrder = {
    "_return"
})
public class GetCcsIsCasePaymentTypesResponse {

    // The field is named _return because return is a Java keyword, and the annotation restores the
    // element name. propOrder lists the field name, so a rename must be made in both places. JAXB
    // fills the field directly and may leave it null.
    @XmlElement(name = "return")
    protected List<CcsIsPaymentTypeTO> _return;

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
     * {@link CcsIsPaymentTypeTO }
     * 
     * 
     */
    public List<CcsIsPaymentTypeTO> getReturn() {
        // Created on first call, so this never returns null. A reply with no payment types
        // (minOccurs 0) gives an empty list.
        if (_return == null) {
            _return = new ArrayList<CcsIsPaymentTypeTO>();
        }
        return this._return;
    }

}
