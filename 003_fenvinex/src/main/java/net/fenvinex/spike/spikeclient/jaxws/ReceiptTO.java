package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for receiptTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="receiptTO">
 *   &lt;complexContent>
 *     &lt;extension base="debtorsLedgerEntryTO">
 *       &lt;sequence>
 *         &lt;element name="BPays" type="receiptItemBPayTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="bankDeposits" type="receiptItemBankDepositTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="bankTransfers" type="receiptItemBankTransferTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="cash" type="receiptItemCashTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="cheques" type="receiptItemChequeTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="creditCards" type="receiptItemCreditCardTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="efts" type="receiptItemEftTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="moneyOrders" type="receiptItemMoneyOrderTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="receiptNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiptTO", propOrder = {
    "bPays",
    "bankDeposits",
    "bankTransfers",
    "cash",
    "cheques",
    "creditCards",
    "efts",
    "moneyOrders",
    "receiptNumber"
})
public class ReceiptTO
    extends DebtorsLedgerEntryTO
{

    // The explicit name keeps the wire element as BPays with a capital B; the field name alone
    // would give bPays, which does not match the schema. propOrder still lists the field name
    // bPays.
    @XmlElement(name = "BPays", nillable = true)
    protected List<ReceiptItemBPayTO> bPays;
    // Every payment list is nillable, so a null entry is written as an element with xsi:nil="true"
    // instead of being dropped. Code that iterates these lists should expect null entries.
    @XmlElement(nillable = true)
    protected List<ReceiptItemBankDepositTO> bankDeposits;
    @XmlElement(nillable = true)
    protected List<ReceiptItemBankTransferTO> bankTransfers;
    // Payment kinds are kept in separate lists, each typed to one ReceiptItemTO subclass. A
    // receipt can therefore mix kinds, for example two cheques and one cash item, and each kind
    // keeps its own order.
    @XmlElement(nillable = true)
    protected List<ReceiptItemCashTO> cash;
    // Cheque items carry bsb, chequeNumber and drawer in addition to amount. They are the only
    // item kind here with extra text fields.
    @XmlElement(nillable = true)
    protected List<ReceiptItemChequeTO> cheques;
    // Credit card items add a creditCardTypeId, while the remaining six kinds carry only the
    // inherited amount.
    @XmlElement(nillable = true)
    protected List<ReceiptItemCreditCardTO> creditCards;
    @XmlElement(nillable = true)
    protected List<ReceiptItemEftTO> efts;
    @XmlElement(nillable = true)
    protected List<ReceiptItemMoneyOrderTO> moneyOrders;
    // receiptNumber is the last element, after all payment lists. The inherited
    // DebtorsLedgerEntryTO elements come before everything declared here.
    protected String receiptNumber;

    /**
     * Gets the value of the bPays property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bPays property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBPays().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemBPayTO }
     * 
     * 
     */
    public List<ReceiptItemBPayTO> getBPays() {
        // Each payment list is created on first read. A receipt with no items of a kind marshals
        // the same whether the list is null or empty: no elements of that name are written.
        if (bPays == null) {
            bPays = new ArrayList<ReceiptItemBPayTO>();
        }
        return this.bPays;
    }

    /**
     * Gets the value of the bankDeposits property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bankDeposits property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBankDeposits().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemBankDepositTO }
     * 
     * 
     */
    public List<ReceiptItemBankDepositTO> getBankDeposits() {
        if (bankDeposits == null) {
            bankDeposits = new ArrayList<ReceiptItemBankDepositTO>();
        }
        return this.bankDeposits;
    }

    /**
     * Gets the value of the bankTransfers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bankTransfers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBankTransfers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemBankTransferTO }
     * 
     * 
     */
    public List<ReceiptItemBankTransferTO> getBankTransfers() {
        if (bankTransfers == null) {
            bankTransfers = new ArrayList<ReceiptItemBankTransferTO>();
        }
        return this.bankTransfers;
    }

    /**
     * Gets the value of the cash property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cash property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCash().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemCashTO }
     * 
     * 
     */
    public List<ReceiptItemCashTO> getCash() {
        if (cash == null) {
            cash = new ArrayList<ReceiptItemCashTO>();
        }
        return this.cash;
    }

    /**
     * Gets the value of the cheques property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cheques property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCheques().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemChequeTO }
     * 
     * 
     */
    public List<ReceiptItemChequeTO> getCheques() {
        if (cheques == null) {
            cheques = new ArrayList<ReceiptItemChequeTO>();
        }
        return this.cheques;
    }

    /**
     * Gets the value of the creditCards property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the creditCards property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCreditCards().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemCreditCardTO }
     * 
     * 
     */
    public List<ReceiptItemCreditCardTO> getCreditCards() {
        if (creditCards == null) {
            creditCards = new ArrayList<ReceiptItemCreditCardTO>();
        }
        return this.creditCards;
    }

    /**
     * Gets the value of the efts property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the efts property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEfts().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemEftTO }
     * 
     * 
     */
    public List<ReceiptItemEftTO> getEfts() {
        if (efts == null) {
            efts = new ArrayList<ReceiptItemEftTO>();
        }
        return this.efts;
    }

    /**
     * Gets the value of the moneyOrders property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moneyOrders property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMoneyOrders().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiptItemMoneyOrderTO }
     * 
     * 
     */
    public List<ReceiptItemMoneyOrderTO> getMoneyOrders() {
        if (moneyOrders == null) {
            moneyOrders = new ArrayList<ReceiptItemMoneyOrderTO>();
        }
        return this.moneyOrders;
    }

    /**
     * Gets the value of the receiptNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReceiptNumber() {
        return receiptNumber;
    }

    /**
     * Sets the value of the receiptNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReceiptNumber(String value) {
        this.receiptNumber = value;
    }

}
