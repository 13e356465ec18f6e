package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for bookingTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bookingTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="absenceTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="accepted" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsCcbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsEnrolmentClassId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsJetEligible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccmsSessionClassId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsAbsenceReason" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsAbsenceSupportingDocumentsHeld" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccsEnrolmentArrangementTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsOtherSubsidyEligible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccsServiceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsSessionTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="chargeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dateTimeIn" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dateTimeOut" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="groupId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="quotedFee" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="request" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="requestStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingTO", propOrder = {
    "absenceTypeId",
    "accepted",
    "accountId",
    "ccmsCcbApprovalPkId",
    "ccmsEnrolmentClassId",
    "ccmsJetEligible",
    "ccmsSessionClassId",
    "ccsAbsenceReason",
    "ccsAbsenceSupportingDocumentsHeld",
    "ccsEnrolmentArrangementTypeId",
    "ccsOtherSubsidyEligible",
    "ccsServiceId",
    "ccsSessionTypeId",
    "chargeId",
    "childId",
    "created",
    "dateTimeIn",
    "dateTimeOut",
    "groupId",
    "id",
    "quotedFee",
    "request",
    "requestStatus"
})
@XmlSeeAlso({
    // Adds these classes to any JAXB context built from BookingTO, so they can be read and written
    // even where a property is declared only as BookingTO.
    UpdateBookingsTO.class,
    CopyBookingsTO.class
})
public class BookingTO {

    // All fields are bound directly by name and listed in propOrder; renaming a field changes the
    // XML element name. Every element is optional, so each field is a wrapper type that may be
    // null. A null field is omitted on output, so null and 0 (or false) are different values on
    // the wire.
    protected Long absenceTypeId;
    protected Boolean accepted;
    // Ids are Long objects so that "not sent" (null) can be told apart from an id of 0.
    protected Long accountId;
    protected Long ccmsCcbApprovalPkId;
    protected Long ccmsEnrolmentClassId;
    protected Boolean ccmsJetEligible;
    protected Long ccmsSessionClassId;
    // The ccs values are Strings, while the ccms ids above are Longs. This class carries them as
    // received and does no parsing or conversion between the two.
    protected String ccsAbsenceReason;
    protected Boolean ccsAbsenceSupportingDocumentsHeld;
    protected String ccsEnrolmentArrangementTypeId;
    protected Boolean ccsOtherSubsidyEligible;
    protected String ccsServiceId;
    protected String ccsSessionTypeId;
    protected Long chargeId;
    protected Long childId;
    // @XmlSchemaType fixes the lexical form to xs:dateTime. Without it, JAXB would pick a form
    // from whichever calendar fields happen to be set. The calendar should therefore have both
    // date and time fields set before marshalling.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeIn;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeOut;
    protected Long groupId;
    protected Long id;
    // An Integer to match xs:int, so the value must fit in 32 bits (-2147483648 to 2147483647).
    // Its unit is not defined in this class.
    protected Integer quotedFee;
    // request and requestStatus are free strings; no check against a fixed set of values is made
    // here.
    protected String request;
    protected String requestStatus;

    /**
     * Gets the value of the absenceTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAbsenceTypeId() {
        return absenceTypeId;
    }

    /**
     * Sets the value of the absenceTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAbsenceTypeId(Long value) {
        this.absenceTypeId = value;
    }

    /**
     * Gets the value of the accepted property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAccepted() {
        // Returns a Boolean that may be null. Unboxing it directly, for example in an if
        // condition, throws NullPointerException when the element was absent.
        return accepted;
    }

    /**
     * Sets the value of the accepted property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAccepted(Boolean value) {
        this.accepted = value;
    }

    /**
     * Gets the value of the accountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * Sets the value of the accountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountId(Long value) {
        this.accountId = value;
    }

    /**
     * Gets the value of the ccmsCcbApprovalPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsCcbApprovalPkId() {
        return ccmsCcbApprovalPkId;
    }

    /**
     * Sets the value of the ccmsCcbApprovalPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsCcbApprovalPkId(Long value) {
        this.ccmsCcbApprovalPkId = value;
    }

    /**
     * Gets the value of the ccmsEnrolmentClassId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsEnrolmentClassId() {
        return ccmsEnrolmentClassId;
    }

    /**
     * Sets the value of the ccmsEnrolmentClassId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsEnrolmentClassId(Long value) {
        this.ccmsEnrolmentClassId = value;
    }

    /**
     * Gets the value of the ccmsJetEligible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcmsJetEligible() {
        return ccmsJetEligible;
    }

    /**
     * Sets the value of the ccmsJetEligible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcmsJetEligible(Boolean value) {
        this.ccmsJetEligible = value;
    }

    /**
     * Gets the value of the ccmsSessionClassId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsSessionClassId() {
        return ccmsSessionClassId;
    }

    /**
     * Sets the value of the ccmsSessionClassId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsSessionClassId(Long value) {
        this.ccmsSessionClassId = value;
    }

    /**
     * Gets the value of the ccsAbsenceReason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsAbsenceReason() {
        return ccsAbsenceReason;
    }

    /**
     * Sets the value of the ccsAbsenceReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsAbsenceReason(String value) {
        this.ccsAbsenceReason = value;
    }

    /**
     * Gets the value of the ccsAbsenceSupportingDocumentsHeld property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsAbsenceSupportingDocumentsHeld() {
        return ccsAbsenceSupportingDocumentsHeld;
    }

    /**
     * Sets the value of the ccsAbsenceSupportingDocumentsHeld property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsAbsenceSupportingDocumentsHeld(Boolean value) {
        this.ccsAbsenceSupportingDocumentsHeld = value;
    }

    /**
     * Gets the value of the ccsEnrolmentArrangementTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsEnrolmentArrangementTypeId() {
        return ccsEnrolmentArrangementTypeId;
    }

    /**
     * Sets the value of the ccsEnrolmentArrangementTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsEnrolmentArrangementTypeId(String value) {
        this.ccsEnrolmentArrangementTypeId = value;
    }

    /**
     * Gets the value of the ccsOtherSubsidyEligible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsOtherSubsidyEligible() {
        return ccsOtherSubsidyEligible;
    }

    /**
     * Sets the value of the ccsOtherSubsidyEligible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsOtherSubsidyEligible(Boolean value) {
        this.ccsOtherSubsidyEligible = value;
    }

    /**
     * Gets the value of the ccsServiceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsServiceId() {
        return ccsServiceId;
    }

    /**
     * Sets the value of the ccsServiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsServiceId(String value) {
        this.ccsServiceId = value;
    }

    /**
     * Gets the value of the ccsSessionTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsSessionTypeId() {
        return ccsSessionTypeId;
    }

    /**
     * Sets the value of the ccsSessionTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsSessionTypeId(String value) {
        this.ccsSessionTypeId = value;
    }

    /**
     * Gets the value of the chargeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChargeId() {
        return chargeId;
    }

    /**
     * Sets the value of the chargeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChargeId(Long value) {
        this.chargeId = value;
    }

    /**
     * Gets the value of the childId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildId() {
        return childId;
    }

    /**
     * Sets the value of the childId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChildId(Long value) {
        this.childId = value;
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
        // Returns the stored XMLGregorianCalendar, which is mutable. Changing it changes this
        // booking, so clone it before adjusting.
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
        this.created = value;
    }

    /**
     * Gets the value of the dateTimeIn property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeIn() {
        return dateTimeIn;
    }

    /**
     * Sets the value of the dateTimeIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTimeIn(XMLGregorianCalendar value) {
        // The calendar is stored by reference, not copied. Later changes to it by the caller alter
        // this booking too.
        this.dateTimeIn = value;
    }

    /**
     * Gets the value of the dateTimeOut property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeOut() {
        return dateTimeOut;
    }

    /**
     * Sets the value of the dateTimeOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTimeOut(XMLGregorianCalendar value) {
        this.dateTimeOut = value;
    }

    /**
     * Gets the value of the groupId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGroupId(Long value) {
        this.groupId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        // Null and 0 are different values: null omits the id element, while 0 sends it.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the quotedFee property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQuotedFee() {
        return quotedFee;
    }

    /**
     * Sets the value of the quotedFee property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQuotedFee(Integer value) {
        this.quotedFee = value;
    }

    /**
     * Gets the value of the request property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequest(String value) {
        this.request = value;
    }

    /**
     * Gets the value of the requestStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestStatus() {
        return requestStatus;
    }

    /**
     * Sets the value of the requestStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestStatus(String value) {
        this.requestStatus = value;
    }

}
