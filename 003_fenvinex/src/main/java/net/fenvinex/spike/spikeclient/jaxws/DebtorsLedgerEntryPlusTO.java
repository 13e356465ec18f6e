package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for debtorsLedgerEntryPlusTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debtorsLedgerEntryPlusTO", propOrder = {
    "debtorsLedgerEntry",
    "debtorsLedgerOffsets",
    "financialAccounts",
    "offsetsDebitBalance",
    "relatedDebtorsLedgerEntries"
})
public class DebtorsLedgerEntryPlusTO {

    // Holds the single entry these lists relate to. It may be null if the element was absent.
    protected DebtorsLedgerEntryTO debtorsLedgerEntry;
    // nillable lets null list items travel as xsi:nil elements rather than vanish. Item positions
    // are kept when marshalling.
    @XmlElement(nillable = true)
    protected List<DebtorsLedgerOffsetTO> debtorsLedgerOffsets;
    @XmlElement(nillable = true)
    protected List<FinancialAccountTO> financialAccounts;
    // A boxed Long, so a missing element leaves null, not zero. Check before unboxing.
    protected Long offsetsDebitBalance;
    @XmlElement(nillable = true)
    protected List<DebtorsLedgerEntryPlusBalanceTO> relatedDebtorsLedgerEntries;

    /**
     * Gets the value of the debtorsLedgerEntry property.
     * 
     * @return
     *     possible object is
     *     {@link DebtorsLedgerEntryTO }
     *     
     */
    public DebtorsLedgerEntryTO getDebtorsLedgerEntry() {
        return debtorsLedgerEntry;
    }

    /**
     * Sets the value of the debtorsLedgerEntry property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebtorsLedgerEntryTO }
     *     
     */
    public void setDebtorsLedgerEntry(DebtorsLedgerEntryTO value) {
        this.debtorsLedgerEntry = value;
    }

    /**
     * Gets the value of the debtorsLedgerOffsets property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the debtorsLedgerOffsets property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDebtorsLedgerOffsets().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DebtorsLedgerOffsetTO }
     * 
     * 
     */
    public List<DebtorsLedgerOffsetTO> getDebtorsLedgerOffsets() {
        // Created on first access, so this getter never returns null. There is no setter; add
        // items through the returned list.
        if (debtorsLedgerOffsets == null) {
            debtorsLedgerOffsets = new ArrayList<DebtorsLedgerOffsetTO>();
        }
        return this.debtorsLedgerOffsets;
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
        // Lazily created like the other lists. An empty list and a null field both marshal to no
        // elements.
        if (financialAccounts == null) {
            financialAccounts = new ArrayList<FinancialAccountTO>();
        }
        return this.financialAccounts;
    }

    /**
     * Gets the value of the offsetsDebitBalance property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOffsetsDebitBalance() {
        return offsetsDebitBalance;
    }

    /**
     * Sets the value of the offsetsDebitBalance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOffsetsDebitBalance(Long value) {
        this.offsetsDebitBalance = value;
    }

    /**
     * Gets the value of the relatedDebtorsLedgerEntries property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relatedDebtorsLedgerEntries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelatedDebtorsLedgerEntries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DebtorsLedgerEntryPlusBalanceTO }
     * 
     * 
     */
    public List<DebtorsLedgerEntryPlusBalanceTO> getRelatedDebtorsLedgerEntries() {
        // Lazily created, and it reuses the same element type as the list in
        // DebtorsLedgerEntriesTO. Callers mutate the returned list directly.
        if (relatedDebtorsLedgerEntries == null) {
            relatedDebtorsLedgerEntries = new ArrayList<DebtorsLedgerEntryPlusBalanceTO>();
        }
        return this.relatedDebtorsLedgerEntries;
    }

}
