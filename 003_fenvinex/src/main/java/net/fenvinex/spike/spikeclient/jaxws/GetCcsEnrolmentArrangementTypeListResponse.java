package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsEnrolmentArrangementTypeListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsEnrolmentArrangementTypeListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccsEnrolmentArrangementTypeTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsEnrolmentArrangementTypeListResponse", propOrder = {
    "_return"
})
public class GetCcsEnrolmentArrangementTypeListResponse {

    // Since return is reserved in Java, the field is _return and the annotation keeps the XML
    // element name return. propOrder refers to this field by name, so both must change together.
    // JAXB sets the field itself, so it can be null.
    @XmlElement(name = "return")
    protected List<CcsEnrolmentArrangementTypeTO> _return;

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
     * {@link CcsEnrolmentArrangementTypeTO }
     * 
     * 
     */
    public List<CcsEnrolmentArrangementTypeTO> getReturn() {
        // Lazily created so the getter always returns a list. A reply with no arrangement types
        // (minOccurs 0) reads as empty rather than null.
        if (_return == null) {
            _return = new ArrayList<CcsEnrolmentArrangementTypeTO>();
        }
        return this._return;
    }

}
