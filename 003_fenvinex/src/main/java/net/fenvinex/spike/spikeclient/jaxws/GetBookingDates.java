/*
 * JAXB-bound request wrapper for getBookingDates. Its single argument is a GetBookingIdsRequestTO,
 * the same filter type that GetBookingIds sends.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingDates", propOrder = {
    "arg0"
})
public class GetBookingDates {

    protected GetBookingIdsRequestTO arg0;

    public GetBookingIdsRequestTO getArg0() {
        return arg0;
    }

    public void setArg0(GetBookingIdsRequestTO value) {
        this.arg0 = value;
    }

}
