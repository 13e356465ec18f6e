package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingDialogDataRequestTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingDialogDataRequestTO", propOrder = {
    "booking",
    "childFiltersAccount"
})
public class BookingDialogDataRequestTO {

    // Both fields are optional elements; a null booking or a null flag is simply not written.
    protected BookingTO booking;
    protected Boolean childFiltersAccount;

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

    /**
     * Gets the value of the childFiltersAccount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isChildFiltersAccount() {
        // This may return null, so unboxing it in a condition throws NullPointerException. Test it
        // with Boolean.TRUE.equals(...).
        return childFiltersAccount;
    }

    /**
     * Sets the value of the childFiltersAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setChildFiltersAccount(Boolean value) {
        this.childFiltersAccount = value;
    }

}
