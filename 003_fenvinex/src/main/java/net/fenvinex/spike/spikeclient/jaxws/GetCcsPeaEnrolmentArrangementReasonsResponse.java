package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsPeaEnrolmentArrangementReasonsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsPeaEnrolmentArrangementReasonsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}nameValuePairTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsPeaEnrolmentArrangementReasonsResponse", propOrder = {
    "_return"
})
public class GetCcsPeaEnrolmentArrangementReasonsResponse {

    // The field is called _return because return is reserved in Java, and the annotation keeps the
    // element name. propOrder uses the field name, so renaming it means changing propOrder too.
    // JAXB fills the field directly, so it may be null.
    @XmlElement(name = "return")
    protected List<NameValuePairTO> _return;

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
     * {@link NameValuePairTO }
     * 
     * 
     */
    public List<NameValuePairTO> getReturn() {
        // Lazily created so the getter always returns a list. A reply carrying no reasons
        // (minOccurs 0) reads as an empty list, never null.
        if (_return == null) {
            _return = new ArrayList<NameValuePairTO>();
        }
        return this._return;
    }

}
