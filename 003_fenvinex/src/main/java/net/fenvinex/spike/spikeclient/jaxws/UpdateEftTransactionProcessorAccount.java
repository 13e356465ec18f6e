/*
 * Holds the single optional eftTransactionProcessorAccountUpdateRequest element of the
 * updateEftTransactionProcessorAccount message as an
 * EftTransactionProcessorAccountUpdateRequestTO. Under field access JAXB populates and reads the
 * field itself and never calls the getter or setter. A reply maps to the empty response class, so
 * no data comes back.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEftTransactionProcessorAccount complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEftTransactionProcessorAccount">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftTransactionProcessorAccountUpdateRequest" type="eftTransactionProcessorAccountUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEftTransactionProcessorAccount", propOrder = {
    "eftTransactionProcessorAccountUpdateRequest"
})
public class UpdateEftTransactionProcessorAccount {

    // The field name is both the XML element name and the only propOrder entry, so renaming it
    // means updating propOrder as well, or JAXB refuses the mapping. Null when the element is
    // missing.
    protected EftTransactionProcessorAccountUpdateRequestTO eftTransactionProcessorAccountUpdateRequest;

    /**
     * Gets the value of the eftTransactionProcessorAccountUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorAccountUpdateRequestTO }
     *     
     */
    public EftTransactionProcessorAccountUpdateRequestTO getEftTransactionProcessorAccountUpdateRequest() {
        // Returns the held reference unchanged, or null if nothing was set or received.
        return eftTransactionProcessorAccountUpdateRequest;
    }

    /**
     * Sets the value of the eftTransactionProcessorAccountUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionProcessorAccountUpdateRequestTO }
     *     
     */
    public void setEftTransactionProcessorAccountUpdateRequest(EftTransactionProcessorAccountUpdateRequestTO value) {
        // Stores the given object without copying it; passing null drops the element from the
        // marshalled message.
        this.eftTransactionProcessorAccountUpdateRequest = value;
    }

}
