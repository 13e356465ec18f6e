package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper whose element is named accountRegistrationRequestCreateRequest after the field.
 * Renaming the field changes the message. A null value omits the element, so the service receives
 * an empty request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAccountRegistrationRequest", propOrder = {
    "accountRegistrationRequestCreateRequest"
})
public class CreateAccountRegistrationRequest {

    protected AccountRegistrationRequestCreateRequestTO accountRegistrationRequestCreateRequest;

    /**
     * Gets the value of the accountRegistrationRequestCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link AccountRegistrationRequestCreateRequestTO }
     *     
     */
    public AccountRegistrationRequestCreateRequestTO getAccountRegistrationRequestCreateRequest() {
        return accountRegistrationRequestCreateRequest;
    }

    /**
     * Sets the value of the accountRegistrationRequestCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountRegistrationRequestCreateRequestTO }
     *     
     */
    public void setAccountRegistrationRequestCreateRequest(AccountRegistrationRequestCreateRequestTO value) {
        this.accountRegistrationRequestCreateRequest = value;
    }

}
