package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildBookingsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildBookingsResponse", propOrder = {
    "_return"
})
public class GetChildBookingsResponse {

    // Stored as _return because return is reserved in Java. Each BookingPlusTO appears as a
    // separate return element.
    @XmlElement(name = "return")
    protected List<BookingPlusTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BookingPlusTO }
     * 
     * 
     */
    public List<BookingPlusTO> getReturn() {
        // Guarantees a non-null result. The list created here is stored in the field, so later
        // reads and writes see the same list.
        if (_return == null) {
            _return = new ArrayList<BookingPlusTO>();
        }
        return this._return;
    }

}
