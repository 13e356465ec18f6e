package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for eftTransactionTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="acquirerCredentialId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="cancellationDebtorsLedgerId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="debtorsLedger" type="debtorsLedgerEntryTO" minOccurs="0"/>
 *         &lt;element name="issuerCredentialId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="requestReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="requestSubmitted" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="responseAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="responseCleared" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="responseDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseIssuerAuthorizationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseReceived" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="responseReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseRejected" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="responseSettlement" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="responseStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseSuccess" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="transactionProcessorId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="transactionScheduleId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="userAccountName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionTO", propOrder = {
    "acquirerCredentialId",
    "cancellationDebtorsLedgerId",
    "created",
    "debtorsLedger",
    "issuerCredentialId",
    "modified",
    "requestReference",
    "requestSubmitted",
    "responseAmount",
    "responseCleared",
    "responseDescription",
    "responseIssuerAuthorizationNumber",
    "responseReceived",
    "responseReference",
    "responseRejected",
    "responseSettlement",
    "responseStatus",
    "responseSuccess",
    "transactionProcessorId",
    "transactionScheduleId",
    "userAccountName"
})
public class EftTransactionTO {

    // JAXB field access means these fields are read and written directly during marshalling and
    // unmarshalling. Any logic added to the setters below therefore does not run for data arriving
    // over the wire. Every field name must also appear in the propOrder list on the class.
    // Renaming a field without updating that list makes JAXB context creation fail.
    protected Long acquirerCredentialId;
    // All elements are minOccurs="0", which is why wrapper types are used. A null field is left
    // out of the XML, and an absent element leaves the field null. Unboxing without a null check
    // throws NullPointerException.
    protected Long cancellationDebtorsLedgerId;
    // The dateTime schema type makes JAXB write the calendar in xs:dateTime text form. Calendar
    // fields left undefined, such as the timezone, are simply omitted from that text, so readers
    // must cope with values that carry no offset.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    // A nested complex type bound by its own class. When null, the whole debtorsLedger element is
    // omitted rather than sent empty.
    protected DebtorsLedgerEntryTO debtorsLedger;
    protected Long issuerCredentialId;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    protected String requestReference;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar requestSubmitted;
    // This is an xs:long on the wire and a Long here. Compare two values with equals(), not ==,
    // because == on Long compares object identity.
    protected Long responseAmount;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar responseCleared;
    protected String responseDescription;
    protected String responseIssuerAuthorizationNumber;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar responseReceived;
    protected String responseReference;
    // The response timestamps, responseStatus and responseSuccess are independent fields. Nothing
    // in this class keeps them consistent with one another, for example a rejected time set
    // alongside a TRUE success flag.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar responseRejected;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar responseSettlement;
    protected String responseStatus;
    // This field has three states: null (element absent), TRUE or FALSE. Test it with
    // Boolean.TRUE.equals(...), because using it directly in a condition auto-unboxes it and
    // throws on null.
    protected Boolean responseSuccess;
    protected Long transactionProcessorId;
    protected Long transactionScheduleId;
    protected String userAccountName;

    /**
     * Gets the value of the acquirerCredentialId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAcquirerCredentialId() {
        return acquirerCredentialId;
    }

    /**
     * Sets the value of the acquirerCredentialId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAcquirerCredentialId(Long value) {
        this.acquirerCredentialId = value;
    }

    /**
     * Gets the value of the cancellationDebtorsLedgerId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCancellationDebtorsLedgerId() {
        return cancellationDebtorsLedgerId;
    }

    /**
     * Sets the value of the cancellationDebtorsLedgerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCancellationDebtorsLedgerId(Long value) {
        this.cancellationDebtorsLedgerId = value;
    }

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
        // Returns the stored calendar itself, not a copy. XMLGregorianCalendar is mutable, so
        // changing the returned object changes this transfer object too.
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreated(XMLGregorianCalendar value) {
        // Keeps the caller's calendar by reference. If the caller goes on editing that calendar,
        // the edits show up here and in anything marshalled afterwards. Pass a clone() when the
        // caller reuses it.
        this.created = value;
    }

    /**
     * Gets the value of the debtorsLedger property.
     * 
     * @return
     *     possible object is
     *     {@link DebtorsLedgerEntryTO }
     *     
     */
    public DebtorsLedgerEntryTO getDebtorsLedger() {
        return debtorsLedger;
    }

    /**
     * Sets the value of the debtorsLedger property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebtorsLedgerEntryTO }
     *     
     */
    public void setDebtorsLedger(DebtorsLedgerEntryTO value) {
        // Stores the reference as given. The same DebtorsLedgerEntryTO shared between several
        // transactions is marshalled once per transaction, and an edit to it affects all of them.
        this.debtorsLedger = value;
    }

    /**
     * Gets the value of the issuerCredentialId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIssuerCredentialId() {
        return issuerCredentialId;
    }

    /**
     * Sets the value of the issuerCredentialId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIssuerCredentialId(Long value) {
        this.issuerCredentialId = value;
    }

    /**
     * Gets the value of the modified property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getModified() {
        return modified;
    }

    /**
     * Sets the value of the modified property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setModified(XMLGregorianCalendar value) {
        this.modified = value;
    }

    /**
     * Gets the value of the requestReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestReference() {
        return requestReference;
    }

    /**
     * Sets the value of the requestReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestReference(String value) {
        this.requestReference = value;
    }

    /**
     * Gets the value of the requestSubmitted property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRequestSubmitted() {
        return requestSubmitted;
    }

    /**
     * Sets the value of the requestSubmitted property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRequestSubmitted(XMLGregorianCalendar value) {
        this.requestSubmitted = value;
    }

    /**
     * Gets the value of the responseAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getResponseAmount() {
        // May return null when the element was absent, so check before unboxing to long.
        return responseAmount;
    }

    /**
     * Sets the value of the responseAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setResponseAmount(Long value) {
        this.responseAmount = value;
    }

    /**
     * Gets the value of the responseCleared property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getResponseCleared() {
        return responseCleared;
    }

    /**
     * Sets the value of the responseCleared property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setResponseCleared(XMLGregorianCalendar value) {
        this.responseCleared = value;
    }

    /**
     * Gets the value of the responseDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseDescription() {
        return responseDescription;
    }

    /**
     * Sets the value of the responseDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseDescription(String value) {
        this.responseDescription = value;
    }

    /**
     * Gets the value of the responseIssuerAuthorizationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseIssuerAuthorizationNumber() {
        return responseIssuerAuthorizationNumber;
    }

    /**
     * Sets the value of the responseIssuerAuthorizationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseIssuerAuthorizationNumber(String value) {
        this.responseIssuerAuthorizationNumber = value;
    }

    /**
     * Gets the value of the responseReceived property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getResponseReceived() {
        return responseReceived;
    }

    /**
     * Sets the value of the responseReceived property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setResponseReceived(XMLGregorianCalendar value) {
        this.responseReceived = value;
    }

    /**
     * Gets the value of the responseReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseReference() {
        return responseReference;
    }

    /**
     * Sets the value of the responseReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseReference(String value) {
        this.responseReference = value;
    }

    /**
     * Gets the value of the responseRejected property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getResponseRejected() {
        return responseRejected;
    }

    /**
     * Sets the value of the responseRejected property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setResponseRejected(XMLGregorianCalendar value) {
        this.responseRejected = value;
    }

    /**
     * Gets the value of the responseSettlement property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getResponseSettlement() {
        return responseSettlement;
    }

    /**
     * Sets the value of the responseSettlement property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setResponseSettlement(XMLGregorianCalendar value) {
        this.responseSettlement = value;
    }

    /**
     * Gets the value of the responseStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseStatus() {
        return responseStatus;
    }

    /**
     * Sets the value of the responseStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseStatus(String value) {
        this.responseStatus = value;
    }

    /**
     * Gets the value of the responseSuccess property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isResponseSuccess() {
        // Returns the Boolean wrapper, which can be null. Avoid using it directly as an if
        // condition.
        return responseSuccess;
    }

    /**
     * Sets the value of the responseSuccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setResponseSuccess(Boolean value) {
        this.responseSuccess = value;
    }

    /**
     * Gets the value of the transactionProcessorId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransactionProcessorId() {
        return transactionProcessorId;
    }

    /**
     * Sets the value of the transactionProcessorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransactionProcessorId(Long value) {
        this.transactionProcessorId = value;
    }

    /**
     * Gets the value of the transactionScheduleId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransactionScheduleId() {
        return transactionScheduleId;
    }

    /**
     * Sets the value of the transactionScheduleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransactionScheduleId(Long value) {
        this.transactionScheduleId = value;
    }

    /**
     * Gets the value of the userAccountName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserAccountName() {
        return userAccountName;
    }

    /**
     * Sets the value of the userAccountName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserAccountName(String value) {
        // No trimming or length check is done here. Whatever string is set, including an empty
        // one, is written as is. Only null suppresses the element.
        this.userAccountName = value;
    }

}
