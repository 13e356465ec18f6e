package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for attendanceTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="attendanceTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="dateTimeIn" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dateTimeInPersonId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="dateTimeInVerified" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="dateTimeOut" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dateTimeOutPersonId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="dateTimeOutVerified" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="groupId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="onsite" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="preschool" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attendanceTO", propOrder = {
    "childId",
    "dateTimeIn",
    "dateTimeInPersonId",
    "dateTimeInVerified",
    "dateTimeOut",
    "dateTimeOutPersonId",
    "dateTimeOutVerified",
    "groupId",
    "id",
    "onsite",
    "preschool"
})
public class AttendanceTO {

    // All eleven elements are optional. Nothing here checks that dateTimeOut follows dateTimeIn,
    // or that an out time has a matching in time. Any combination, including all null, is
    // accepted.
    protected Long childId;
    // Pins the value to xs:dateTime. The offset is written only if the calendar's time zone is
    // set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeIn;
    // A plain id. Nothing ties it to dateTimeIn, so either can be set without the other.
    protected Long dateTimeInPersonId;
    // Three-state: TRUE, FALSE, or null, which omits the element.
    protected Boolean dateTimeInVerified;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeOut;
    protected Long dateTimeOutPersonId;
    protected Boolean dateTimeOutVerified;
    protected Long groupId;
    protected Long id;
    protected Boolean onsite;
    protected Boolean preschool;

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
     * Gets the value of the dateTimeIn property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeIn() {
        // Returns the mutable calendar itself, so changes through it alter this attendance.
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
        // Keeps the reference passed in, so later changes to that calendar are marshalled.
        this.dateTimeIn = value;
    }

    /**
     * Gets the value of the dateTimeInPersonId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDateTimeInPersonId() {
        return dateTimeInPersonId;
    }

    /**
     * Sets the value of the dateTimeInPersonId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDateTimeInPersonId(Long value) {
        this.dateTimeInPersonId = value;
    }

    /**
     * Gets the value of the dateTimeInVerified property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDateTimeInVerified() {
        return dateTimeInVerified;
    }

    /**
     * Sets the value of the dateTimeInVerified property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDateTimeInVerified(Boolean value) {
        this.dateTimeInVerified = value;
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
        // Keeps the reference passed in, so later changes to that calendar are marshalled.
        this.dateTimeOut = value;
    }

    /**
     * Gets the value of the dateTimeOutPersonId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDateTimeOutPersonId() {
        return dateTimeOutPersonId;
    }

    /**
     * Sets the value of the dateTimeOutPersonId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDateTimeOutPersonId(Long value) {
        this.dateTimeOutPersonId = value;
    }

    /**
     * Gets the value of the dateTimeOutVerified property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDateTimeOutVerified() {
        return dateTimeOutVerified;
    }

    /**
     * Sets the value of the dateTimeOutVerified property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDateTimeOutVerified(Boolean value) {
        this.dateTimeOutVerified = value;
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
     * Gets the value of the onsite property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOnsite() {
        // May return null. Unboxing it directly in a condition throws NullPointerException.
        return onsite;
    }

    /**
     * Sets the value of the onsite property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOnsite(Boolean value) {
        this.onsite = value;
    }

    /**
     * Gets the value of the preschool property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPreschool() {
        // May return null. Unboxing it directly in a condition throws NullPointerException.
        return preschool;
    }

    /**
     * Sets the value of the preschool property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPreschool(Boolean value) {
        this.preschool = value;
    }

}
