package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsServiceProfileResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsServiceProfileResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsServiceProfilePlusTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsServiceProfileResponse", propOrder = {
    "_return"
})
public class GetCcmsServiceProfileResponse {

    // A single optional result. The field is _return because return is a keyword, and the
    // annotation keeps the element name "return".
    @XmlElement(name = "return")
    protected CcmsServiceProfilePlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsServiceProfilePlusTO }
     *     
     */
    public CcmsServiceProfilePlusTO getReturn() {
        // Null when the answer had no return element, since nothing here supplies a default; check
        // before dereferencing.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsServiceProfilePlusTO }
     *     
     */
    public void setReturn(CcmsServiceProfilePlusTO value) {
        this._return = value;
    }

}
