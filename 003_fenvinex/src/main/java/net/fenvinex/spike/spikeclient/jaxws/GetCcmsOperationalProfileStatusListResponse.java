package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsOperationalProfileStatusListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsOperationalProfileStatusListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsOperationalProfileStatusTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsOperationalProfileStatusListResponse", propOrder = {
    "_return"
})
public class GetCcmsOperationalProfileStatusListResponse {

    // The underscore avoids the reserved word return, and the annotation sets the XML element
    // name. propOrder refers to the Java field name, so the field and propOrder must change
    // together.
    @XmlElement(name = "return")
    protected List<CcmsOperationalProfileStatusTO> _return;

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
     * {@link CcmsOperationalProfileStatusTO }
     * 
     * 
     */
    public List<CcmsOperationalProfileStatusTO> getReturn() {
        // Lazily created, so this never returns null. The list is live: entries added or removed
        // here are what JAXB writes when this object is marshalled.
        if (_return == null) {
            _return = new ArrayList<CcmsOperationalProfileStatusTO>();
        }
        return this._return;
    }

}
