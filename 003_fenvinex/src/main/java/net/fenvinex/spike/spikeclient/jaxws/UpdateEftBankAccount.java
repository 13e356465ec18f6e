/*
 * Carries the optional eftBankAccountUpdateRequest element of the updateEftBankAccount message as
 * an EftBankAccountUpdateRequestTO. JAXB binds through the field because access is by field, so
 * neither accessor runs during marshalling. The paired response type is empty.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEftBankAccount complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEftBankAccount">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftBankAccountUpdateRequest" type="eftBankAccountUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEftBankAccount", propOrder = {
    "eftBankAccountUpdateRequest"
})
public class UpdateEftBankAccount {

    // JAXB derives the element name eftBankAccountUpdateRequest from this field, and propOrder
    // names it too, so renaming requires changing both or the class is rejected. Null stands for
    // an absent element.
    protected EftBankAccountUpdateRequestTO eftBankAccountUpdateRequest;

    /**
     * Gets the value of the eftBankAccountUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftBankAccountUpdateRequestTO }
     *     
     */
    public EftBankAccountUpdateRequestTO getEftBankAccountUpdateRequest() {
        // Returns the same instance that was stored, or null if none.
        return eftBankAccountUpdateRequest;
    }

    /**
     * Sets the value of the eftBankAccountUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftBankAccountUpdateRequestTO }
     *     
     */
    public void setEftBankAccountUpdateRequest(EftBankAccountUpdateRequestTO value) {
        // Keeps the caller's object as is; passing null removes the element from the marshalled
        // message.
        this.eftBankAccountUpdateRequest = value;
    }

}
