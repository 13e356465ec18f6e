/*
 * Request for getGroupAssociateableCcbApprovals with a single Long parameter arg0; JAXB reads the
 * field directly and leaves the element out if it is null.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupAssociateableCcbApprovals", propOrder = {
    "arg0"
})
public class GetGroupAssociateableCcbApprovals {

    protected Long arg0;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
