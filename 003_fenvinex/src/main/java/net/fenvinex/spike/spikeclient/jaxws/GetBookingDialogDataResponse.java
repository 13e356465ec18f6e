/*
 * JAXB-bound response wrapper holding a single BookingDialogDataTO result, null when no return
 * element arrived.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingDialogDataResponse", propOrder = {
    "_return"
})
public class GetBookingDialogDataResponse {

    // Named _return because return is a reserved word. @XmlElement maps the field to the return
    // element.
    @XmlElement(name = "return")
    protected BookingDialogDataTO _return;

    public BookingDialogDataTO getReturn() { return _return; }
    public void setReturn(BookingDialogDataTO value) { this._return = value; }
}
