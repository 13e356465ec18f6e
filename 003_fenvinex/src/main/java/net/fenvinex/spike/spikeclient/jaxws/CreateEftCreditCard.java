package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEftCreditCard complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEftCreditCard", propOrder = {
    "eftCreditCardCreateRequest"
})
public class CreateEftCreditCard {

    // With field access this name is both the element name on the wire and the propOrder key. A
    // rename has to change both, or the JAXB context rejects the class.
    protected EftCreditCardCreateRequestTO eftCreditCardCreateRequest;

    /**
     * Gets the value of the eftCreditCardCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftCreditCardCreateRequestTO }
     *     
     */
    public EftCreditCardCreateRequestTO getEftCreditCardCreateRequest() {
        return eftCreditCardCreateRequest;
    }

    /**
     * Sets the value of the eftCreditCardCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftCreditCardCreateRequestTO }
     *     
     */
    public void setEftCreditCardCreateRequest(EftCreditCardCreateRequestTO value) {
        this.eftCreditCardCreateRequest = value;
    }

}
