package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sendRegistrationRequestNotification complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="sendRegistrationRequestNotification">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationRequestId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="notifyApplicant" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="notifyService" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendRegistrationRequestNotification", propOrder = {
    "registrationRequestId",
    "notifyApplicant",
    "notifyService"
})
public class SendRegistrationRequestNotification {

    // Under FIELD access these names are the XML element names, and their order on the wire comes
    // from propOrder, not from declaration order.
    protected String registrationRequestId;
    // Boolean rather than boolean, so an unset flag is left out of the message instead of being
    // sent as false.
    protected Boolean notifyApplicant;
    protected Boolean notifyService;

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
        this.registrationRequestId = value;
    }

    /**
     * Gets the value of the notifyApplicant property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNotifyApplicant() {
        // May return null. Using the result directly in an if or with ! unboxes it and throws
        // NullPointerException when the flag was never set.
        return notifyApplicant;
    }

    /**
     * Sets the value of the notifyApplicant property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotifyApplicant(Boolean value) {
        this.notifyApplicant = value;
    }

    /**
     * Gets the value of the notifyService property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNotifyService() {
        // The same null rule as isNotifyApplicant applies: unset means null, not false.
        return notifyService;
    }

    /**
     * Sets the value of the notifyService property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotifyService(Boolean value) {
        this.notifyService = value;
    }

}
