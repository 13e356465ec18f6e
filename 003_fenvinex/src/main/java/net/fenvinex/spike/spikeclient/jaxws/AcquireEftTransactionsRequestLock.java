package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for acquireEftTransactionsRequestLock complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="acquireEftTransactionsRequestLock">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftRequestReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="debtorsLedgerIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="lockDurationSeconds" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acquireEftTransactionsRequestLock", propOrder = {
    "eftRequestReference",
    "debtorsLedgerIds",
    "lockDurationSeconds"
})
public class AcquireEftTransactionsRequestLock {

    // Unlike the other types here, propOrder lists the elements in their schema sequence rather
    // than alphabetically. It must match the schema fragment above.
    protected String eftRequestReference;
    // The type attribute fixes each entry's XML type as long. This list is not nillable, unlike
    // the id lists in accountIdCacheTO.
    @XmlElement(type = Long.class)
    protected List<Long> debtorsLedgerIds;
    // The name gives the unit as seconds. The value is xs:int and may be null, in which case the
    // element is omitted.
    protected Integer lockDurationSeconds;

    /**
     * Gets the value of the eftRequestReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEftRequestReference()
    {
        return eftRequestReference;
    }

    /**
     * Sets the value of the eftRequestReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEftRequestReference(String value)
    {
        this.eftRequestReference = value;
    }

    /**
     * Gets the value of the debtorsLedgerIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the debtorsLedgerIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDebtorsLedgerIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getDebtorsLedgerIds()
    {
        // The list is created on first call, so absent ledger ids give an empty list, never null.
        // There is no setter, so ids are added through the returned list.
        if (debtorsLedgerIds == null) {
            debtorsLedgerIds = new ArrayList<Long>();
        }
        // Returns the live list, not a snapshot.
        return this.debtorsLedgerIds;
    }

    /**
     * Gets the value of the lockDurationSeconds property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLockDurationSeconds()
    {
        // Returns null when the duration was not sent. Unboxing it directly throws
        // NullPointerException.
        return lockDurationSeconds;
    }

    /**
     * Sets the value of the lockDurationSeconds property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLockDurationSeconds(Integer value)
    {
        this.lockDurationSeconds = value;
    }

}
