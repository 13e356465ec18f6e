package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * EFT credit card values for EFT account create
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftCreditCardCreateRequestTO", propOrder = {
    "credential",
    "creditCard"
})
public class EftCreditCardCreateRequestTO {

    // Element order on the wire follows propOrder, with credential before creditCard. Either part
    // may be null and is then omitted.
    protected EftCredentialTO credential;
    protected EftCreditCardTO creditCard;

    /**
     * Credit card basic credential values for creation of a credit card.
     * 
     * @return
     *     possible object is
     *     {@link EftCredentialTO }
     *     
     */
    public EftCredentialTO getCredential() {
        return credential;
    }

    /**
     * Sets the value of the credential property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftCredentialTO }
     *     
     */
    public void setCredential(EftCredentialTO value) {
        // Keeps the caller's reference, so edits to the credential after this call are still sent.
        this.credential = value;
    }

    /**
     * Credit card data values for creation of a credit card.
     * 
     * @return
     *     possible object is
     *     {@link EftCreditCardTO }
     *     
     */
    public EftCreditCardTO getCreditCard() {
        return creditCard;
    }

    /**
     * Sets the value of the creditCard property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftCreditCardTO }
     *     
     */
    public void setCreditCard(EftCreditCardTO value) {
        this.creditCard = value;
    }

}
