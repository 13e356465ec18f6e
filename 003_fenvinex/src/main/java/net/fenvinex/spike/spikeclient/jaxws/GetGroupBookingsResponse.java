package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupBookingsResponse", propOrder = {
    "_return"
})
public class GetGroupBookingsResponse {

    // The element is named return, which is a Java keyword, hence the underscore. propOrder refers
    // to the field name, not the element name.
    @XmlElement(name = "return")
    protected List<BookingTO> _return;

    /**
     * Gets the value of the return property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the return property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getReturn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link BookingTO }
     *
     *
     */
    public List<BookingTO> getReturn() {
        // This never returns null because the list is created on first call. A response with no
        // bookings and one with no return element both read as an empty list.
        if (_return == null) {
            _return = new ArrayList<BookingTO>();
        }
        return this._return;
    }

}
