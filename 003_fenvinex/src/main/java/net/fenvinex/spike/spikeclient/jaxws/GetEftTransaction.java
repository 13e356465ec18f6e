/*
 * Maps getEftTransaction, whose only element debtorsLedgerId is a boxed Long that JAXB binds
 * through the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransaction", propOrder = { "debtorsLedgerId" })
public class GetEftTransaction {

	// Boxed, so an unset value stays null and JAXB omits the element rather than writing 0.
	protected Long debtorsLedgerId;

	public Long getDebtorsLedgerId() {
		return debtorsLedgerId;
	}

	public void setDebtorsLedgerId(Long debtorsLedgerId) {
		this.debtorsLedgerId = debtorsLedgerId;
	}
}
