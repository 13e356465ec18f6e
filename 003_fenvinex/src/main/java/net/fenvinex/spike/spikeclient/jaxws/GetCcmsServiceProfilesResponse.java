package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsServiceProfilesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsServiceProfilesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsServiceProfileTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsServiceProfilesResponse", propOrder = {
    "_return"
})
public class GetCcmsServiceProfilesResponse {

    // Holds the repeated "return" elements, each a CcmsServiceProfileTO, kept in document order.
    // The underscore is needed because return is reserved in Java.
    @XmlElement(name = "return")
    protected List<CcmsServiceProfileTO> _return;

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
     * {@link CcmsServiceProfileTO }
     * 
     * 
     */
    public List<CcmsServiceProfileTO> getReturn() {
        // Lazily created, so never null: an answer with no profiles gives an empty list. The list
        // is live, and there is no setter to replace it.
        if (_return == null) {
            _return = new ArrayList<CcmsServiceProfileTO>();
        }
        return this._return;
    }

}
