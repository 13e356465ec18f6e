package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for submitCcsEnrolmentNoticeRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="submitCcsEnrolmentNoticeRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccsEnrolmentArrangementTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsServiceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="enrolmentEndDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "submitCcsEnrolmentNoticeRequestTO", propOrder = {
    "ccsEnrolmentArrangementTypeId",
    "ccsServiceId",
    "childId",
    "effectiveDate",
    "enrolmentEndDate",
    "personId",
    "reason",
    "sessionBookingsFrom",
    "sessionBookingsTo"
})
public class SubmitCcsEnrolmentNoticeRequestTO {

    // Every field is optional on the wire: a null leaves its element out. JAXB writes the elements
    // in propOrder order, and any new field must also be listed there or the JAXB context fails to
    // build.
    protected String ccsEnrolmentArrangementTypeId;
    protected String ccsServiceId;
    // Wrapper Long rather than long, so an absent childId stays null instead of becoming 0.
    protected Long childId;
    // Declared as xs:dateTime. An XMLGregorianCalendar with an undefined timezone is written with
    // no offset, so the sent value carries no zone information.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveDate;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar enrolmentEndDate;
    // This request carries personId but no accountId or administrationUnitId; the plural notices
    // request carries the opposite set.
    protected Long personId;
    protected String reason;
    // Nothing in this class checks the order of sessionBookingsFrom and sessionBookingsTo, or of
    // effectiveDate and enrolmentEndDate; any combination is sent as given.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sessionBookingsFrom;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sessionBookingsTo;

    /**
     * Gets the value of the ccsEnrolmentArrangementTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsEnrolmentArrangementTypeId() {
        // Passed through as an opaque string; no format is checked here.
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
        // May return null when childId was not set or was absent in the XML; unboxing it into a
        // long then throws NullPointerException.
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
        // The calendar is mutable and stored by reference, so changing it after this call changes
        // what gets sent.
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
     * Gets the value of the personId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPersonId() {
        // Null when unset; unboxing to long throws NullPointerException.
        return personId;
    }

    /**
     * Sets the value of the personId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPersonId(Long value) {
        this.personId = value;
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
