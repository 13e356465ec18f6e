/*
 * JAXB-bound request wrapper for getBookingDialogData with a single BookingDialogDataRequestTO
 * argument, arg0, which stays null until set.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingDialogData", propOrder = {
    "arg0"
})
public class GetBookingDialogData {

    protected BookingDialogDataRequestTO arg0;

    public BookingDialogDataRequestTO getArg0() { return arg0; }
    public void setArg0(BookingDialogDataRequestTO value) { this.arg0 = value; }
}
