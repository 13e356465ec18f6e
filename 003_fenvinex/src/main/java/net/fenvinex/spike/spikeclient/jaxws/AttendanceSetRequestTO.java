package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for attendanceSetRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="attendanceSetRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="absenceTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="attendance" type="attendanceTO" minOccurs="0"/>
 *         &lt;element name="employeeVerificationAllowed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateAbsence" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateDateTimeIn" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateDateTimeInPerson" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateDateTimeOut" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateDateTimeOutPerson" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attendanceSetRequestTO", propOrder = {
    "absenceTypeId",
    "attendance",
    "employeeVerificationAllowed",
    "updateAbsence",
    "updateDateTimeIn",
    "updateDateTimeInPerson",
    "updateDateTimeOut",
    "updateDateTimeOutPerson"
})
public class AttendanceSetRequestTO {

    // Every field is optional. The Boolean flags have three states, and null leaves that element
    // out of the request.
    protected Long absenceTypeId;
    // Held by reference. Changes made to the AttendanceTO after setAttendance are what get sent.
    protected AttendanceTO attendance;
    protected Boolean employeeVerificationAllowed;
    protected Boolean updateAbsence;
    // These four flags mirror AttendanceTO's dateTimeIn, dateTimeInPersonId, dateTimeOut and
    // dateTimeOutPersonId fields by name only. Nothing in this class links them, so setting a flag
    // does not touch the attendance object, and the reverse holds too.
    protected Boolean updateDateTimeIn;
    protected Boolean updateDateTimeInPerson;
    protected Boolean updateDateTimeOut;
    protected Boolean updateDateTimeOutPerson;

    /**
     * Gets the value of the absenceTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAbsenceTypeId() {
        // May return null, which means no absenceTypeId element. That is distinct from 0.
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
     * Gets the value of the attendance property.
     * 
     * @return
     *     possible object is
     *     {@link AttendanceTO }
     *     
     */
    public AttendanceTO getAttendance() {
        return attendance;
    }

    /**
     * Sets the value of the attendance property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttendanceTO }
     *     
     */
    public void setAttendance(AttendanceTO value) {
        this.attendance = value;
    }

    /**
     * Gets the value of the employeeVerificationAllowed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEmployeeVerificationAllowed() {
        return employeeVerificationAllowed;
    }

    /**
     * Sets the value of the employeeVerificationAllowed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEmployeeVerificationAllowed(Boolean value) {
        this.employeeVerificationAllowed = value;
    }

    /**
     * Gets the value of the updateAbsence property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAbsence() {
        // Like every flag getter here, this may return null. Unboxing it directly in a condition
        // throws NullPointerException.
        return updateAbsence;
    }

    /**
     * Sets the value of the updateAbsence property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAbsence(Boolean value) {
        this.updateAbsence = value;
    }

    /**
     * Gets the value of the updateDateTimeIn property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDateTimeIn() {
        return updateDateTimeIn;
    }

    /**
     * Sets the value of the updateDateTimeIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDateTimeIn(Boolean value) {
        this.updateDateTimeIn = value;
    }

    /**
     * Gets the value of the updateDateTimeInPerson property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDateTimeInPerson() {
        return updateDateTimeInPerson;
    }

    /**
     * Sets the value of the updateDateTimeInPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDateTimeInPerson(Boolean value) {
        this.updateDateTimeInPerson = value;
    }

    /**
     * Gets the value of the updateDateTimeOut property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDateTimeOut() {
        return updateDateTimeOut;
    }

    /**
     * Sets the value of the updateDateTimeOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDateTimeOut(Boolean value) {
        this.updateDateTimeOut = value;
    }

    /**
     * Gets the value of the updateDateTimeOutPerson property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDateTimeOutPerson() {
        return updateDateTimeOutPerson;
    }

    /**
     * Sets the value of the updateDateTimeOutPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDateTimeOutPerson(Boolean value) {
        this.updateDateTimeOutPerson = value;
    }

}
