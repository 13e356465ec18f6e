package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the list returned by the call. The field is bound directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnfinalizedAccountBillPeriodsResponse", propOrder = {
    "_return"
})
public class GetUnfinalizedAccountBillPeriodsResponse {

    // The element is named return, a Java keyword, hence the underscore on the field.
    @XmlElement(name = "return")
    protected List<AccountBillPeriodTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AccountBillPeriodTO }
     * 
     * 
     */
    public List<AccountBillPeriodTO> getReturn() {
        // Lazily created, so this never returns null. No element and zero items look alike.
        if (_return == null) {
            _return = new ArrayList<AccountBillPeriodTO>();
        }
        return this._return;
    }

}
