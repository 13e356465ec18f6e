package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRegistrationRequestAdministrationFormUrl complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getRegistrationRequestAdministrationFormUrl">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationRequestId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistrationRequestAdministrationFormUrl", propOrder = {
    "registrationRequestId"
})
public class GetRegistrationRequestAdministrationFormUrl {

    // Optional in the schema (minOccurs 0). A null value leaves the registrationRequestId element
    // out of the request entirely, while an empty string sends an empty element.
    protected String registrationRequestId;

    /**
     * Gets the value of the registrationRequestId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    /**
     * Sets the value of the registrationRequestId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationRequestId(String value) {
        // Stored as given, with no trimming or format check. This id is a string, unlike the Long
        // ids used elsewhere in these requests.
        this.registrationRequestId = value;
    }

}
