package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for debtorsLedgerEntryTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debtorsLedgerEntryTO", propOrder = {
    "amount",
    "autoPost",
    "creditFinancialAccountId",
    "date",
    "debitFinancialAccountId",
    "description",
    "details",
    "financialCostCentreId",
    "id",
    "timeStamp",
    "userAccountName"
})
@XmlSeeAlso({
    // Adds these classes to any JAXB context built from this type, so they can be marshalled and
    // unmarshalled where this type is expected. Removing an entry leaves that class unknown to
    // such a context.
    MiscChargeTO.class,
    ReceiptTO.class
})
public class DebtorsLedgerEntryTO {

    protected Long amount;
    // A boxed Boolean, so there are three states: true, false, and null when the element is
    // absent. Null must not be read as false without a check.
    protected Boolean autoPost;
    // The credit and debit account ids are separate boxed fields. Either may be null when its
    // element is missing.
    protected Long creditFinancialAccountId;
    // Marshalled as xs:dateTime, so time and timezone are carried along with the date, not just
    // the calendar day.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar date;
    protected Long debitFinancialAccountId;
    protected String description;
    protected String details;
    protected Long financialCostCentreId;
    protected Long id;
    // Also written as xs:dateTime. It is kept separate from date, and neither field is set from
    // the other here.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeStamp;
    protected String userAccountName;

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAmount() {
        // May return null when the amount element was absent. Unboxing it directly throws
        // NullPointerException.
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAmount(Long value) {
        this.amount = value;
    }

    /**
     * Gets the value of the autoPost property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAutoPost() {
        // Named isAutoPost although it returns Boolean. With field access JAXB does not use this
        // accessor, so the name does not affect binding. It can return null.
        return autoPost;
    }

    /**
     * Sets the value of the autoPost property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoPost(Boolean value) {
        this.autoPost = value;
    }

    /**
     * Gets the value of the creditFinancialAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCreditFinancialAccountId() {
        return creditFinancialAccountId;
    }

    /**
     * Sets the value of the creditFinancialAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCreditFinancialAccountId(Long value) {
        this.creditFinancialAccountId = value;
    }

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    /**
     * Gets the value of the debitFinancialAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDebitFinancialAccountId() {
        return debitFinancialAccountId;
    }

    /**
     * Sets the value of the debitFinancialAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDebitFinancialAccountId(Long value) {
        this.debitFinancialAccountId = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the details property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetails() {
        return details;
    }

    /**
     * Sets the value of the details property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetails(String value) {
        this.details = value;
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
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        // A null id is possible, for example on an entry built locally and not yet filled in from
        // a response.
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
     * Gets the value of the timeStamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Sets the value of the timeStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTimeStamp(XMLGregorianCalendar value) {
        this.timeStamp = value;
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
