package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The only argument is a list of requests, written as one arg0 element per entry, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountBillPeriods", propOrder = {
    "arg0"
})
public class UpdateAccountBillPeriods {

    // There is no setter, so entries are added through the list that getArg0 returns.
    protected List<UpdateAccountBillPeriodRequestTO> arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg0 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg0().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdateAccountBillPeriodRequestTO }
     * 
     * 
     */
    public List<UpdateAccountBillPeriodRequestTO> getArg0() {
        // The list is created on first access, so callers never get null. An empty list and a
        // never-touched field both send no arg0 elements.
        if (arg0 == null) {
            arg0 = new ArrayList<UpdateAccountBillPeriodRequestTO>();
        }
        return this.arg0;
    }

}
