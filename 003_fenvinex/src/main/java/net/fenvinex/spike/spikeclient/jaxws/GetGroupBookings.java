package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Request wrapper for getGroupBookings. With field access JAXB reads and writes the fields
 * directly, so the setters below are never called while marshalling or unmarshalling, and logic
 * added to them is bypassed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupBookings", propOrder = {
    "groupId",
    "dateTimeIn",
    "dateTimeOut",
    "request",
    "requestStatus",
    "rowOffset",
    "rowLimit",
    "orderDateDesc"
})
public class GetGroupBookings {

    // propOrder fixes the order in which these elements are written. A new field must also be
    // listed there, or JAXB rejects the class when the context is built.
    protected Long groupId;
    // Both calendars are written as xs:dateTime text. A timezone offset appears only if one is set
    // on the calendar.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeIn;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeOut;
    protected String request;
    protected String requestStatus;
    // Boxed types let each parameter be absent. A null field is left out of the message, while 0
    // is sent as a rowOffset element holding 0.
    protected Integer rowOffset;
    protected Integer rowLimit;
    protected Boolean orderDateDesc;

    /**
     * Gets the value of the groupId property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setGroupId(Long value) {
        this.groupId = value;
    }

    /**
     * Gets the value of the dateTimeIn property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDateTimeIn() {
        return dateTimeIn;
    }

    /**
     * Sets the value of the dateTimeIn property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDateTimeIn(XMLGregorianCalendar value) {
        this.dateTimeIn = value;
    }

    /**
     * Gets the value of the dateTimeOut property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDateTimeOut() {
        return dateTimeOut;
    }

    /**
     * Sets the value of the dateTimeOut property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDateTimeOut(XMLGregorianCalendar value) {
        this.dateTimeOut = value;
    }

    /**
     * Gets the value of the request property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequest(String value) {
        this.request = value;
    }

    /**
     * Gets the value of the requestStatus property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequestStatus() {
        return requestStatus;
    }

    /**
     * Sets the value of the requestStatus property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequestStatus(String value) {
        this.requestStatus = value;
    }

    /**
     * Gets the value of the rowOffset property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getRowOffset() {
        return rowOffset;
    }

    /**
     * Sets the value of the rowOffset property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setRowOffset(Integer value) {
        this.rowOffset = value;
    }

    /**
     * Gets the value of the rowLimit property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getRowLimit() {
        return rowLimit;
    }

    /**
     * Sets the value of the rowLimit property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setRowLimit(Integer value) {
        this.rowLimit = value;
    }

    /**
     * Gets the value of the orderDateDesc property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isOrderDateDesc() {
        // JAXB binds the field, so the is-prefix on a boxed Boolean getter plays no part in
        // binding. This returns null when the flag was never set.
        return orderDateDesc;
    }

    /**
     * Sets the value of the orderDateDesc property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setOrderDateDesc(Boolean value) {
        this.orderDateDesc = value;
    }

}
