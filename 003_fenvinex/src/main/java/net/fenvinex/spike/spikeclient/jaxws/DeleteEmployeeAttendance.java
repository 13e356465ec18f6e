/*
 * Holds the single optional employeeAttendanceId sent in a deleteEmployeeAttendance message. JAXB
 * binds the field itself because of FIELD access, and propOrder names that one element, so any new
 * field must also be added there or creating the JAXBContext fails.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteEmployeeAttendance complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteEmployeeAttendance">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employeeAttendanceId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeAttendance", propOrder = {
    "employeeAttendanceId"
})
public class DeleteEmployeeAttendance {

    // Boxed Long, so an element absent on the wire means null here, which stays distinct from an
    // id of 0. The setter stores whatever it is given, null included.
    protected Long employeeAttendanceId;

    /**
     * Gets the value of the employeeAttendanceId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEmployeeAttendanceId() {
        return employeeAttendanceId;
    }

    /**
     * Sets the value of the employeeAttendanceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEmployeeAttendanceId(Long value) {
        this.employeeAttendanceId = value;
    }

}
