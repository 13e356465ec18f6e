package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * EFT credential plus values
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftCredentialPlusTO", propOrder = {
    "bankAccount",
    "credential",
    "creditCard",
    "transactionProcessorAccount"
})
public class EftCredentialPlusTO {

    // Any of the four parts may be null and is then omitted from the XML. A reader must check each
    // one before use.
    protected EftBankAccountTO bankAccount;
    protected EftCredentialTO credential;
    protected EftCreditCardTO creditCard;
    protected EftTransactionProcessorAccountTO transactionProcessorAccount;

    /**
     * Bank account, if applicable.
     * 
     * @return
     *     possible object is
     *     {@link EftBankAccountTO }
     *     
     */
    public EftBankAccountTO getBankAccount() {
        return bankAccount;
    }

    /**
     * Sets the value of the bankAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftBankAccountTO }
     *     
     */
    public void setBankAccount(EftBankAccountTO value) {
        // Keeps the caller's reference. The nested object is shared, not copied, so later edits to
        // it show up here.
        this.bankAccount = value;
    }

    /**
     * Basic credential data.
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
        this.credential = value;
    }

    /**
     * Credit card details, if applicable.
     * 
     * @return
     *     possible object is
     *     {@link EftCreditCardTO }
     *     
     */
    public EftCreditCardTO getCreditCard() {
        // May return null when no card part was supplied. Check it before reading card fields.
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

    /**
     * Details of the provider, if applicable.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorAccountTO }
     *     
     */
    public EftTransactionProcessorAccountTO getTransactionProcessorAccount() {
        // May return null. Nothing in this class requires any particular part to be present.
        return transactionProcessorAccount;
    }

    /**
     * Sets the value of the transactionProcessorAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionProcessorAccountTO }
     *     
     */
    public void setTransactionProcessorAccount(EftTransactionProcessorAccountTO value) {
        this.transactionProcessorAccount = value;
    }

}
