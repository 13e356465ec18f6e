package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fields are bound directly, and propOrder must name every field. Leaving one out makes JAXB
 * reject the class when the context is built. The elements are written in the listed order, from
 * before groupId before to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupClosureRequestTO", propOrder = {
    "bookingAbsenceTypeId",
    "deleteBookings",
    "from",
    "groupId",
    "to",
    "updateBookings",
    "updateGroupPreferredUtilisation"
})
public class GroupClosureRequestTO {

    // An unset id stays null and is omitted rather than sent as 0.
    protected Long bookingAbsenceTypeId;
    // Boolean, not boolean, so an unset flag stays null and is left out instead of being sent as
    // false.
    protected Boolean deleteBookings;
    // from and to are both sent as xs:dateTime. A null value omits its element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    protected Long groupId;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar to;
    protected Boolean updateBookings;
    protected Boolean updateGroupPreferredUtilisation;

    /**
     * Gets the value of the bookingAbsenceTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBookingAbsenceTypeId() {
        return bookingAbsenceTypeId;
    }

    /**
     * Sets the value of the bookingAbsenceTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBookingAbsenceTypeId(Long value) {
        this.bookingAbsenceTypeId = value;
    }

    /**
     * Gets the value of the deleteBookings property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDeleteBookings() {
        // This returns the Boolean object, so unboxing it directly throws NullPointerException
        // when the flag was never set.
        return deleteBookings;
    }

    /**
     * Sets the value of the deleteBookings property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDeleteBookings(Boolean value) {
        this.deleteBookings = value;
    }

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFrom(XMLGregorianCalendar value) {
        this.from = value;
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
     * Gets the value of the to property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTo(XMLGregorianCalendar value) {
        this.to = value;
    }

    /**
     * Gets the value of the updateBookings property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateBookings() {
        // This can return null, so compare with Boolean.TRUE rather than unboxing.
        return updateBookings;
    }

    /**
     * Sets the value of the updateBookings property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateBookings(Boolean value) {
        this.updateBookings = value;
    }

    /**
     * Gets the value of the updateGroupPreferredUtilisation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateGroupPreferredUtilisation() {
        // This can return null, so compare with Boolean.TRUE rather than unboxing.
        return updateGroupPreferredUtilisation;
    }

    /**
     * Sets the value of the updateGroupPreferredUtilisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateGroupPreferredUtilisation(Boolean value) {
        this.updateGroupPreferredUtilisation = value;
    }

}
