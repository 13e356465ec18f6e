package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Sends one booking as arg0 together with two check flags. propOrder fixes the element order as
 * arg0, checkGroupClosure, checkGroupPreferredUtilisation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBooking", propOrder = {
    "arg0",
    "checkGroupClosure",
    "checkGroupPreferredUtilisation"
})
public class CreateBooking {

    protected BookingTO arg0;
    // The flags are wrappers, so null omits the element, while false sends an explicit false.
    // Getters can return null, so check before unboxing.
    protected Boolean checkGroupClosure;
    protected Boolean checkGroupPreferredUtilisation;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link BookingTO }
     *     
     */
    public BookingTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingTO }
     *     
     */
    public void setArg0(BookingTO value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the checkGroupClosure property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCheckGroupClosure() {
        return checkGroupClosure;
    }

    /**
     * Sets the value of the checkGroupClosure property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCheckGroupClosure(Boolean value) {
        this.checkGroupClosure = value;
    }

    /**
     * Gets the value of the checkGroupPreferredUtilisation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCheckGroupPreferredUtilisation() {
        return checkGroupPreferredUtilisation;
    }

    /**
     * Sets the value of the checkGroupPreferredUtilisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCheckGroupPreferredUtilisation(Boolean value) {
        this.checkGroupPreferredUtilisation = value;
    }

}
