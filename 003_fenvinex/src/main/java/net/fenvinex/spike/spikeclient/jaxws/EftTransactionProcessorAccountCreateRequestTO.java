package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eftTransactionProcessorAccountCreateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionProcessorAccountCreateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="credential" type="eftCredentialTO" minOccurs="0"/>
 *         &lt;element name="transactionProcessorAccount" type="eftTransactionProcessorAccountTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionProcessorAccountCreateRequestTO", propOrder = {
    "credential",
    "transactionProcessorAccount"
})
public class EftTransactionProcessorAccountCreateRequestTO {

    // Both parts are optional in the schema, and nothing in this class requires either one to be
    // set. A request without a credential still marshals, with the element left out.
    protected EftCredentialTO credential;
    protected EftTransactionProcessorAccountTO transactionProcessorAccount;

    /**
     * Gets the value of the credential property.
     * 
     * @return
     *     possible object is
     *     {@link EftCredentialTO }
     *     
     */
    public EftCredentialTO getCredential() {
        // This returns the stored credential object itself, so changes to it show up in this
        // request.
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
     * Gets the value of the transactionProcessorAccount property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorAccountTO }
     *     
     */
    public EftTransactionProcessorAccountTO getTransactionProcessorAccount() {
        // This returns the shared account object. Changing it after the request is built changes
        // what gets sent.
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
