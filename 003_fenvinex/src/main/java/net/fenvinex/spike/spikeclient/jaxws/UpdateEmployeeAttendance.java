/*
 * Request wrapper for the updateEmployeeAttendance web service call, bound to XML by JAXB. It
 * carries one optional EmployeeAttendanceTO, which is written as the single employeeAttendance
 * child element. Because access is by field, JAXB reads and writes the field directly, and the
 * accessors serve only Java callers.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEmployeeAttendance complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEmployeeAttendance">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employeeAttendance" type="employeeAttendanceTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEmployeeAttendance", propOrder = {
    "employeeAttendance"
})
public class UpdateEmployeeAttendance {

    // Null until set. The element has minOccurs 0 and is not nillable, so a null value is left out
    // of the XML entirely.
    protected EmployeeAttendanceTO employeeAttendance;

    /**
     * Gets the value of the employeeAttendance property.
     * 
     * @return
     *     possible object is
     *     {@link EmployeeAttendanceTO }
     *     
     */
    public EmployeeAttendanceTO getEmployeeAttendance() {
        return employeeAttendance;
    }

    /**
     * Sets the value of the employeeAttendance property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmployeeAttendanceTO }
     *     
     */
    public void setEmployeeAttendance(EmployeeAttendanceTO value) {
        this.employeeAttendance = value;
    }

}
