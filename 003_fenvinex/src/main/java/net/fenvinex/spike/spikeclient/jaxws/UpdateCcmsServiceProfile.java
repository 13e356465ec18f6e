/*
 * Carries one optional CcmsServiceProfileTO as the updateCcmsServiceProfile XML type, with JAXB
 * reading and writing the field directly in the order that propOrder gives. The empty
 * UpdateCcmsServiceProfileResponse is its reply and holds no fields.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsServiceProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsServiceProfile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsServiceProfile" type="ccmsServiceProfileTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsServiceProfile", propOrder = {
    "ccmsServiceProfile"
})
public class UpdateCcmsServiceProfile {

    // Under field access JAXB assigns this field without calling the setter, so any check placed
    // in setCcmsServiceProfile is skipped for unmarshalled data. The field stays null when the
    // element is absent.
    protected CcmsServiceProfileTO ccmsServiceProfile;

    /**
     * Gets the value of the ccmsServiceProfile property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsServiceProfileTO }
     *     
     */
    public CcmsServiceProfileTO getCcmsServiceProfile() {
        // Returns null when ccmsServiceProfile was not in the XML.
        return ccmsServiceProfile;
    }

    /**
     * Sets the value of the ccmsServiceProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsServiceProfileTO }
     *     
     */
    public void setCcmsServiceProfile(CcmsServiceProfileTO value) {
        // Null leaves the ccmsServiceProfile element out when marshalling.
        this.ccmsServiceProfile = value;
    }

}
