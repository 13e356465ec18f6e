/*
 * Binds the XML type createCcmsJfaEntitlement, whose single element arg0 carries a
 * CcmsJfaEntitlementTO. The field is bound directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsJfaEntitlement", propOrder = {
    "arg0"
})
public class CreateCcmsJfaEntitlement {

    protected CcmsJfaEntitlementTO arg0;

    public CcmsJfaEntitlementTO getArg0() {
        return arg0;
    }

    public void setArg0(CcmsJfaEntitlementTO value) {
        this.arg0 = value;
    }

}
