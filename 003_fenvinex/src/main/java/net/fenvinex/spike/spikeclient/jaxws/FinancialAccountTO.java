package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Eight fields are bound by field access, and propOrder lists them alphabetically. A field added
 * or renamed must be listed there too, or the JAXB context will not build.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "financialAccountTO", propOrder = {
		"displayOrder",
		"financialAccountTypeId",
		"id",
		"name",
		"organisationId",
		"postingAccountTypeId",
		"userDefined",
		"userSelectable"
})
public class FinancialAccountTO {

	// Every field is a wrapper type, so each can be null. A null field is left out of the XML
	// instead of being sent as zero or false.
	protected Integer displayOrder;
	protected Long financialAccountTypeId;
	protected Long id;
	protected String name;
	protected Long organisationId;
	protected Long postingAccountTypeId;
	// isUserDefined and isUserSelectable return Boolean, so callers that unbox them must handle
	// null first.
	protected Boolean userDefined;
	protected Boolean userSelectable;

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
	public Long getFinancialAccountTypeId() {
		return financialAccountTypeId;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setFinancialAccountTypeId(Long value) {
		this.financialAccountTypeId = value;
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
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getOrganisationId() {
		return organisationId;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setOrganisationId(Long value) {
		this.organisationId = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getPostingAccountTypeId() {
		return postingAccountTypeId;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setPostingAccountTypeId(Long value) {
		this.postingAccountTypeId = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isUserDefined() {
		return userDefined;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setUserDefined(Boolean value) {
		this.userDefined = value;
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
