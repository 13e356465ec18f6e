package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEmployeeRegistration complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEmployeeRegistration", propOrder = {
    "employeeRegistration"
})
public class CreateEmployeeRegistration {

    // The field itself is bound, so its name is the XML element name. If it is null, the element
    // is not written at all.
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
        // Null is accepted and simply drops the element.
        this.employeeRegistration = value;
    }

}
