/*
 * Binds the XML type createChargeParameter, whose single element arg0 holds a ChargeParameterTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChargeParameter", propOrder = {
    "arg0"
})
public class CreateChargeParameter {

    // The element is named after this field and listed in propOrder.
    protected ChargeParameterTO arg0;

    public ChargeParameterTO getArg0() {
        return arg0;
    }

    public void setArg0(ChargeParameterTO value) {
        this.arg0 = value;
    }

}
