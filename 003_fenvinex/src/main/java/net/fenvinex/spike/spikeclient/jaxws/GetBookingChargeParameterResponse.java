/*
 * JAXB-bound response wrapper holding a single ChargeParameterPlusTO result, null when no return
 * element was received.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingChargeParameterResponse", propOrder = {
    "_return"
})
public class GetBookingChargeParameterResponse {

    // Named _return because return is a Java keyword. @XmlElement restores the return element
    // name.
    @XmlElement(name = "return")
    protected ChargeParameterPlusTO _return;

    public ChargeParameterPlusTO getReturn() {
        return _return;
    }

    public void setReturn(ChargeParameterPlusTO value) {
        this._return = value;
    }

}
