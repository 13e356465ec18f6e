package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder sequence. Every bound field must appear there exactly once, or
 * the JAXB context fails to build.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "finalizeEftTransactions", propOrder = {
    "eftRequestReference",
    "eftTransactionProcessorId",
    "successful",
    "transactionCosts"
})
public class FinalizeEftTransactions {

	protected String eftRequestReference;
	protected Long eftTransactionProcessorId;
	// Boolean rather than boolean, so an absent element stays null instead of reading as false.
	protected Boolean successful;
	protected List<DebtorsLedgerEntryTO> transactionCosts;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEftRequestReference() {
		return eftRequestReference;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEftRequestReference(String value) {
		this.eftRequestReference = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getEftTransactionProcessorId() {
		return eftTransactionProcessorId;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setEftTransactionProcessorId(Long value) {
		this.eftTransactionProcessorId = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isSuccessful() {
		return successful;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setSuccessful(Boolean value) {
		this.successful = value;
	}

	/**
	 * Gets the value of the transactionCosts property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the transactionCosts property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getTransactionCosts().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DebtorsLedgerEntryTO }
	 * 
	 * 
	 */
	public List<DebtorsLedgerEntryTO> getTransactionCosts() {
		// Created on first access, so callers never get null, even when the XML carried no
		// transactionCosts elements. A missing list and an empty one look the same here.
		if (transactionCosts == null) {
			transactionCosts = new ArrayList<DebtorsLedgerEntryTO>();
		}
		return this.transactionCosts;
	}

}
