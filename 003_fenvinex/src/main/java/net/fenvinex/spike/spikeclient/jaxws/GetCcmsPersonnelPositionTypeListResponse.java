package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsPersonnelPositionTypeListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsPersonnelPositionTypeListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsPersonnelPositionTypeTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsPersonnelPositionTypeListResponse", propOrder = {
    "_return"
})
public class GetCcmsPersonnelPositionTypeListResponse {

    // With field access JAXB sets this field directly, so getReturn plays no part in reading the
    // XML. The underscore keeps the field name clear of the keyword return.
    @XmlElement(name = "return")
    protected List<CcmsPersonnelPositionTypeTO> _return;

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
     * {@link CcmsPersonnelPositionTypeTO }
     * 
     * 
     */
    public List<CcmsPersonnelPositionTypeTO> getReturn() {
        // Returns an empty list rather than null when the answer held no return elements. The
        // returned list is live, not a copy.
        if (_return == null) {
            _return = new ArrayList<CcmsPersonnelPositionTypeTO>();
        }
        return this._return;
    }

}
