package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One Long argument arg0. Being a wrapper, it may be null, and then its element is left out.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountOutstandingDebtorsLedgerBalances", propOrder = {
		"arg0"
})
public class GetAccountOutstandingDebtorsLedgerBalances {

	protected Long arg0;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getArg0() {
		return arg0;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setArg0(Long value) {
		this.arg0 = value;
	}

}
