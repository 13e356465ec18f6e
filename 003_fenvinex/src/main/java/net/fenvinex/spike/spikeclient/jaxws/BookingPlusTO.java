package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingPlusTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingPlusTO", propOrder = {
    "billed",
    "booking"
})
public class BookingPlusTO {

    // Billed is a Boolean wrapper; a null value writes no element, which is not the same as false.
    protected Boolean billed;
    protected BookingTO booking;

    /**
     * Gets the value of the billed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBilled() {
        // This may return null, so unboxing it in a condition throws NullPointerException. Test it
        // with Boolean.TRUE.equals(...).
        return billed;
    }

    /**
     * Sets the value of the billed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBilled(Boolean value) {
        this.billed = value;
    }

    /**
     * Gets the value of the booking property.
     * 
     * @return
     *     possible object is
     *     {@link BookingTO }
     *     
     */
    public BookingTO getBooking() {
        return booking;
    }

    /**
     * Sets the value of the booking property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingTO }
     *     
     */
    public void setBooking(BookingTO value) {
        this.booking = value;
    }

}
