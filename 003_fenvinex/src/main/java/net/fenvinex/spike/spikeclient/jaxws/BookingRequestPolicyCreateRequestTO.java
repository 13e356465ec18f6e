package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingRequestPolicyCreateRequestTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingRequestPolicyCreateRequestTO", propOrder = {
    "bookingRequestPolicy"
})
public class BookingRequestPolicyCreateRequestTO {

    // This wraps the same policy type as BookingRequestPolicyPlusTO, but it binds to a different
    // XML type name. The two classes cannot stand in for each other in a message.
    protected BookingRequestPolicyTO bookingRequestPolicy;

    /**
     * Gets the value of the bookingRequestPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link BookingRequestPolicyTO }
     *     
     */
    public BookingRequestPolicyTO getBookingRequestPolicy() {
        return bookingRequestPolicy;
    }

    /**
     * Sets the value of the bookingRequestPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingRequestPolicyTO }
     *     
     */
    public void setBookingRequestPolicy(BookingRequestPolicyTO value) {
        this.bookingRequestPolicy = value;
    }

}
