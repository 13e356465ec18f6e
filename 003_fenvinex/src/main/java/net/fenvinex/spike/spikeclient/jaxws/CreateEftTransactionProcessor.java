package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEftTransactionProcessor complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEftTransactionProcessor", propOrder = {
    "eftTransactionProcessor"
})
public class CreateEftTransactionProcessor {

    // The name is bound by field and must stay equal to the propOrder entry above. A mismatch
    // makes JAXB refuse the class when the context is created.
    protected EftTransactionProcessorTO eftTransactionProcessor;

    /**
     * Gets the value of the eftTransactionProcessor property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorTO }
     *     
     */
    public EftTransactionProcessorTO getEftTransactionProcessor() {
        return eftTransactionProcessor;
    }

    /**
     * Sets the value of the eftTransactionProcessor property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionProcessorTO }
     *     
     */
    public void setEftTransactionProcessor(EftTransactionProcessorTO value) {
        // Passing null clears the value, and the element is then left out.
        this.eftTransactionProcessor = value;
    }

}
