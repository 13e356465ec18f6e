/*
 * Binds the XML type createCcbApprovalGroupAssociation, which holds two Long elements written as
 * arg0 then arg1, the order set by propOrder.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcbApprovalGroupAssociation", propOrder = {
    "arg0",
    "arg1"
})
public class CreateCcbApprovalGroupAssociation {

    // Under FIELD access JAXB reads and writes these fields directly rather than through the
    // accessors. A null value leaves its element out of the output.
    protected Long arg0;
    protected Long arg1;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

    public Long getArg1() {
        return arg1;
    }

    public void setArg1(Long value) {
        this.arg1 = value;
    }

}
