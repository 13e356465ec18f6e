package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createRegistrationRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createRegistrationRequest", propOrder = {
    "registrationRequestCreateRequest"
})
public class CreateRegistrationRequest {

    // With field access this name is the XML element name and must match propOrder. If it is null,
    // the element is omitted rather than sent empty.
    protected RegistrationRequestCreateRequestTO registrationRequestCreateRequest;

    /**
     * Gets the value of the registrationRequestCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link RegistrationRequestCreateRequestTO }
     *     
     */
    public RegistrationRequestCreateRequestTO getRegistrationRequestCreateRequest() {
        return registrationRequestCreateRequest;
    }

    /**
     * Sets the value of the registrationRequestCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link RegistrationRequestCreateRequestTO }
     *     
     */
    public void setRegistrationRequestCreateRequest(RegistrationRequestCreateRequestTO value) {
        // Null is accepted and drops the element from the output.
        this.registrationRequestCreateRequest = value;
    }

}
