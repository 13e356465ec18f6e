package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsFeeSet complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsFeeSet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsFeeSetPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsFeeSet", propOrder = {
    "ccmsFeeSetPkId"
})
public class GetCcmsFeeSet {

    // The type is Long rather than long so an absent element (minOccurs="0") stays null. A null
    // value is left out of the request when marshalled, not sent as 0.
    protected Long ccmsFeeSetPkId;

    /**
     * Gets the value of the ccmsFeeSetPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsFeeSetPkId() {
        // This returns null when the id was never set or the element was absent.
        return ccmsFeeSetPkId;
    }

    /**
     * Sets the value of the ccmsFeeSetPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsFeeSetPkId(Long value) {
        // Passing null clears the id, so the element is omitted from the request.
        this.ccmsFeeSetPkId = value;
    }

}
