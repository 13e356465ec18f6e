package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ccmsCcbApprovalTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsCcbApprovalTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authorizingUserAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="autoProcessCcms" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccbApprovalId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccmsServiceId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsServiceTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsSubmissionsSuspended" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="financialCostCentreId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxAttendanceResubmissions" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxOutstandingClaimPeriods" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsCcbApprovalTO", propOrder = {
    "authorizingUserAccountId",
    "autoProcessCcms",
    "ccbApprovalId",
    "ccmsServiceId",
    "ccmsServiceTypeId",
    "ccmsSubmissionsSuspended",
    "endDate",
    "financialCostCentreId",
    "id",
    "maxAttendanceResubmissions",
    "maxOutstandingClaimPeriods",
    "startDate",
    "status"
})
public class CcmsCcbApprovalTO {

    // Fields are bound directly by name and ordered by propOrder, so renaming or adding a field
    // needs a matching propOrder change. Every element is optional: each field is a wrapper that
    // may be null, and null fields are omitted on output.
    protected Long authorizingUserAccountId;
    protected Boolean autoProcessCcms;
    // ccbApprovalId is a String and is a separate value from the Long id below; the two are not
    // interchangeable.
    protected String ccbApprovalId;
    // ccmsServiceId is a Long here, while BookingTO carries a String ccsServiceId; no conversion
    // between them happens in these classes.
    protected Long ccmsServiceId;
    protected Long ccmsServiceTypeId;
    protected Boolean ccmsSubmissionsSuspended;
    // startDate and endDate are written as xs:dateTime. This class does not check that startDate
    // comes before endDate.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDate;
    protected Long financialCostCentreId;
    protected Long id;
    // The two max fields have no range check in this class, so zero or negative values pass
    // through as given. Null means the element is not sent.
    protected Long maxAttendanceResubmissions;
    protected Long maxOutstandingClaimPeriods;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    // status is a free string; no check against a fixed set of values is made here.
    protected String status;

    /**
     * Gets the value of the authorizingUserAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAuthorizingUserAccountId() {
        return authorizingUserAccountId;
    }

    /**
     * Sets the value of the authorizingUserAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAuthorizingUserAccountId(Long value) {
        this.authorizingUserAccountId = value;
    }

    /**
     * Gets the value of the autoProcessCcms property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAutoProcessCcms() {
        // Returns a Boolean that may be null. Unboxing it without a null test throws
        // NullPointerException; compare with Boolean.TRUE to treat an absent value as false.
        return autoProcessCcms;
    }

    /**
     * Sets the value of the autoProcessCcms property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoProcessCcms(Boolean value) {
        this.autoProcessCcms = value;
    }

    /**
     * Gets the value of the ccbApprovalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcbApprovalId() {
        return ccbApprovalId;
    }

    /**
     * Sets the value of the ccbApprovalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcbApprovalId(String value) {
        this.ccbApprovalId = value;
    }

    /**
     * Gets the value of the ccmsServiceId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsServiceId() {
        return ccmsServiceId;
    }

    /**
     * Sets the value of the ccmsServiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsServiceId(Long value) {
        this.ccmsServiceId = value;
    }

    /**
     * Gets the value of the ccmsServiceTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsServiceTypeId() {
        return ccmsServiceTypeId;
    }

    /**
     * Sets the value of the ccmsServiceTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsServiceTypeId(Long value) {
        this.ccmsServiceTypeId = value;
    }

    /**
     * Gets the value of the ccmsSubmissionsSuspended property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcmsSubmissionsSuspended() {
        // Same null rule as autoProcessCcms: an absent element gives null, not false.
        return ccmsSubmissionsSuspended;
    }

    /**
     * Sets the value of the ccmsSubmissionsSuspended property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcmsSubmissionsSuspended(Boolean value) {
        this.ccmsSubmissionsSuspended = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEndDate() {
        // Returns the stored mutable calendar, so changes made through it alter this approval.
        // Clone it before adjusting.
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEndDate(XMLGregorianCalendar value) {
        // Stored by reference without copying. Null is accepted and leaves endDate out of the
        // output.
        this.endDate = value;
    }

    /**
     * Gets the value of the financialCostCentreId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFinancialCostCentreId() {
        return financialCostCentreId;
    }

    /**
     * Sets the value of the financialCostCentreId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFinancialCostCentreId(Long value) {
        this.financialCostCentreId = value;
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
     * Gets the value of the maxAttendanceResubmissions property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxAttendanceResubmissions() {
        return maxAttendanceResubmissions;
    }

    /**
     * Sets the value of the maxAttendanceResubmissions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxAttendanceResubmissions(Long value) {
        this.maxAttendanceResubmissions = value;
    }

    /**
     * Gets the value of the maxOutstandingClaimPeriods property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxOutstandingClaimPeriods() {
        return maxOutstandingClaimPeriods;
    }

    /**
     * Sets the value of the maxOutstandingClaimPeriods property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxOutstandingClaimPeriods(Long value) {
        this.maxOutstandingClaimPeriods = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

}
