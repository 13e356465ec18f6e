package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsOperationalProfileResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsOperationalProfileResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsOperationalProfilePlusTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsOperationalProfileResponse", propOrder = {
    "_return"
})
public class GetCcmsOperationalProfileResponse {

    // Holds at most one result, since the element is optional and does not repeat. The field is
    // _return to avoid the Java keyword while the element stays "return".
    @XmlElement(name = "return")
    protected CcmsOperationalProfilePlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsOperationalProfilePlusTO }
     *     
     */
    public CcmsOperationalProfilePlusTO getReturn() {
        // Null when the answer carried no return element, so check before use. Unlike the list
        // responses, nothing here supplies a default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsOperationalProfilePlusTO }
     *     
     */
    public void setReturn(CcmsOperationalProfilePlusTO value) {
        this._return = value;
    }

}
