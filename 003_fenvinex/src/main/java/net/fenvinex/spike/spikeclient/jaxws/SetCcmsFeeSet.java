package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setCcmsFeeSet complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setCcmsFeeSet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="updateRequest" type="ccmsFeeSetSetRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCcmsFeeSet", propOrder = {
    "updateRequest"
})
public class SetCcmsFeeSet {

    // The element is optional, so a null updateRequest is left out of the message rather than sent
    // as an empty element.
    protected CcmsFeeSetSetRequestTO updateRequest;

    /**
     * Gets the value of the updateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsFeeSetSetRequestTO }
     *     
     */
    public CcmsFeeSetSetRequestTO getUpdateRequest() {
        return updateRequest;
    }

    /**
     * Sets the value of the updateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsFeeSetSetRequestTO }
     *     
     */
    public void setUpdateRequest(CcmsFeeSetSetRequestTO value) {
        // Stores the given reference, not a copy.
        this.updateRequest = value;
    }

}
