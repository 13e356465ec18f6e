package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for basicAccountSubsidyTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="basicAccountSubsidyTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountSubsidyId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="bookingMaxAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="calculationMethod" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dayMaxAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="financialAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="totalMaxAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="weekMaxAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "basicAccountSubsidyTO", propOrder = {
    "accountSubsidyId",
    "amount",
    "bookingMaxAmount",
    "calculationMethod",
    "dayMaxAmount",
    "financialAccountId",
    "totalMaxAmount",
    "weekMaxAmount"
})
public class BasicAccountSubsidyTO {

    // A String, while the other ids here are Long. No conversion or parsing happens in this class.
    protected String accountSubsidyId;
    // Amounts are xs:long, so they carry no fractional part. Nothing here checks sign, or whether
    // amount falls within any of the max fields.
    protected Long amount;
    // The four max fields are independent nullable values. Nothing enforces an ordering among day,
    // week, booking and total limits, and null leaves each element out.
    protected Long bookingMaxAmount;
    // Free text. No set of allowed values is checked here.
    protected String calculationMethod;
    protected Long dayMaxAmount;
    // A Long, so null (no element) is distinct from 0.
    protected Long financialAccountId;
    protected Long totalMaxAmount;
    protected Long weekMaxAmount;

    /**
     * Gets the value of the accountSubsidyId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountSubsidyId() {
        return accountSubsidyId;
    }

    /**
     * Sets the value of the accountSubsidyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountSubsidyId(String value) {
        this.accountSubsidyId = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAmount() {
        // May return null. Unboxing into long throws NullPointerException.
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
     * Gets the value of the bookingMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBookingMaxAmount() {
        return bookingMaxAmount;
    }

    /**
     * Sets the value of the bookingMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBookingMaxAmount(Long value) {
        this.bookingMaxAmount = value;
    }

    /**
     * Gets the value of the calculationMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculationMethod() {
        return calculationMethod;
    }

    /**
     * Sets the value of the calculationMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculationMethod(String value) {
        this.calculationMethod = value;
    }

    /**
     * Gets the value of the dayMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDayMaxAmount() {
        return dayMaxAmount;
    }

    /**
     * Sets the value of the dayMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDayMaxAmount(Long value) {
        this.dayMaxAmount = value;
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
     * Gets the value of the totalMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotalMaxAmount() {
        return totalMaxAmount;
    }

    /**
     * Sets the value of the totalMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotalMaxAmount(Long value) {
        this.totalMaxAmount = value;
    }

    /**
     * Gets the value of the weekMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWeekMaxAmount() {
        return weekMaxAmount;
    }

    /**
     * Sets the value of the weekMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWeekMaxAmount(Long value) {
        this.weekMaxAmount = value;
    }

}
