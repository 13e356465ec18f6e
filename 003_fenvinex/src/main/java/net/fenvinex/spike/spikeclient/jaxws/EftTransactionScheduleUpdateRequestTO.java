package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eftTransactionScheduleUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionScheduleUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="transactionSchedule" type="eftTransactionScheduleTO" minOccurs="0"/>
 *         &lt;element name="updateFinancialCostCentre" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateFrom" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateMaxCredit" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTo" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTransactionFrequency" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTransactionProcessor" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionScheduleUpdateRequestTO", propOrder = {
    "transactionSchedule",
    "updateFinancialCostCentre",
    "updateFrom",
    "updateMaxCredit",
    "updateTo",
    "updateTransactionFrequency",
    "updateTransactionProcessor"
})
public class EftTransactionScheduleUpdateRequestTO {

    // The schedule object is carried with six flags. No flag exists for financialAccountId or
    // userAccountName, and the flag names drop the Id suffix of the fields they sit beside.
    protected EftTransactionScheduleTO transactionSchedule;
    // Null when the element is absent. Unboxing it in a condition throws NullPointerException, so
    // test it with Boolean.TRUE.equals(...).
    protected Boolean updateFinancialCostCentre;
    protected Boolean updateFrom;
    protected Boolean updateMaxCredit;
    protected Boolean updateTo;
    protected Boolean updateTransactionFrequency;
    // The last entry in propOrder. A new flag must be listed there too, or creating the JAXB
    // context fails.
    protected Boolean updateTransactionProcessor;

    /**
     * Gets the value of the transactionSchedule property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionScheduleTO }
     *     
     */
    public EftTransactionScheduleTO getTransactionSchedule() {
        // This returns the shared schedule instance, so changes made to it after building the
        // request are sent.
        return transactionSchedule;
    }

    /**
     * Sets the value of the transactionSchedule property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionScheduleTO }
     *     
     */
    public void setTransactionSchedule(EftTransactionScheduleTO value) {
        this.transactionSchedule = value;
    }

    /**
     * Gets the value of the updateFinancialCostCentre property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFinancialCostCentre() {
        // Named with is on a Boolean wrapper, which java.beans introspection does not report as a
        // readable property.
        return updateFinancialCostCentre;
    }

    /**
     * Sets the value of the updateFinancialCostCentre property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFinancialCostCentre(Boolean value) {
        this.updateFinancialCostCentre = value;
    }

    /**
     * Gets the value of the updateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFrom() {
        return updateFrom;
    }

    /**
     * Sets the value of the updateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFrom(Boolean value) {
        this.updateFrom = value;
    }

    /**
     * Gets the value of the updateMaxCredit property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateMaxCredit() {
        // May return null, as with every flag in this class.
        return updateMaxCredit;
    }

    /**
     * Sets the value of the updateMaxCredit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateMaxCredit(Boolean value) {
        this.updateMaxCredit = value;
    }

    /**
     * Gets the value of the updateTo property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTo() {
        return updateTo;
    }

    /**
     * Sets the value of the updateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTo(Boolean value) {
        this.updateTo = value;
    }

    /**
     * Gets the value of the updateTransactionFrequency property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTransactionFrequency() {
        return updateTransactionFrequency;
    }

    /**
     * Sets the value of the updateTransactionFrequency property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTransactionFrequency(Boolean value) {
        this.updateTransactionFrequency = value;
    }

    /**
     * Gets the value of the updateTransactionProcessor property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTransactionProcessor() {
        return updateTransactionProcessor;
    }

    /**
     * Sets the value of the updateTransactionProcessor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTransactionProcessor(Boolean value) {
        // Passing null omits the element, which differs from sending false.
        this.updateTransactionProcessor = value;
    }

}
