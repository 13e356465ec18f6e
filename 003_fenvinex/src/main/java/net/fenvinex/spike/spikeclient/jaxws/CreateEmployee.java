package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEmployee complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEmployee", propOrder = {
    "employee"
})
public class CreateEmployee {

    // The field name is the element name on the wire and the propOrder key. Changing it alters the
    // message format.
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
        // Setting null removes the element from the marshalled message.
        this.employee = value;
    }

}
