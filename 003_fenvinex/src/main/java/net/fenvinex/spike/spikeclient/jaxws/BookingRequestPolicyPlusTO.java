package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingRequestPolicyPlusTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingRequestPolicyPlusTO", propOrder = {
    "bookingRequestPolicy"
})
public class BookingRequestPolicyPlusTO {

    // The shape is the same as BookingRequestPolicyCreateRequestTO, but the XML type name differs,
    // so the two are not interchangeable on the wire.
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
