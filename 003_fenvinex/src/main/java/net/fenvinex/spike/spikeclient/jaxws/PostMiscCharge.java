/*
 * Wraps one MiscChargeTO as arg0, the only parameter of the postMiscCharge request. JAXB binds the
 * field directly and leaves it out of the XML when it is null.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postMiscCharge", propOrder = {
    "arg0"
})
public class PostMiscCharge {

    protected MiscChargeTO arg0;

    public MiscChargeTO getArg0() {
        return arg0;
    }

    public void setArg0(MiscChargeTO value) {
        this.arg0 = value;
    }

}
