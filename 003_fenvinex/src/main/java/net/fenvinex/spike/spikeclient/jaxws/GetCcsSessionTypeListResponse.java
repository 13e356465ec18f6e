package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsSessionTypeListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsSessionTypeListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.ws.ccs.dta.gov.au/}ccsSessionTypeTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsSessionTypeListResponse", propOrder = {
    "_return"
})
public class GetCcsSessionTypeListResponse {

    // Java reserves return, so the field is _return and the annotation keeps the element name
    // return. propOrder names this field, so a rename must be mirrored there. JAXB sets the field
    // directly, not through this getter.
    @XmlElement(name = "return")
    protected List<CcsSessionTypeTO> _return;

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
     * {@link CcsSessionTypeTO }
     * 
     * 
     */
    public List<CcsSessionTypeTO> getReturn() {
        // Lazily created, so the getter never returns null. A reply with no session types
        // (minOccurs 0) gives an empty list.
        if (_return == null) {
            _return = new ArrayList<CcsSessionTypeTO>();
        }
        return this._return;
    }

}
