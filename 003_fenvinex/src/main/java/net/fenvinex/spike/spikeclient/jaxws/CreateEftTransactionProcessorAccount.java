package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEftTransactionProcessorAccount complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEftTransactionProcessorAccount", propOrder = {
    "eftTransactionProcessorAccountCreateRequest"
})
public class CreateEftTransactionProcessorAccount {

    // JAXB reads this field, not the getter, so the field name is the element name sent on the
    // wire. It must also match the propOrder entry exactly.
    protected EftTransactionProcessorAccountCreateRequestTO eftTransactionProcessorAccountCreateRequest;

    /**
     * Gets the value of the eftTransactionProcessorAccountCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorAccountCreateRequestTO }
     *     
     */
    public EftTransactionProcessorAccountCreateRequestTO getEftTransactionProcessorAccountCreateRequest() {
        return eftTransactionProcessorAccountCreateRequest;
    }

    /**
     * Sets the value of the eftTransactionProcessorAccountCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionProcessorAccountCreateRequestTO }
     *     
     */
    public void setEftTransactionProcessorAccountCreateRequest(EftTransactionProcessorAccountCreateRequestTO value) {
        // A null value leaves the element out of the message instead of writing an empty one.
        this.eftTransactionProcessorAccountCreateRequest = value;
    }

}
