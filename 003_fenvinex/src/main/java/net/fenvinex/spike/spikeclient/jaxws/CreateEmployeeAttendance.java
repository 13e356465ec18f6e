package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEmployeeAttendance complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEmployeeAttendance", propOrder = {
    "employeeAttendance"
})
public class CreateEmployeeAttendance {

    // JAXB binds this field directly, so its name must match propOrder. When the field is null, no
    // element is written.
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
        // Null is accepted here and leaves the element absent.
        this.employeeAttendance = value;
    }

}
