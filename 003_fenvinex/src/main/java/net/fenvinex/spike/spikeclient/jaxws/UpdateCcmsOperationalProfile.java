/*
 * Holds one optional CcmsOperationalProfileTO for the updateCcmsOperationalProfile XML type,
 * mapped field-first by JAXB with a single-entry propOrder. Its paired
 * UpdateCcmsOperationalProfileResponse has no fields, so a caller gets nothing back but the empty
 * reply element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsOperationalProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsOperationalProfile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsOperationalProfile" type="ccmsOperationalProfileTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsOperationalProfile", propOrder = {
    "ccmsOperationalProfile"
})
public class UpdateCcmsOperationalProfile {

    // Written directly by JAXB during unmarshalling and read directly when marshalling. It is null
    // whenever the ccmsOperationalProfile element is missing.
    protected CcmsOperationalProfileTO ccmsOperationalProfile;

    /**
     * Gets the value of the ccmsOperationalProfile property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsOperationalProfileTO }
     *     
     */
    public CcmsOperationalProfileTO getCcmsOperationalProfile() {
        // Callers must expect null here, since the element is optional in the schema.
        return ccmsOperationalProfile;
    }

    /**
     * Sets the value of the ccmsOperationalProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsOperationalProfileTO }
     *     
     */
    public void setCcmsOperationalProfile(CcmsOperationalProfileTO value) {
        // Stores the given reference without copying it. Null causes the marshaller to leave the
        // element out.
        this.ccmsOperationalProfile = value;
    }

}
