package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eftTransactionPlusScheduleConfidenceTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionPlusScheduleConfidenceTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="confidence" type="eftScheduledTransactionConfidenceTO" minOccurs="0"/>
 *         &lt;element name="schedule" type="eftTransactionScheduleTO" minOccurs="0"/>
 *         &lt;element name="transaction" type="eftTransactionTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionPlusScheduleConfidenceTO", propOrder = {
    "confidence",
    "schedule",
    "transaction"
})
public class EftTransactionPlusScheduleConfidenceTO {

    // This type holds three independent parts. Any of them may be absent and read as null, so
    // check each one separately before use.
    protected EftScheduledTransactionConfidenceTO confidence;
    protected EftTransactionScheduleTO schedule;
    // The nested objects are held by reference. The getters return the same instances, so editing
    // a returned object edits this one too.
    protected EftTransactionTO transaction;

    /**
     * Gets the value of the confidence property.
     * 
     * @return
     *     possible object is
     *     {@link EftScheduledTransactionConfidenceTO }
     *     
     */
    public EftScheduledTransactionConfidenceTO getConfidence() {
        // This may be null even when schedule or transaction is set, because each element is
        // optional on its own.
        return confidence;
    }

    /**
     * Sets the value of the confidence property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftScheduledTransactionConfidenceTO }
     *     
     */
    public void setConfidence(EftScheduledTransactionConfidenceTO value) {
        this.confidence = value;
    }

    /**
     * Gets the value of the schedule property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionScheduleTO }
     *     
     */
    public EftTransactionScheduleTO getSchedule() {
        return schedule;
    }

    /**
     * Sets the value of the schedule property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionScheduleTO }
     *     
     */
    public void setSchedule(EftTransactionScheduleTO value) {
        this.schedule = value;
    }

    /**
     * Gets the value of the transaction property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionTO }
     *     
     */
    public EftTransactionTO getTransaction() {
        // This returns the shared instance, not a copy.
        return transaction;
    }

    /**
     * Sets the value of the transaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionTO }
     *     
     */
    public void setTransaction(EftTransactionTO value) {
        this.transaction = value;
    }

}
