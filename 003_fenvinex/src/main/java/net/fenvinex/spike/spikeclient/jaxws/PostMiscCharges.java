/*
 * Carries a list of MiscChargeTO as arg0 for the postMiscCharges request type.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postMiscCharges", propOrder = {
    "arg0"
})
public class PostMiscCharges {

    protected List<MiscChargeTO> arg0;

    // There is no setter, so callers add charges to the live list returned here, which is created
    // empty on the first call.
    public List<MiscChargeTO> getArg0() {
        if (arg0 == null) {
            arg0 = new ArrayList<MiscChargeTO>();
        }
        return this.arg0;
    }

}
