/*
 * Wraps one optional employee element of type EmployeeTO for the updateEmployee message. JAXB
 * accesses the field directly under field access, so the getter and setter are never used during
 * binding.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEmployee complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEmployee">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employee" type="employeeTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEmployee", propOrder = {
    "employee"
})
public class UpdateEmployee {

    // The name employee is both the XML element name and the propOrder entry, so a rename must
    // update both. Null when absent.
    protected EmployeeTO employee;

    /**
     * Gets the value of the employee property.
     * 
     * @return
     *     possible object is
     *     {@link EmployeeTO }
     *     
     */
    public EmployeeTO getEmployee() {
        // Returns the stored reference itself, or null if unset.
        return employee;
    }

    /**
     * Sets the value of the employee property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmployeeTO }
     *     
     */
    public void setEmployee(EmployeeTO value) {
        // Keeps the given object without copying; null leaves the element out.
        this.employee = value;
    }

}
