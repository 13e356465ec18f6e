/*
 * Binds the XML type createCcmsCcbApproval, whose single element arg0 holds a CcmsCcbApprovalTO.
 * JAXB fills and reads the field directly because access is FIELD.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsCcbApproval", propOrder = {
    "arg0"
})
public class CreateCcmsCcbApproval {

    protected CcmsCcbApprovalTO arg0;

    public CcmsCcbApprovalTO getArg0() {
        return arg0;
    }


    public void setArg0(CcmsCcbApprovalTO value) {
        this.arg0 = value;
    }

}
