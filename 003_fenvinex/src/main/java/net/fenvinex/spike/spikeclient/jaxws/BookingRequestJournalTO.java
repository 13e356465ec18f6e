package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for bookingRequestJournalTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingRequestJournalTO", propOrder = {
    "bookingFrom",
    "bookingId",
    "bookingRequest",
    "bookingRequestStatus",
    "bookingTo",
    "childId",
    "created",
    "groupId",
    "id",
    "personId"
})
public class BookingRequestJournalTO {

    // The timestamps are written as xs:dateTime. Calendar fields left undefined, such as the
    // timezone, are left out of the text form instead of being filled in. The setters store the
    // given calendar reference, so later changes to the caller's instance show up here.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar bookingFrom;
    protected Long bookingId;
    // The request and its status are carried as plain strings. Nothing in this class parses or
    // checks them.
    protected String bookingRequest;
    protected String bookingRequestStatus;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar bookingTo;
    protected Long childId;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    protected Long groupId;
    // The id is a String, while every other id here is a Long. Don't convert between them, or the
    // element no longer matches its schema type.
    protected String id;
    protected Long personId;

    /**
     * Gets the value of the bookingFrom property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getBookingFrom() {
        return bookingFrom;
    }

    /**
     * Sets the value of the bookingFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setBookingFrom(XMLGregorianCalendar value) {
        // The calendar is stored by reference; pass a separate instance if the caller keeps
        // changing its own.
        this.bookingFrom = value;
    }

    /**
     * Gets the value of the bookingId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBookingId() {
        return bookingId;
    }

    /**
     * Sets the value of the bookingId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBookingId(Long value) {
        this.bookingId = value;
    }

    /**
     * Gets the value of the bookingRequest property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookingRequest() {
        return bookingRequest;
    }

    /**
     * Sets the value of the bookingRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookingRequest(String value) {
        this.bookingRequest = value;
    }

    /**
     * Gets the value of the bookingRequestStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookingRequestStatus() {
        return bookingRequestStatus;
    }

    /**
     * Sets the value of the bookingRequestStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookingRequestStatus(String value) {
        this.bookingRequestStatus = value;
    }

    /**
     * Gets the value of the bookingTo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getBookingTo() {
        return bookingTo;
    }

    /**
     * Sets the value of the bookingTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setBookingTo(XMLGregorianCalendar value) {
        this.bookingTo = value;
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
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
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

}
