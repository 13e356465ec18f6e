package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB ignores these accessors. The type name and property order fix
 * the XML shape of this request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTransactionProcessorUnfinalizedEftTransactions", propOrder = {
    "transactionProcessorId"
})
public class GetTransactionProcessorUnfinalizedEftTransactions {

    // A null id leaves the element out of the request.
    protected Long transactionProcessorId;

    /**
     * Gets the value of the transactionProcessorId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransactionProcessorId() {
        return transactionProcessorId;
    }

    /**
     * Sets the value of the transactionProcessorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransactionProcessorId(Long value) {
        this.transactionProcessorId = value;
    }

}
