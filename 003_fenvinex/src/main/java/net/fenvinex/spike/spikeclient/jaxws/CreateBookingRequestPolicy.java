package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with one element named bookingRequestPolicyCreateRequest after the field. A null
 * value omits it, and renaming the field changes the message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBookingRequestPolicy", propOrder = {
    "bookingRequestPolicyCreateRequest"
})
public class CreateBookingRequestPolicy {

    protected BookingRequestPolicyCreateRequestTO bookingRequestPolicyCreateRequest;

    /**
     * Gets the value of the bookingRequestPolicyCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link BookingRequestPolicyCreateRequestTO }
     *     
     */
    public BookingRequestPolicyCreateRequestTO getBookingRequestPolicyCreateRequest() {
        return bookingRequestPolicyCreateRequest;
    }

    /**
     * Sets the value of the bookingRequestPolicyCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingRequestPolicyCreateRequestTO }
     *     
     */
    public void setBookingRequestPolicyCreateRequest(BookingRequestPolicyCreateRequestTO value) {
        this.bookingRequestPolicyCreateRequest = value;
    }

}
