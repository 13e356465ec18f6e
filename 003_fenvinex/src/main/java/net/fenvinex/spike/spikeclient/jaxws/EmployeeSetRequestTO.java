package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for employeeSetRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="employeeSetRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="deletedQualificationPkIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="employee" type="employeeTO" minOccurs="0"/>
 *         &lt;element name="qualifications" type="employeeQualificationTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "employeeSetRequestTO", propOrder = {
    "deletedQualificationPkIds",
    "employee",
    "qualifications"
})
public class EmployeeSetRequestTO {

    // nillable=true lets a null id be sent as an xsi:nil element instead of being dropped.
    // Consumers must skip null entries before unboxing to long.
    @XmlElement(nillable = true)
    protected List<Long> deletedQualificationPkIds;
    // A null employee omits the element. Nothing here requires it to be present alongside the
    // qualification lists.
    protected EmployeeTO employee;
    @XmlElement(nillable = true)
    protected List<EmployeeQualificationTO> qualifications;

    /**
     * Gets the value of the deletedQualificationPkIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deletedQualificationPkIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeletedQualificationPkIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getDeletedQualificationPkIds() {
        // Lazily created, so this never returns null. Callers add ids to the returned list
        // directly, because there is no setter.
        if (deletedQualificationPkIds == null) {
            deletedQualificationPkIds = new ArrayList<Long>();
        }
        return this.deletedQualificationPkIds;
    }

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
        this.employee = value;
    }

    /**
     * Gets the value of the qualifications property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the qualifications property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQualifications().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EmployeeQualificationTO }
     * 
     * 
     */
    public List<EmployeeQualificationTO> getQualifications() {
        // Never returns null, and is edited in place. An empty list and a missing list look the
        // same once marshalled.
        if (qualifications == null) {
            qualifications = new ArrayList<EmployeeQualificationTO>();
        }
        return this.qualifications;
    }

}
