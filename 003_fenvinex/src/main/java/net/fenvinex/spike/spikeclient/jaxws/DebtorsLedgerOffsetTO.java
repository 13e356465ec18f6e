package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for debtorsLedgerOffsetTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debtorsLedgerOffsetTO", propOrder = {
    "amount",
    "creditDebtorsLedgerId",
    "debitDebtorsLedgerId",
    "id"
})
public class DebtorsLedgerOffsetTO {

    // All four fields are boxed Longs. Any of them is null when its element is missing, so check
    // before unboxing.
    protected Long amount;
    // Refers to a debtors ledger entry by id only, not by object. Resolving it is left to the
    // caller.
    protected Long creditDebtorsLedgerId;
    protected Long debitDebtorsLedgerId;
    protected Long id;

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
     * Gets the value of the creditDebtorsLedgerId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCreditDebtorsLedgerId() {
        return creditDebtorsLedgerId;
    }

    /**
     * Sets the value of the creditDebtorsLedgerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCreditDebtorsLedgerId(Long value) {
        this.creditDebtorsLedgerId = value;
    }

    /**
     * Gets the value of the debitDebtorsLedgerId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDebitDebtorsLedgerId() {
        return debitDebtorsLedgerId;
    }

    /**
     * Sets the value of the debitDebtorsLedgerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDebitDebtorsLedgerId(Long value) {
        this.debitDebtorsLedgerId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

}
