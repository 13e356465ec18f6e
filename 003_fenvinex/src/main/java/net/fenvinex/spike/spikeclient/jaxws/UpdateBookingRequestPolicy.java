package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The argument element is named bookingRequestPolicyUpdateRequest after the field, so renaming the
 * field changes the XML the service receives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateBookingRequestPolicy", propOrder = {
    "bookingRequestPolicyUpdateRequest"
})
public class UpdateBookingRequestPolicy {

    // Null by default, and a null request is left out of the marshalled message.
    protected BookingRequestPolicyUpdateRequestTO bookingRequestPolicyUpdateRequest;

    /**
     * Gets the value of the bookingRequestPolicyUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link BookingRequestPolicyUpdateRequestTO }
     *     
     */
    public BookingRequestPolicyUpdateRequestTO getBookingRequestPolicyUpdateRequest() {
        return bookingRequestPolicyUpdateRequest;
    }

    /**
     * Sets the value of the bookingRequestPolicyUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingRequestPolicyUpdateRequestTO }
     *     
     */
    public void setBookingRequestPolicyUpdateRequest(BookingRequestPolicyUpdateRequestTO value) {
        this.bookingRequestPolicyUpdateRequest = value;
    }

}
