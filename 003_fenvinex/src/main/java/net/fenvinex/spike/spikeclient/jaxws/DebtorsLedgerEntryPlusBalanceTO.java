package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for debtorsLedgerEntryPlusBalanceTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debtorsLedgerEntryPlusBalanceTO", propOrder = {
    "amount",
    "balance",
    "debtorsLedgerEntry",
    "financialAccountId"
})
public class DebtorsLedgerEntryPlusBalanceTO {

    // Every field is a boxed Long or an object. An absent element leaves null, and unboxing a null
    // Long into long throws NullPointerException.
    protected Long amount;
    // The balance sits alongside amount as a separate value; nothing in this class works it out
    // from amount.
    protected Long balance;
    protected DebtorsLedgerEntryTO debtorsLedgerEntry;
    // propOrder fixes the XML element order, not the field order here. Reordering these fields
    // changes nothing on the wire, but reordering propOrder does.
    protected Long financialAccountId;

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAmount(Long value) {
        this.amount = value;
    }

    /**
     * Gets the value of the balance property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBalance() {
        return balance;
    }

    /**
     * Sets the value of the balance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBalance(Long value) {
        this.balance = value;
    }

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
     * Gets the value of the financialAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFinancialAccountId() {
        return financialAccountId;
    }

    /**
     * Sets the value of the financialAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFinancialAccountId(Long value) {
        this.financialAccountId = value;
    }

}
