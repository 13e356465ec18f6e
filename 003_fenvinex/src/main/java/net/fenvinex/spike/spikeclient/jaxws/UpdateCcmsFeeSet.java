/*
 * Wraps one optional CcmsFeeSetTO so JAXB can map the updateCcmsFeeSet XML type to and from Java,
 * with field access and propOrder fixing the single child element. Its counterpart
 * UpdateCcmsFeeSetResponse declares no fields, so the reply to this wrapper carries no data.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsFeeSet complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsFeeSet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsFeeSet" type="ccmsFeeSetTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsFeeSet", propOrder = {
    "ccmsFeeSet"
})
public class UpdateCcmsFeeSet {

    // Field access means JAXB reads and writes this field directly, bypassing the accessors, and
    // it stays null when the ccmsFeeSet element is absent from the XML.
    protected CcmsFeeSetTO ccmsFeeSet;

    /**
     * Gets the value of the ccmsFeeSet property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsFeeSetTO }
     *     
     */
    public CcmsFeeSetTO getCcmsFeeSet() {
        return ccmsFeeSet;
    }

    /**
     * Sets the value of the ccmsFeeSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsFeeSetTO }
     *     
     */
    public void setCcmsFeeSet(CcmsFeeSetTO value) {
        // Passing null is allowed and makes the marshaller omit the ccmsFeeSet element, which the
        // minOccurs of 0 permits.
        this.ccmsFeeSet = value;
    }

}
