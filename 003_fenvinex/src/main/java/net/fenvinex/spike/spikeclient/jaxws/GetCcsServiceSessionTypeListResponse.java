package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsServiceSessionTypeListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsServiceSessionTypeListResponse">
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
@XmlType(name = "getCcsServiceSessionTypeListResponse", propOrder = {
    "_return"
})
public class GetCcsServiceSessionTypeListResponse {

    // Since return is a Java keyword the field is _return, and the annotation maps it to the
    // element return. propOrder refers to the field by name, so a rename must be made there too.
    // JAXB writes the field directly and may leave it null.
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
        // Built on first call, so this never returns null. A reply with zero session types
        // (minOccurs 0) comes back as an empty list.
        if (_return == null) {
            _return = new ArrayList<CcsSessionTypeTO>();
        }
        return this._return;
    }

}
