package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for submitCcsEnrolmentNoticesRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="submitCcsEnrolmentNoticesRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsEnrolmentArrangementTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsServiceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="enrolmentEndDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="reason" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sessionBookingsFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="sessionBookingsTo" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitCcsEnrolmentNoticesRequestTO", propOrder = {
    "accountId",
    "administrationUnitId",
    "ccsEnrolmentArrangementTypeId",
    "ccsServiceId",
    "childId",
    "effectiveDate",
    "enrolmentEndDate",
    "reason",
    "sessionBookingsFrom",
    "sessionBookingsTo"
})
public class SubmitCcsEnrolmentNoticesRequestTO {

    // Each field maps to an optional element, and a null omits it. Elements are written in
    // propOrder order, so a new field must be added to propOrder as well or the JAXB context fails
    // to build.
    protected Long accountId;
    // This request carries accountId and administrationUnitId but no personId, unlike the
    // single-notice request, which has personId and neither of these.
    protected Long administrationUnitId;
    protected String ccsEnrolmentArrangementTypeId;
    protected String ccsServiceId;
    // Long wrappers keep absent ids as null rather than 0.
    protected Long childId;
    // Declared as xs:dateTime. An XMLGregorianCalendar whose timezone is undefined is written
    // without an offset, so the sent value carries no zone.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveDate;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar enrolmentEndDate;
    protected String reason;
    // No ordering between sessionBookingsFrom and sessionBookingsTo, or between effectiveDate and
    // enrolmentEndDate, is checked here; values are sent as set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sessionBookingsFrom;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sessionBookingsTo;

    /**
     * Gets the value of the accountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId() {
        // Returns null when accountId was not set or not present in the XML; unboxing it to long
        // then throws NullPointerException.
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
     * Gets the value of the administrationUnitId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId() {
        // May be null; the same unboxing caveat as accountId applies.
        return administrationUnitId;
    }

    /**
     * Sets the value of the administrationUnitId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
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
        // Passed through as an opaque string with no format check.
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
     * Gets the value of the childId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildId() {
        // Null when unset; unboxing to long throws NullPointerException.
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
     * Gets the value of the effectiveDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Sets the value of the effectiveDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEffectiveDate(XMLGregorianCalendar value) {
        // Keeps the caller's mutable calendar by reference; altering it afterwards alters the
        // marshalled date.
        this.effectiveDate = value;
    }

    /**
     * Gets the value of the enrolmentEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEnrolmentEndDate() {
        return enrolmentEndDate;
    }

    /**
     * Sets the value of the enrolmentEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEnrolmentEndDate(XMLGregorianCalendar value) {
        this.enrolmentEndDate = value;
    }

    /**
     * Gets the value of the reason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReason(String value) {
        // An empty string still produces an empty reason element; only null omits it.
        this.reason = value;
    }

    /**
     * Gets the value of the sessionBookingsFrom property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSessionBookingsFrom() {
        return sessionBookingsFrom;
    }

    /**
     * Sets the value of the sessionBookingsFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSessionBookingsFrom(XMLGregorianCalendar value) {
        this.sessionBookingsFrom = value;
    }

    /**
     * Gets the value of the sessionBookingsTo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSessionBookingsTo() {
        return sessionBookingsTo;
    }

    /**
     * Sets the value of the sessionBookingsTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSessionBookingsTo(XMLGregorianCalendar value) {
        this.sessionBookingsTo = value;
    }

}
