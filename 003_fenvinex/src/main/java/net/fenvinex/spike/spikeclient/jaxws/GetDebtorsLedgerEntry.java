/*
 * Maps getDebtorsLedgerEntry, whose one element arg0 holds a boxed Long that JAXB accesses through
 * the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDebtorsLedgerEntry", propOrder = { "arg0" })
public class GetDebtorsLedgerEntry {

	// Boxed, so it can stay null; JAXB then leaves the element out instead of sending 0.
	protected Long arg0;

	public Long getArg0() {
		return arg0;
	}

	public void setArg0(Long arg0) {
		this.arg0 = arg0;
	}
}
