/*
 * Maps the updateEftTransaction message, with a single optional eftTransactionUpdateRequest
 * element of type EftTransactionUpdateRequestTO. JAXB works on the field itself under field
 * access, so code placed in the accessors would be skipped during marshalling and unmarshalling.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEftTransaction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEftTransaction">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftTransactionUpdateRequest" type="eftTransactionUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEftTransaction", propOrder = {
    "eftTransactionUpdateRequest"
})
public class UpdateEftTransaction {

    // The element name comes from this field's name and is repeated in propOrder, so both change
    // together or JAXB rejects the class. Null when the element is absent.
    protected EftTransactionUpdateRequestTO eftTransactionUpdateRequest;

    /**
     * Gets the value of the eftTransactionUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionUpdateRequestTO }
     *     
     */
    public EftTransactionUpdateRequestTO getEftTransactionUpdateRequest() {
        // Returns the stored instance directly, or null if unset.
        return eftTransactionUpdateRequest;
    }

    /**
     * Sets the value of the eftTransactionUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionUpdateRequestTO }
     *     
     */
    public void setEftTransactionUpdateRequest(EftTransactionUpdateRequestTO value) {
        // Overwrites the field with the caller's reference; null causes the element to be omitted.
        this.eftTransactionUpdateRequest = value;
    }

}
