/*
 * Binds the XML type createCcmsCcbSpecialEntitlement, which wraps one CcmsCcbSpecialEntitlementTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsCcbSpecialEntitlement", propOrder = {
    "arg0"
})
public class CreateCcmsCcbSpecialEntitlement {

    // The element is named arg0 after this field, so renaming it would change the XML and would
    // have to be matched in propOrder.
    protected CcmsCcbSpecialEntitlementTO arg0;

    public CcmsCcbSpecialEntitlementTO getArg0() {
        return arg0;
    }

    public void setArg0(CcmsCcbSpecialEntitlementTO value) {
        this.arg0 = value;
    }

}
