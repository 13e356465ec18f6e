package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for employeePlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="employeePlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employee" type="employeeTO" minOccurs="0"/>
 *         &lt;element name="qualifications" type="employeeQualificationTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="registrationActive" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="registrations" type="employeeRegistrationTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "employeePlusTO", propOrder = {
    "employee",
    "qualifications",
    "registrationActive",
    "registrations"
})
public class EmployeePlusTO {

    // A nested employeeTO. A null value omits the element.
    protected EmployeeTO employee;
    // nillable=true means a null entry in the list is written as an element with xsi:nil="true"
    // rather than dropped, and read back as a null entry. Code iterating the list must therefore
    // check each entry for null. An empty list writes no elements, which looks the same on the
    // wire as no list at all.
    @XmlElement(nillable = true)
    protected List<EmployeeQualificationTO> qualifications;
    // Nullable Boolean: null means the element was absent.
    protected Boolean registrationActive;
    @XmlElement(nillable = true)
    protected List<EmployeeRegistrationTO> registrations;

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
        // Creating the list lazily means this getter never returns null, and callers change the
        // returned list in place. With no setter, replacing the contents means calling clear() and
        // then addAll(). An empty list marshals to nothing.
        if (qualifications == null) {
            qualifications = new ArrayList<EmployeeQualificationTO>();
        }
        return this.qualifications;
    }

    /**
     * Gets the value of the registrationActive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRegistrationActive() {
        return registrationActive;
    }

    /**
     * Sets the value of the registrationActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRegistrationActive(Boolean value) {
        this.registrationActive = value;
    }

    /**
     * Gets the value of the registrations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the registrations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRegistrations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EmployeeRegistrationTO }
     * 
     * 
     */
    public List<EmployeeRegistrationTO> getRegistrations() {
        // Same lazy creation as the qualifications list: never null, edited in place, and null
        // entries become xsi:nil elements.
        if (registrations == null) {
            registrations = new ArrayList<EmployeeRegistrationTO>();
        }
        return this.registrations;
    }

}
