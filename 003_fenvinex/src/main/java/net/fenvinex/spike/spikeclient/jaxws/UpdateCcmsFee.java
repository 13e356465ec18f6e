/*
 * Request wrapper for updateCcmsFee carrying one optional ccmsFeeTO, which JAXB binds by field and
 * marshals nested inside a ccmsFee element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsFee complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsFee">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsFee" type="ccmsFeeTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsFee", propOrder = {
    "ccmsFee"
})
public class UpdateCcmsFee {

    // Unlike the arg0 fields of the other request wrappers, this element is named ccmsFee, and the
    // matching field name means no annotation is needed.
    protected CcmsFeeTO ccmsFee;

    /**
     * Gets the value of the ccmsFee property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsFeeTO }
     *     
     */
    public CcmsFeeTO getCcmsFee() {
        // Returns the stored reference, or null if it was never set.
        return ccmsFee;
    }

    /**
     * Sets the value of the ccmsFee property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsFeeTO }
     *     
     */
    public void setCcmsFee(CcmsFeeTO value) {
        // Stores the reference without copying; null omits the element.
        this.ccmsFee = value;
    }

}
