package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element name follows the field name under field access. Renaming the field changes the wire
 * format and must be matched in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeRegistration", propOrder = {
    "employeeRegistrationId"
})
public class DeleteEmployeeRegistration {

    // Held as a Long wrapper, so it may be null. A null value is omitted from the XML.
    protected Long employeeRegistrationId;

    /**
     * Gets the value of the employeeRegistrationId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEmployeeRegistrationId() {
        return employeeRegistrationId;
    }

    /**
     * Sets the value of the employeeRegistrationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEmployeeRegistrationId(Long value) {
        this.employeeRegistrationId = value;
    }

}
