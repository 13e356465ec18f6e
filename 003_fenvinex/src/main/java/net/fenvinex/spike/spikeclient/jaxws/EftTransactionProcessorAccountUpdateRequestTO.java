package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eftTransactionProcessorAccountUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionProcessorAccountUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="credential" type="eftCredentialTO" minOccurs="0"/>
 *         &lt;element name="transactionProcessorAccount" type="eftTransactionProcessorAccountTO" minOccurs="0"/>
 *         &lt;element name="updateAccountReference" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateActive" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateFrom" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateHolder" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOptions" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateSourceCredentialId" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTo" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTransactionProcessorId" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTransactionProcessorSubmittedVersion" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionProcessorAccountUpdateRequestTO", propOrder = {
    "credential",
    "transactionProcessorAccount",
    "updateAccountReference",
    "updateActive",
    "updateFrom",
    "updateHolder",
    "updateOptions",
    "updateSourceCredentialId",
    "updateTo",
    "updateTransactionProcessorId",
    "updateTransactionProcessorSubmittedVersion"
})
public class EftTransactionProcessorAccountUpdateRequestTO {

    // The credential travels beside the account object in the same request. Both are optional and
    // may be null.
    protected EftCredentialTO credential;
    // This is held by reference, so the request shares this account object with whoever set it.
    protected EftTransactionProcessorAccountTO transactionProcessorAccount;
    // Each update flag is a Boolean that is null when its element is absent. Writing if
    // (isUpdateX()) unboxes the value and throws NullPointerException on null, so use
    // Boolean.TRUE.equals(...) instead.
    protected Boolean updateAccountReference;
    protected Boolean updateActive;
    protected Boolean updateFrom;
    protected Boolean updateHolder;
    // As with the other flags, null, false and true are three distinct states on this object.
    protected Boolean updateOptions;
    protected Boolean updateSourceCredentialId;
    protected Boolean updateTo;
    protected Boolean updateTransactionProcessorId;
    // The XML sequence follows propOrder. A new flag must also be added there, or creating the
    // JAXB context fails.
    protected Boolean updateTransactionProcessorSubmittedVersion;

    /**
     * Gets the value of the credential property.
     * 
     * @return
     *     possible object is
     *     {@link EftCredentialTO }
     *     
     */
    public EftCredentialTO getCredential() {
        // This returns the stored credential object, not a copy.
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
        // This returns the shared account instance.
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

    /**
     * Gets the value of the updateAccountReference property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAccountReference() {
        // Generated with an is prefix for a Boolean wrapper. java.beans introspection treats
        // is-getters as properties only for primitive boolean, so bean-based tools will not see
        // this as readable.
        return updateAccountReference;
    }

    /**
     * Sets the value of the updateAccountReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAccountReference(Boolean value) {
        // Passing null removes the element from the marshalled request, which differs from sending
        // false.
        this.updateAccountReference = value;
    }

    /**
     * Gets the value of the updateActive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateActive() {
        return updateActive;
    }

    /**
     * Sets the value of the updateActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateActive(Boolean value) {
        this.updateActive = value;
    }

    /**
     * Gets the value of the updateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFrom() {
        // This may return null. Unboxing it directly throws NullPointerException.
        return updateFrom;
    }

    /**
     * Sets the value of the updateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFrom(Boolean value) {
        this.updateFrom = value;
    }

    /**
     * Gets the value of the updateHolder property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateHolder() {
        return updateHolder;
    }

    /**
     * Sets the value of the updateHolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateHolder(Boolean value) {
        this.updateHolder = value;
    }

    /**
     * Gets the value of the updateOptions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOptions() {
        return updateOptions;
    }

    /**
     * Sets the value of the updateOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOptions(Boolean value) {
        this.updateOptions = value;
    }

    /**
     * Gets the value of the updateSourceCredentialId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateSourceCredentialId() {
        return updateSourceCredentialId;
    }

    /**
     * Sets the value of the updateSourceCredentialId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateSourceCredentialId(Boolean value) {
        this.updateSourceCredentialId = value;
    }

    /**
     * Gets the value of the updateTo property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTo() {
        return updateTo;
    }

    /**
     * Sets the value of the updateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTo(Boolean value) {
        this.updateTo = value;
    }

    /**
     * Gets the value of the updateTransactionProcessorId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTransactionProcessorId() {
        return updateTransactionProcessorId;
    }

    /**
     * Sets the value of the updateTransactionProcessorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTransactionProcessorId(Boolean value) {
        this.updateTransactionProcessorId = value;
    }

    /**
     * Gets the value of the updateTransactionProcessorSubmittedVersion property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTransactionProcessorSubmittedVersion() {
        // This may return null, as with every flag in this class.
        return updateTransactionProcessorSubmittedVersion;
    }

    /**
     * Sets the value of the updateTransactionProcessorSubmittedVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTransactionProcessorSubmittedVersion(Boolean value) {
        this.updateTransactionProcessorSubmittedVersion = value;
    }

}
