package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the three fields directly. propOrder sets the order of their elements and
 * must name each field.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "financialAccountCombinationTO", propOrder = {
		"financialAccountTypeId",
		"name",
		"postingAccountTypeId"
})
public class FinancialAccountCombinationTO {

	// Long wrappers allow null. A null value is omitted from the XML rather than sent as zero.
	protected Long financialAccountTypeId;
	protected String name;
	protected Long postingAccountTypeId;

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

}
