/*
 * Binds the updateEftCreditCard message, whose one optional element eftCreditCardUpdateRequest
 * holds an EftCreditCardUpdateRequestTO. Field access means JAXB sets and reads the field
 * directly, and the empty response class returns nothing.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEftCreditCard complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEftCreditCard">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftCreditCardUpdateRequest" type="eftCreditCardUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEftCreditCard", propOrder = {
    "eftCreditCardUpdateRequest"
})
public class UpdateEftCreditCard {

    // This field's name is both the element name and the propOrder entry, so the two must be
    // renamed together or JAXB fails. A missing element leaves it null.
    protected EftCreditCardUpdateRequestTO eftCreditCardUpdateRequest;

    /**
     * Gets the value of the eftCreditCardUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftCreditCardUpdateRequestTO }
     *     
     */
    public EftCreditCardUpdateRequestTO getEftCreditCardUpdateRequest() {
        // Returns the held reference unchanged, possibly null.
        return eftCreditCardUpdateRequest;
    }

    /**
     * Sets the value of the eftCreditCardUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftCreditCardUpdateRequestTO }
     *     
     */
    public void setEftCreditCardUpdateRequest(EftCreditCardUpdateRequestTO value) {
        // Stores the given reference with no copy; a null value is not written to the XML.
        this.eftCreditCardUpdateRequest = value;
    }

}
