/*
 * JAXB-bound response wrapper holding the list of calendar values returned by getBookingDates.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingDatesResponse", propOrder = {
    "_return"
})
public class GetBookingDatesResponse {

    // Each return element is bound as xs:dateTime, so every list entry carries both a date and a
    // time of day. The getter creates the list lazily.
    @XmlElement(name = "return")
    @XmlSchemaType(name = "dateTime")
    protected List<XMLGregorianCalendar> _return;

    public List<XMLGregorianCalendar> getReturn() {
        if (_return == null) {
            _return = new ArrayList<XMLGregorianCalendar>();
        }
        return this._return;
    }

}
