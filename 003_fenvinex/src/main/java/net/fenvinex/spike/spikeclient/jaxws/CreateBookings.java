package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Sends a list of bookings as repeated arg0 elements, followed by arg1 and the two check flags in
 * propOrder order. Each Boolean is a wrapper: null omits its element, and false sends it
 * explicitly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBookings", propOrder = {
    "arg0",
    "arg1",
    "checkGroupClosure",
    "checkGroupPreferredUtilisation"
})
public class CreateBookings {

    protected List<BookingTO> arg0;
    protected Boolean arg1;
    protected Boolean checkGroupClosure;
    protected Boolean checkGroupPreferredUtilisation;

    /**
     * Gets the value of the arg0 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg0 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg0().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BookingTO }
     * 
     * 
     */
    public List<BookingTO> getArg0() {
        // Created lazily, so getArg0 never returns null. Items added to the returned list are the
        // ones sent. An untouched list and an empty list both send no arg0 elements at all.
        if (arg0 == null) {
            arg0 = new ArrayList<BookingTO>();
        }
        return this.arg0;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setArg1(Boolean value) {
        this.arg1 = value;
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
