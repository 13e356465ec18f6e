package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order follows propOrder, which must name all six fields. JAXB reads the fields directly,
 * so the getters and setters play no part in binding.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "financialAccountTypeTO", propOrder = {
		"abbreviation",
		"description",
		"displayOrder",
		"generalLedgerAccountTypeId",
		"id",
		"userSelectable"
})
public class FinancialAccountTypeTO {

	protected String abbreviation;
	protected String description;
	// A null displayOrder is left out of the XML. Unboxing it to int without a check throws
	// NullPointerException.
	protected Integer displayOrder;
	protected Long generalLedgerAccountTypeId;
	protected Long id;
	// isUserSelectable returns the Boolean as is, so null stays null rather than reading as false.
	protected Boolean userSelectable;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAbbreviation() {
		return abbreviation;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAbbreviation(String value) {
		this.abbreviation = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getDisplayOrder() {
		return displayOrder;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setDisplayOrder(Integer value) {
		this.displayOrder = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getGeneralLedgerAccountTypeId() {
		return generalLedgerAccountTypeId;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setGeneralLedgerAccountTypeId(Long value) {
		this.generalLedgerAccountTypeId = value;
	}

	/**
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
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isUserSelectable() {
		return userSelectable;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setUserSelectable(Boolean value) {
		this.userSelectable = value;
	}

}
