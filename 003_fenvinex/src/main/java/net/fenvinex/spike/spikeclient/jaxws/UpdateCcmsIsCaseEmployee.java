/*
 * Holds one optional CcmsIsCaseEmployeeTO as the only child of the updateCcmsIsCaseEmployee XML
 * type, mapped by JAXB through field access. The matching UpdateCcmsIsCaseEmployeeResponse
 * declares no fields, so the reply holds no data to read.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsIsCaseEmployee complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsIsCaseEmployee">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsIsCaseEmployee" type="ccmsIsCaseEmployeeTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsIsCaseEmployee", propOrder = {
    "ccmsIsCaseEmployee"
})
public class UpdateCcmsIsCaseEmployee {

    // The field name sets the XML element name, because there is no explicit element annotation,
    // and propOrder lists that same name. Renaming it therefore renames the element and requires
    // the same change in propOrder.
    protected CcmsIsCaseEmployeeTO ccmsIsCaseEmployee;

    /**
     * Gets the value of the ccmsIsCaseEmployee property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsIsCaseEmployeeTO }
     *     
     */
    public CcmsIsCaseEmployeeTO getCcmsIsCaseEmployee() {
        // Returns null whenever the unmarshalled XML lacked the ccmsIsCaseEmployee element.
        return ccmsIsCaseEmployee;
    }

    /**
     * Sets the value of the ccmsIsCaseEmployee property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsIsCaseEmployeeTO }
     *     
     */
    public void setCcmsIsCaseEmployee(CcmsIsCaseEmployeeTO value) {
        // A null value leaves the element out of the marshalled output, as the schema's minOccurs
        // of 0 allows.
        this.ccmsIsCaseEmployee = value;
    }

}
