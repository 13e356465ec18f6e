package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for receiptItemTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="receiptItemTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiptItemTO", propOrder = {
    "amount"
})
@XmlSeeAlso({
    // These subclasses are registered with any JAXB context built from this class, so xsi:type
    // values naming them can be unmarshalled. Dropping one makes that subtype unknown to the
    // context.
    ReceiptItemBPayTO.class,
    ReceiptItemBankDepositTO.class,
    ReceiptItemBankTransferTO.class,
    ReceiptItemCashTO.class,
    ReceiptItemChequeTO.class,
    ReceiptItemCreditCardTO.class,
    ReceiptItemEftTO.class,
    ReceiptItemMoneyOrderTO.class
})
public class ReceiptItemTO {

    // The amount is boxed, so a missing amount reads as null rather than 0.
    protected Long amount;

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

}
