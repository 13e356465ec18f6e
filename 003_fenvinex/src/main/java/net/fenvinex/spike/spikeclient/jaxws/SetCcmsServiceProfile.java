package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setCcmsServiceProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setCcmsServiceProfile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="updateRequest" type="ccmsServiceProfileSetRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCcmsServiceProfile", propOrder = {
    "updateRequest"
})
public class SetCcmsServiceProfile {

    // A null updateRequest is dropped from the message because the element allows zero
    // occurrences.
    protected CcmsServiceProfileSetRequestTO updateRequest;

    /**
     * Gets the value of the updateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsServiceProfileSetRequestTO }
     *     
     */
    public CcmsServiceProfileSetRequestTO getUpdateRequest() {
        return updateRequest;
    }

    /**
     * Sets the value of the updateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsServiceProfileSetRequestTO }
     *     
     */
    public void setUpdateRequest(CcmsServiceProfileSetRequestTO value) {
        // Keeps the caller's object rather than a copy, so later edits show in the output.
        this.updateRequest = value;
    }

}
