/*
 * Binds the XML type createCcmsCcbSpecialIncreasedHoursEntitlement, whose single element arg0
 * carries a CcmsCcbSpecialIncreasedHoursEntitlementTO. JAXB maps the field itself, not the getter
 * or setter.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsCcbSpecialIncreasedHoursEntitlement", propOrder = {
    "arg0"
})
public class CreateCcmsCcbSpecialIncreasedHoursEntitlement {

    protected CcmsCcbSpecialIncreasedHoursEntitlementTO arg0;

    public CcmsCcbSpecialIncreasedHoursEntitlementTO getArg0() {
        return arg0;
    }

    public void setArg0(CcmsCcbSpecialIncreasedHoursEntitlementTO value) {
        this.arg0 = value;
    }

}
