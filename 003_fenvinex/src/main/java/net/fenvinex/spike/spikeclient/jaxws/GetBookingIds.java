/*
 * JAXB-bound request wrapper for getBookingIds with a single GetBookingIdsRequestTO argument,
 * arg0, which stays null until set.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingIds", propOrder = {
    "arg0"
})
public class GetBookingIds {

    protected GetBookingIdsRequestTO arg0;

    public GetBookingIdsRequestTO getArg0() {
        return arg0;
    }

    public void setArg0(GetBookingIdsRequestTO value) {
        this.arg0 = value;
    }

}
