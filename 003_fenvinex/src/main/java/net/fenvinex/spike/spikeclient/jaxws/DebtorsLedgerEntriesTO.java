package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for debtorsLedgerEntriesTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debtorsLedgerEntriesTO", propOrder = {
    "debtorsLedgerEntries",
    "financialAccounts"
})
public class DebtorsLedgerEntriesTO {

    // nillable means a null item in this list is written as an element marked xsi:nil instead of
    // being dropped. That keeps positions intact.
    @XmlElement(nillable = true)
    protected List<DebtorsLedgerEntryPlusBalanceTO> debtorsLedgerEntries;
    @XmlElement(nillable = true)
    protected List<FinancialAccountTO> financialAccounts;

    /**
     * Gets the value of the debtorsLedgerEntries property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the debtorsLedgerEntries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDebtorsLedgerEntries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DebtorsLedgerEntryPlusBalanceTO }
     * 
     * 
     */
    public List<DebtorsLedgerEntryPlusBalanceTO> getDebtorsLedgerEntries() {
        // Created lazily, so callers always get a non-null list to read or add to. An empty list
        // writes no elements.
        if (debtorsLedgerEntries == null) {
            debtorsLedgerEntries = new ArrayList<DebtorsLedgerEntryPlusBalanceTO>();
        }
        return this.debtorsLedgerEntries;
    }

    /**
     * Gets the value of the financialAccounts property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the financialAccounts property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFinancialAccounts().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FinancialAccountTO }
     * 
     * 
     */
    public List<FinancialAccountTO> getFinancialAccounts() {
        // Same lazy creation as above. The two lists are filled separately, and nothing in this
        // class keeps them the same length.
        if (financialAccounts == null) {
            financialAccounts = new ArrayList<FinancialAccountTO>();
        }
        return this.financialAccounts;
    }

}
