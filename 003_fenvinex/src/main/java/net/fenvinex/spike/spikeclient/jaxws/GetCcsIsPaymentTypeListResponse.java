package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsIsPaymentTypeListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsIsPaymentTypeListResponse">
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
@XmlType(name = "getCcsIsPaymentTypeListResponse", propOrder = {
    "_return"
})
public class GetCcsIsPaymentTypeListResponse {

    // The field is named _return because return is a Java keyword, and the annotation keeps the
    // XML name return. propOrder refers to the field name, so both must change together. JAXB
    // fills this field directly, not via the getter.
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
        // A null field is replaced on first call, so callers always get a list. A reply with no
        // payment types (minOccurs 0) is empty, not null.
        if (_return == null) {
            _return = new ArrayList<CcsIsPaymentTypeTO>();
        }
        return this._return;
    }

}
