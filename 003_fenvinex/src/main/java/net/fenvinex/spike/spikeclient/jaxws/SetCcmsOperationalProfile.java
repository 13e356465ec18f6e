package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setCcmsOperationalProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setCcmsOperationalProfile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="updateRequest" type="ccmsOperationalProfileSetRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCcmsOperationalProfile", propOrder = {
    "updateRequest"
})
public class SetCcmsOperationalProfile {

    // Optional element: when updateRequest is null, nothing is written for it.
    protected CcmsOperationalProfileSetRequestTO updateRequest;

    /**
     * Gets the value of the updateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsOperationalProfileSetRequestTO }
     *     
     */
    public CcmsOperationalProfileSetRequestTO getUpdateRequest() {
        return updateRequest;
    }

    /**
     * Sets the value of the updateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsOperationalProfileSetRequestTO }
     *     
     */
    public void setUpdateRequest(CcmsOperationalProfileSetRequestTO value) {
        // Stores the reference as passed, so the request is shared with the caller rather than
        // copied.
        this.updateRequest = value;
    }

}
