package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A group together with its approvals. The approvals are written before the group, as propOrder
 * sets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupPlusTO", propOrder = {
    "ccbApprovals",
    "group"
})
public class GroupPlusTO {

    // nillable means null entries in the list are written as xsi:nil elements rather than skipped,
    // so list positions are kept.
    @XmlElement(nillable = true)
    protected List<CcmsCcbApprovalTO> ccbApprovals;
    protected GroupTO group;

    /**
     * Gets the value of the ccbApprovals property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccbApprovals property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcbApprovals().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsCcbApprovalTO }
     * 
     * 
     */
    public List<CcmsCcbApprovalTO> getCcbApprovals() {
        // Lazily created, so this never returns null. There is no setter, and callers change the
        // list in place.
        if (ccbApprovals == null) {
            ccbApprovals = new ArrayList<CcmsCcbApprovalTO>();
        }
        return this.ccbApprovals;
    }

    /**
     * Gets the value of the group property.
     * 
     * @return
     *     possible object is
     *     {@link GroupTO }
     *     
     */
    public GroupTO getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupTO }
     *     
     */
    public void setGroup(GroupTO value) {
        this.group = value;
    }

}
