package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupCcbApprovalsResponse", propOrder = {
    "_return"
})
public class GetGroupCcbApprovalsResponse {

    // The wire element is named return while the field is _return. propOrder must keep using the
    // field name.
    @XmlElement(name = "return")
    protected List<CcmsCcbApprovalTO> _return;

    /**
     * Gets the value of the return property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the return property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getReturn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CcmsCcbApprovalTO }
     *
     *
     */
    public List<CcmsCcbApprovalTO> getReturn() {
        // Even a read creates and attaches the list, so callers never see null. An absent element
        // cannot be told apart from an empty one.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbApprovalTO>();
        }
        return this._return;
    }

}
