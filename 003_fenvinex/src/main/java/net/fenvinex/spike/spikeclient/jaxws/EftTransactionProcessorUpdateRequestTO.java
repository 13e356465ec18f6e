package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eftTransactionProcessorUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionProcessorUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="transactionProcessor" type="eftTransactionProcessorTO" minOccurs="0"/>
 *         &lt;element name="updateActive" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateName" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOptions" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionProcessorUpdateRequestTO", propOrder = {
    "transactionProcessor",
    "updateActive",
    "updateName",
    "updateOptions"
})
public class EftTransactionProcessorUpdateRequestTO {

    // The processor object is carried with only three flags: active, name and options. No flag
    // exists for the other fields of EftTransactionProcessorTO.
    protected EftTransactionProcessorTO transactionProcessor;
    // Null when the element is absent. Unboxing it in a condition throws NullPointerException, so
    // test it with Boolean.TRUE.equals(...).
    protected Boolean updateActive;
    protected Boolean updateName;
    protected Boolean updateOptions;

    /**
     * Gets the value of the transactionProcessor property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorTO }
     *     
     */
    public EftTransactionProcessorTO getTransactionProcessor() {
        // This returns the shared processor instance, not a copy.
        return transactionProcessor;
    }

    /**
     * Sets the value of the transactionProcessor property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionProcessorTO }
     *     
     */
    public void setTransactionProcessor(EftTransactionProcessorTO value) {
        this.transactionProcessor = value;
    }

    /**
     * Gets the value of the updateActive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateActive() {
        // The is prefix on a Boolean wrapper is not recognised as a property getter by java.beans
        // introspection, which accepts is only for primitive boolean.
        return updateActive;
    }

    /**
     * Sets the value of the updateActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateActive(Boolean value) {
        this.updateActive = value;
    }

    /**
     * Gets the value of the updateName property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateName() {
        // May return null. Null, false and true are three separate states.
        return updateName;
    }

    /**
     * Sets the value of the updateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateName(Boolean value) {
        this.updateName = value;
    }

    /**
     * Gets the value of the updateOptions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOptions() {
        return updateOptions;
    }

    /**
     * Sets the value of the updateOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOptions(Boolean value) {
        // Passing null omits the element from the marshalled request.
        this.updateOptions = value;
    }

}
