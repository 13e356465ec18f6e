package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eftTransactionUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="transaction" type="eftTransactionTO" minOccurs="0"/>
 *         &lt;element name="updateAcquirerCredential" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateIssuerCredential" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateRequestSubmitted" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseCleared" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseDescription" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseIssuerAuthorizationNumber" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseReceived" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseReference" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseRejected" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseSettlement" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateResponseStatus" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTransactionProcessor" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionUpdateRequestTO", propOrder = {
    "transaction",
    "updateAcquirerCredential",
    "updateIssuerCredential",
    "updateRequestSubmitted",
    "updateResponseAmount",
    "updateResponseCleared",
    "updateResponseDescription",
    "updateResponseIssuerAuthorizationNumber",
    "updateResponseReceived",
    "updateResponseReference",
    "updateResponseRejected",
    "updateResponseSettlement",
    "updateResponseStatus",
    "updateTransactionProcessor"
})
public class EftTransactionUpdateRequestTO {

    // The transaction carries the values, and the Boolean fields below travel alongside it.
    // Nothing in this class links a flag to a transaction field. It also does not check that the
    // transaction is present when a flag is set. A null transaction simply omits the element.
    protected EftTransactionTO transaction;
    // Each flag is a nullable Boolean. Null is left out of the XML entirely, so a receiver sees no
    // difference between a flag that was null and one never set. Only TRUE and FALSE values
    // actually reach the wire.
    protected Boolean updateAcquirerCredential;
    protected Boolean updateIssuerCredential;
    protected Boolean updateRequestSubmitted;
    protected Boolean updateResponseAmount;
    protected Boolean updateResponseCleared;
    protected Boolean updateResponseDescription;
    protected Boolean updateResponseIssuerAuthorizationNumber;
    protected Boolean updateResponseReceived;
    protected Boolean updateResponseReference;
    protected Boolean updateResponseRejected;
    protected Boolean updateResponseSettlement;
    protected Boolean updateResponseStatus;
    // Flags exist only for the fields listed here. The transaction fields created, modified,
    // requestReference, responseSuccess, debtorsLedger, cancellationDebtorsLedgerId,
    // transactionScheduleId and userAccountName have no flag of their own. A new flag needs a
    // field here and a matching entry in propOrder, at the position where the element should
    // appear.
    protected Boolean updateTransactionProcessor;

    /**
     * Gets the value of the transaction property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionTO }
     *     
     */
    public EftTransactionTO getTransaction() {
        return transaction;
    }

    /**
     * Sets the value of the transaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionTO }
     *     
     */
    public void setTransaction(EftTransactionTO value) {
        // Stores the transaction by reference. Edits made to that EftTransactionTO after this call
        // are what gets marshalled.
        this.transaction = value;
    }

    /**
     * Gets the value of the updateAcquirerCredential property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAcquirerCredential() {
        // Returns the wrapper, so the value can be null as well as TRUE or FALSE. Use
        // Boolean.TRUE.equals(...) to treat null as false without a NullPointerException.
        return updateAcquirerCredential;
    }

    /**
     * Sets the value of the updateAcquirerCredential property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAcquirerCredential(Boolean value) {
        this.updateAcquirerCredential = value;
    }

    /**
     * Gets the value of the updateIssuerCredential property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateIssuerCredential() {
        return updateIssuerCredential;
    }

    /**
     * Sets the value of the updateIssuerCredential property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateIssuerCredential(Boolean value) {
        this.updateIssuerCredential = value;
    }

    /**
     * Gets the value of the updateRequestSubmitted property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateRequestSubmitted() {
        return updateRequestSubmitted;
    }

    /**
     * Sets the value of the updateRequestSubmitted property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateRequestSubmitted(Boolean value) {
        this.updateRequestSubmitted = value;
    }

    /**
     * Gets the value of the updateResponseAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseAmount() {
        return updateResponseAmount;
    }

    /**
     * Sets the value of the updateResponseAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseAmount(Boolean value) {
        this.updateResponseAmount = value;
    }

    /**
     * Gets the value of the updateResponseCleared property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseCleared() {
        return updateResponseCleared;
    }

    /**
     * Sets the value of the updateResponseCleared property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseCleared(Boolean value) {
        this.updateResponseCleared = value;
    }

    /**
     * Gets the value of the updateResponseDescription property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseDescription() {
        return updateResponseDescription;
    }

    /**
     * Sets the value of the updateResponseDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseDescription(Boolean value) {
        this.updateResponseDescription = value;
    }

    /**
     * Gets the value of the updateResponseIssuerAuthorizationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseIssuerAuthorizationNumber() {
        return updateResponseIssuerAuthorizationNumber;
    }

    /**
     * Sets the value of the updateResponseIssuerAuthorizationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseIssuerAuthorizationNumber(Boolean value) {
        this.updateResponseIssuerAuthorizationNumber = value;
    }

    /**
     * Gets the value of the updateResponseReceived property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseReceived() {
        return updateResponseReceived;
    }

    /**
     * Sets the value of the updateResponseReceived property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseReceived(Boolean value) {
        this.updateResponseReceived = value;
    }

    /**
     * Gets the value of the updateResponseReference property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseReference() {
        return updateResponseReference;
    }

    /**
     * Sets the value of the updateResponseReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseReference(Boolean value) {
        this.updateResponseReference = value;
    }

    /**
     * Gets the value of the updateResponseRejected property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseRejected() {
        return updateResponseRejected;
    }

    /**
     * Sets the value of the updateResponseRejected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseRejected(Boolean value) {
        this.updateResponseRejected = value;
    }

    /**
     * Gets the value of the updateResponseSettlement property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseSettlement() {
        return updateResponseSettlement;
    }

    /**
     * Sets the value of the updateResponseSettlement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseSettlement(Boolean value) {
        this.updateResponseSettlement = value;
    }

    /**
     * Gets the value of the updateResponseStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateResponseStatus() {
        return updateResponseStatus;
    }

    /**
     * Sets the value of the updateResponseStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateResponseStatus(Boolean value) {
        this.updateResponseStatus = value;
    }

    /**
     * Gets the value of the updateTransactionProcessor property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTransactionProcessor() {
        return updateTransactionProcessor;
    }

    /**
     * Sets the value of the updateTransactionProcessor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTransactionProcessor(Boolean value) {
        // Setting null removes the element from the XML, not a FALSE value. Set Boolean.FALSE
        // explicitly if the receiver must see false.
        this.updateTransactionProcessor = value;
    }

}
