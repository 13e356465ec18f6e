/*
 * Request wrapper for the updateEmployeeRegistration web service call, bound to XML by JAXB. Its
 * only content is an optional EmployeeRegistrationTO, marshalled as the employeeRegistration
 * element. Field access means JAXB bypasses the accessors when reading or writing the value.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEmployeeRegistration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEmployeeRegistration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employeeRegistration" type="employeeRegistrationTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEmployeeRegistration", propOrder = {
    "employeeRegistration"
})
public class UpdateEmployeeRegistration {

    // Stays null unless set; null is then omitted from the XML, since the element has minOccurs 0.
    protected EmployeeRegistrationTO employeeRegistration;

    /**
     * Gets the value of the employeeRegistration property.
     * 
     * @return
     *     possible object is
     *     {@link EmployeeRegistrationTO }
     *     
     */
    public EmployeeRegistrationTO getEmployeeRegistration() {
        return employeeRegistration;
    }

    /**
     * Sets the value of the employeeRegistration property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmployeeRegistrationTO }
     *     
     */
    public void setEmployeeRegistration(EmployeeRegistrationTO value) {
        // Stores the reference as passed, without a copy or a null check, so changes made to it
        // afterwards still reach the marshalled request.
        this.employeeRegistration = value;
    }

}
