package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * EFT bank account values for EFT account create
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftBankAccountCreateRequestTO", propOrder = {
    "bankAccount",
    "credential"
})
public class EftBankAccountCreateRequestTO {

    // Elements are written in propOrder order, bankAccount before credential. Either part may be
    // null and is then omitted from the XML.
    protected EftBankAccountTO bankAccount;
    protected EftCredentialTO credential;

    /**
     * Gets the value of the bankAccount property.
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
        // Keeps the caller's reference rather than a copy, so later changes to that object also
        // change this request.
        this.bankAccount = value;
    }

    /**
     * Gets the value of the credential property.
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
        // The stored credential is shared with the caller. Changes made to it after this call are
        // still sent.
        this.credential = value;
    }

}
