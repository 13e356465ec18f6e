/*
 * Reply for getGroupAssociateableCcbApprovals collecting CcmsCcbApprovalTO entries from repeated
 * return elements into the field _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupAssociateableCcbApprovalsResponse", propOrder = {
    "_return"
})
public class GetGroupAssociateableCcbApprovalsResponse {

    @XmlElement(name = "return")
    protected List<CcmsCcbApprovalTO> _return;

    // Returns the live list, creating an empty one when unmarshalling set nothing; edits made
    // through it change this reply object.
    public List<CcmsCcbApprovalTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<CcmsCcbApprovalTO>();
        }
        return this._return;
    }

}
