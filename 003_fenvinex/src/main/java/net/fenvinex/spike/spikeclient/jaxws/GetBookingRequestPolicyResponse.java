package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBookingRequestPolicyResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getBookingRequestPolicyResponse">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="return" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingRequestPolicyResponse", propOrder = { "_return" })
public class GetBookingRequestPolicyResponse {

    // At most one return element is allowed, and when it is absent this field stays null. Callers
    // of getReturn must handle null, unlike the list-valued responses, where the getter creates an
    // empty list.
    @XmlElement(name = "return")
    protected BookingRequestPolicyPlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is
     *         {@link BookingRequestPolicyPlusTO }
     *         
     */
    public BookingRequestPolicyPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingRequestPolicyPlusTO }
     *     
     */
    public void setReturn(BookingRequestPolicyPlusTO value) {
        // Passing null drops the return element when this object is marshalled.
        this._return = value;
    }

}
