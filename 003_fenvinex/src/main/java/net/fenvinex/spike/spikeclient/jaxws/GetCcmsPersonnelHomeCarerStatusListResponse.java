package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsPersonnelHomeCarerStatusListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsPersonnelHomeCarerStatusListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsPersonnelHomeCarerStatusTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsPersonnelHomeCarerStatusListResponse", propOrder = {
    "_return"
})
public class GetCcmsPersonnelHomeCarerStatusListResponse {

    // The "return" element may be absent or repeat without bound. Because return is a Java keyword
    // the field carries an underscore, and propOrder must name the field, not the element.
    @XmlElement(name = "return")
    protected List<CcmsPersonnelHomeCarerStatusTO> _return;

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
     * {@link CcmsPersonnelHomeCarerStatusTO }
     * 
     * 
     */
    public List<CcmsPersonnelHomeCarerStatusTO> getReturn() {
        // The first call stores a new ArrayList in the field. Later calls return that same list,
        // so changes made through it persist in this object.
        if (_return == null) {
            _return = new ArrayList<CcmsPersonnelHomeCarerStatusTO>();
        }
        return this._return;
    }

}
