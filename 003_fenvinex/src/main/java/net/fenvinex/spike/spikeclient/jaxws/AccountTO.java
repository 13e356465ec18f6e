package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A token object representing an account.
 * 
 * <p>Java class for accountTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountingFinancialAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="accountingFinancialAccountTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="accountingPostingAccountTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="address" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="addressee" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="autoEmailBills" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="billingClosureOverrideDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="closedDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="comments" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="openedDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="signatoryPersonId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountTO", propOrder = {
    "accountingFinancialAccountId",
    "accountingFinancialAccountTypeId",
    "accountingPostingAccountTypeId",
    "address",
    "addressee",
    "administrationUnitId",
    "autoEmailBills",
    "billingClosureOverrideDate",
    "closedDate",
    "comments",
    "email",
    "id",
    "name",
    "openedDate",
    "personId",
    "signatoryPersonId"
})
public class AccountTO {

    // All sixteen elements are optional wrappers bound by field. Null in any of them means the
    // element was absent, and propOrder fixes the order they are written in.
    protected Long accountingFinancialAccountId;
    protected Long accountingFinancialAccountTypeId;
    protected Long accountingPostingAccountTypeId;
    // address and addressee are single strings with no structure imposed here. Line breaks inside
    // them pass through as text.
    protected String address;
    protected String addressee;
    protected Long administrationUnitId;
    // autoEmailBills is a Boolean that may be null, distinct from false.
    protected Boolean autoEmailBills;
    // billingClosureOverrideDate, closedDate and openedDate map to xs:dateTime, and each getter
    // returns the stored calendar instance.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar billingClosureOverrideDate;
    // closedDate may be null, and nothing here keeps it after openedDate.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar closedDate;
    protected String comments;
    // email is stored as given. This class applies no format check.
    protected String email;
    // id is a Long here, unlike the string id in accountSubsidyTO.
    protected Long id;
    protected String name;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar openedDate;
    // personId and signatoryPersonId are separate optional references. Either may be null, and
    // they may hold the same value.
    protected Long personId;
    protected Long signatoryPersonId;

    /**
     * Gets the value of the accountingFinancialAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountingFinancialAccountId() {
        return accountingFinancialAccountId;
    }

    /**
     * Sets the value of the accountingFinancialAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountingFinancialAccountId(Long value) {
        this.accountingFinancialAccountId = value;
    }

    /**
     * Gets the value of the accountingFinancialAccountTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountingFinancialAccountTypeId() {
        return accountingFinancialAccountTypeId;
    }

    /**
     * Sets the value of the accountingFinancialAccountTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountingFinancialAccountTypeId(Long value) {
        this.accountingFinancialAccountTypeId = value;
    }

    /**
     * Gets the value of the accountingPostingAccountTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountingPostingAccountTypeId() {
        return accountingPostingAccountTypeId;
    }

    /**
     * Sets the value of the accountingPostingAccountTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountingPostingAccountTypeId(Long value) {
        this.accountingPostingAccountTypeId = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the addressee property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddressee() {
        return addressee;
    }

    /**
     * Sets the value of the addressee property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddressee(String value) {
        this.addressee = value;
    }

    /**
     * Gets the value of the administrationUnitId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    /**
     * Sets the value of the administrationUnitId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    /**
     * Gets the value of the autoEmailBills property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAutoEmailBills() {
        // Returns null when the element was absent. Unboxing it into a boolean then throws
        // NullPointerException.
        return autoEmailBills;
    }

    /**
     * Sets the value of the autoEmailBills property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoEmailBills(Boolean value) {
        this.autoEmailBills = value;
    }

    /**
     * Gets the value of the billingClosureOverrideDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getBillingClosureOverrideDate() {
        // Returns the stored calendar itself, so changes made by the caller alter this account
        // object.
        return billingClosureOverrideDate;
    }

    /**
     * Sets the value of the billingClosureOverrideDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setBillingClosureOverrideDate(XMLGregorianCalendar value) {
        // Keeps the reference passed in without copying it.
        this.billingClosureOverrideDate = value;
    }

    /**
     * Gets the value of the closedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getClosedDate() {
        // Null when no closedDate element was present.
        return closedDate;
    }

    /**
     * Sets the value of the closedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setClosedDate(XMLGregorianCalendar value) {
        this.closedDate = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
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
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the openedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOpenedDate() {
        // Returns the stored calendar for openedDate, not a copy.
        return openedDate;
    }

    /**
     * Sets the value of the openedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOpenedDate(XMLGregorianCalendar value) {
        this.openedDate = value;
    }

    /**
     * Gets the value of the personId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPersonId() {
        return personId;
    }

    /**
     * Sets the value of the personId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPersonId(Long value) {
        this.personId = value;
    }

    /**
     * Gets the value of the signatoryPersonId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSignatoryPersonId() {
        return signatoryPersonId;
    }

    /**
     * Sets the value of the signatoryPersonId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSignatoryPersonId(Long value) {
        this.signatoryPersonId = value;
    }

}
