package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for eftTransactionScheduleTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionScheduleTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="financialAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="financialCostCentreId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="from" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxCredit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="to" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="transactionFrequencyId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="transactionProcessorId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="userAccountName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionScheduleTO", propOrder = {
    "created",
    "financialAccountId",
    "financialCostCentreId",
    "from",
    "id",
    "maxCredit",
    "modified",
    "to",
    "transactionFrequencyId",
    "transactionProcessorId",
    "userAccountName"
})
public class EftTransactionScheduleTO {

    // FIELD access binds these eleven fields directly by name. Each name must appear in propOrder
    // and is also the XML element name.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    // A numeric reference, null when absent. It is not a nested object.
    protected Long financialAccountId;
    // A numeric reference. This class does not check it against financialAccountId.
    protected Long financialCostCentreId;
    // The field name is the element name "from". Renaming it changes the wire format as well as
    // the propOrder entry.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    // Optional like every element here, so it may be null.
    protected Long id;
    // A Long wrapper, so an absent element gives null, not zero. This class enforces no range or
    // sign.
    protected Long maxCredit;
    // Declared as xs:dateTime, as created is.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    // Declared as xs:dateTime. This class does not check that from comes before to, and either one
    // may be null alone.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar to;
    // A numeric reference, not a nested EftTransactionFrequencyTO. It is null when absent.
    protected Long transactionFrequencyId;
    // A numeric reference, null when the element is absent.
    protected Long transactionProcessorId;
    // An absent element gives null, and an empty element gives an empty string.
    protected String userAccountName;

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
        // This returns the stored calendar itself. XMLGregorianCalendar is mutable, so clone it
        // before changing it.
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreated(XMLGregorianCalendar value) {
        this.created = value;
    }

    /**
     * Gets the value of the financialAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFinancialAccountId() {
        return financialAccountId;
    }

    /**
     * Sets the value of the financialAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFinancialAccountId(Long value) {
        this.financialAccountId = value;
    }

    /**
     * Gets the value of the financialCostCentreId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFinancialCostCentreId() {
        return financialCostCentreId;
    }

    /**
     * Sets the value of the financialCostCentreId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFinancialCostCentreId(Long value) {
        this.financialCostCentreId = value;
    }

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFrom() {
        // This returns the stored calendar by reference, so changing it moves this schedule's from
        // value.
        return from;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFrom(XMLGregorianCalendar value) {
        this.from = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the maxCredit property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxCredit() {
        // May return null. Unboxing it directly throws NullPointerException.
        return maxCredit;
    }

    /**
     * Sets the value of the maxCredit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxCredit(Long value) {
        this.maxCredit = value;
    }

    /**
     * Gets the value of the modified property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getModified() {
        return modified;
    }

    /**
     * Sets the value of the modified property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setModified(XMLGregorianCalendar value) {
        this.modified = value;
    }

    /**
     * Gets the value of the to property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTo() {
        // This returns the stored calendar by reference, not a copy.
        return to;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTo(XMLGregorianCalendar value) {
        this.to = value;
    }

    /**
     * Gets the value of the transactionFrequencyId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransactionFrequencyId() {
        return transactionFrequencyId;
    }

    /**
     * Sets the value of the transactionFrequencyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransactionFrequencyId(Long value) {
        this.transactionFrequencyId = value;
    }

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

    /**
     * Gets the value of the userAccountName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserAccountName() {
        return userAccountName;
    }

    /**
     * Sets the value of the userAccountName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserAccountName(String value) {
        this.userAccountName = value;
    }

}
