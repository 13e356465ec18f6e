/*
 * Maps getEftTransactionProcessor, whose only element transactionProcessorId is a boxed Long that
 * JAXB binds through the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransactionProcessor", propOrder = { "transactionProcessorId" })
public class GetEftTransactionProcessor {

	// Boxed, so leaving it unset keeps it null, and JAXB then writes no element at all instead of
	// 0.
	protected Long transactionProcessorId;

	public Long getTransactionProcessorId() {
		return transactionProcessorId;
	}

	public void setTransactionProcessorId(Long transactionProcessorId) {
		this.transactionProcessorId = transactionProcessorId;
	}
}
