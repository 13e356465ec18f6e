package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A token object representing an account bill period.
 * 
 * <p>Java class for accountBillPeriodTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountBillPeriodTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="billed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="emailInvoice" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="emailedDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="errorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="finalized" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="periodEndDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="periodStartDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="userAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountBillPeriodTO", propOrder = {
    "accountId",
    "billed",
    "emailInvoice",
    "emailedDateTime",
    "errorMessage",
    "finalized",
    "periodEndDateTime",
    "periodStartDateTime",
    "userAccountId"
})
public class AccountBillPeriodTO {

    // All nine elements are optional and carried in wrapper types, so any of them may be null
    // after unmarshalling. Fields are bound directly, and elements are written in propOrder
    // sequence.
    protected Long accountId;
    protected Boolean billed;
    protected Boolean emailInvoice;
    // Marks the element as xs:dateTime, so it is written in dateTime lexical form rather than
    // whatever shape the calendar's own fields suggest.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar emailedDateTime;
    // errorMessage is plain text with no structure imposed here. Null means the element was
    // absent, not that no error occurred.
    protected String errorMessage;
    protected Boolean finalized;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar periodEndDateTime;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar periodStartDateTime;
    protected Long userAccountId;

    /**
     * Gets the value of the accountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId()
    {
        return accountId;
    }

    /**
     * Sets the value of the accountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountId(Long value)
    {
        this.accountId = value;
    }

    /**
     * Gets the value of the billed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBilled()
    {
        // Returns null when billed was absent, so check for null before unboxing.
        return billed;
    }

    /**
     * Sets the value of the billed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBilled(Boolean value)
    {
        this.billed = value;
    }

    /**
     * Gets the value of the emailInvoice property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEmailInvoice()
    {
        // Null is possible here too. A missing emailInvoice is not a false one.
        return emailInvoice;
    }

    /**
     * Sets the value of the emailInvoice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEmailInvoice(Boolean value)
    {
        this.emailInvoice = value;
    }

    /**
     * Gets the value of the emailedDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEmailedDateTime()
    {
        // Returns the stored calendar itself, not a copy. Changing the returned object changes
        // this instance.
        return emailedDateTime;
    }

    /**
     * Sets the value of the emailedDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEmailedDateTime(XMLGregorianCalendar value)
    {
        // The reference is kept as given. Later changes to the caller's calendar show up in this
        // object.
        this.emailedDateTime = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessage(String value)
    {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the finalized property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFinalized()
    {
        // finalized may be null as well as true or false.
        return finalized;
    }

    /**
     * Sets the value of the finalized property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFinalized(Boolean value)
    {
        this.finalized = value;
    }

    /**
     * Gets the value of the periodEndDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPeriodEndDateTime()
    {
        return periodEndDateTime;
    }

    /**
     * Sets the value of the periodEndDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPeriodEndDateTime(XMLGregorianCalendar value)
    {
        // Nothing here checks that periodEndDateTime falls after periodStartDateTime. The two
        // setters accept any pair, including nulls.
        this.periodEndDateTime = value;
    }

    /**
     * Gets the value of the periodStartDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPeriodStartDateTime()
    {
        return periodStartDateTime;
    }

    /**
     * Sets the value of the periodStartDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPeriodStartDateTime(XMLGregorianCalendar value)
    {
        this.periodStartDateTime = value;
    }

    /**
     * Gets the value of the userAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUserAccountId()
    {
        return userAccountId;
    }

    /**
     * Sets the value of the userAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUserAccountId(Long value)
    {
        this.userAccountId = value;
    }

}
