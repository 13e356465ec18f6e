package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the field itself, so the XML element name comes from the field name. The
 * propOrder entry must match it exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeQualification", propOrder = {
    "employeeQualificationPkId"
})
public class DeleteEmployeeQualification {

    // A null id is left out of the marshalled request rather than sent as an empty element.
    protected Long employeeQualificationPkId;

    /**
     * Gets the value of the employeeQualificationPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEmployeeQualificationPkId() {
        return employeeQualificationPkId;
    }

    /**
     * Sets the value of the employeeQualificationPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEmployeeQualificationPkId(Long value) {
        this.employeeQualificationPkId = value;
    }

}
