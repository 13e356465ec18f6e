package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SetChildImmunisationsException complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SetChildImmunisationsException">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childImmunisation" type="childImmunisationTO" minOccurs="0"/>
 *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="referenceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="stackTraceMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetChildImmunisationsException", propOrder = {
    "childImmunisation",
    "errorCode",
    "message",
    "referenceId",
    "stackTraceMessage"
})
public class SetChildImmunisationsException {

    // This is the bean sent in the fault detail. All elements are optional, so each field,
    // including childImmunisation, can arrive null.
    protected ChildImmunisationTO childImmunisation;
    // errorCode, message and referenceId are independent strings; this class neither validates nor
    // fills them.
    protected String errorCode;
    // This is a bean field only, not the message of SetChildImmunisationsException_Exception. The
    // two may differ.
    protected String message;
    protected String referenceId;
    // Held as plain text; no stack trace object is reconstructed from it.
    protected String stackTraceMessage;

    /**
     * Gets the value of the childImmunisation property.
     * 
     * @return
     *     possible object is
     *     {@link ChildImmunisationTO }
     *     
     */
    public ChildImmunisationTO getChildImmunisation() {
        // Null when the fault does not point at a specific immunisation.
        return childImmunisation;
    }

    /**
     * Sets the value of the childImmunisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildImmunisationTO }
     *     
     */
    public void setChildImmunisation(ChildImmunisationTO value) {
        this.childImmunisation = value;
    }

    /**
     * Gets the value of the errorCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the referenceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Sets the value of the referenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceId(String value) {
        this.referenceId = value;
    }

    /**
     * Gets the value of the stackTraceMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStackTraceMessage() {
        return stackTraceMessage;
    }

    /**
     * Sets the value of the stackTraceMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStackTraceMessage(String value) {
        this.stackTraceMessage = value;
    }

}
