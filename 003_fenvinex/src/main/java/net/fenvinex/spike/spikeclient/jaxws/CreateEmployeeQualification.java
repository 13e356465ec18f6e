package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEmployeeQualification complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEmployeeQualification", propOrder = {
    "employeeQualification"
})
public class CreateEmployeeQualification {

    // With field access this name is the element name and the propOrder key. A rename in only one
    // place fails at JAXB context creation.
    protected EmployeeQualificationTO employeeQualification;

    /**
     * Gets the value of the employeeQualification property.
     * 
     * @return
     *     possible object is
     *     {@link EmployeeQualificationTO }
     *     
     */
    public EmployeeQualificationTO getEmployeeQualification() {
        return employeeQualification;
    }

    /**
     * Sets the value of the employeeQualification property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmployeeQualificationTO }
     *     
     */
    public void setEmployeeQualification(EmployeeQualificationTO value) {
        // A null value omits the element when marshalling.
        this.employeeQualification = value;
    }

}
