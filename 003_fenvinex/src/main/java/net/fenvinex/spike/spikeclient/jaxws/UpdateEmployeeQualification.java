/*
 * Request wrapper for the updateEmployeeQualification web service call, bound to XML by JAXB. It
 * holds one optional EmployeeQualificationTO, sent as the lone employeeQualification element. JAXB
 * uses the field itself, so the getter and setter exist only for Java code that builds or reads
 * the request.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEmployeeQualification complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEmployeeQualification">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employeeQualification" type="employeeQualificationTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEmployeeQualification", propOrder = {
    "employeeQualification"
})
public class UpdateEmployeeQualification {

    // Null until set; a null value produces no employeeQualification element, which the schema
    // allows through minOccurs 0.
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
        // Keeps the given reference without copying, so later edits to that object still appear
        // when the request is marshalled.
        this.employeeQualification = value;
    }

}
