/*
 * Binds the XML type createCharge, which holds one ChargeTO under the element arg0. The field is
 * read and written directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCharge", propOrder = {
    "arg0"
})
public class CreateCharge {

    protected ChargeTO arg0;

    public ChargeTO getArg0() {
        return arg0;
    }

    public void setArg0(ChargeTO value) {
        this.arg0 = value;
    }

}
