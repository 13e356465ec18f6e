/*
 * JAXB-bound request wrapper for getAggregatedEftTransactions that carries two String references
 * and a Long processor id. propOrder fixes the element order as request reference, response
 * reference, then processor id.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAggregatedEftTransactions", propOrder = {
    "eftRequestReference",
    "eftResponseReference",
    "eftTransactionProcessorId"
})
public class GetAggregatedEftTransactions {

    protected String eftRequestReference;
    protected String eftResponseReference;
    // Every field is a reference type, so any argument left unset stays null and is left out of
    // the XML.
    protected Long eftTransactionProcessorId;

    public String getEftRequestReference() {
        return eftRequestReference;
    }

    public void setEftRequestReference(String value) {
        this.eftRequestReference = value;
    }

    public String getEftResponseReference() {
        return eftResponseReference;
    }

    public void setEftResponseReference(String value) {
        this.eftResponseReference = value;
    }

    public Long getEftTransactionProcessorId() {
        return eftTransactionProcessorId;
    }

    public void setEftTransactionProcessorId(Long value) {
        this.eftTransactionProcessorId = value;
    }

}
