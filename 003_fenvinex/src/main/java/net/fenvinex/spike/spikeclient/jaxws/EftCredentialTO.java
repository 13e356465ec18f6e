package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Basic EFT credential values
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftCredentialTO", propOrder = {
    "active",
    "created",
    "financialAccountId",
    "from",
    "id",
    "modified",
    "to",
    "userAccountName"
})
public class EftCredentialTO {

    // Boolean rather than boolean, so an unset flag is null and is omitted. Callers unboxing
    // isActive() must allow for null.
    protected Boolean active;
    // Mapped as xs:dateTime. Undefined XMLGregorianCalendar fields, such as the timezone, are not
    // written out.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    // financialAccountId and id are both plain Long elements. Swapping them still produces valid
    // XML, so the mix-up would not be caught here.
    protected Long financialAccountId;
    // from and to are independent dateTime elements. Nothing here requires from to precede to, and
    // either may be null.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    protected Long id;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar to;
    protected String userAccountName;

    /**
     * Is the credential currently enabled.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setActive(Boolean value) {
        this.active = value;
    }

    /**
     * When the credential was first created.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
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
        // Stores the mutable calendar itself. Changing it after the call also changes this
        // credential.
        this.created = value;
    }

    /**
     * Financial account ID.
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
     * Active from what date.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFrom() {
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
     * Primary key.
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
     * When the data was last changed.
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
     * Active to what date.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTo() {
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
        // to is set independently of from. This class applies no check between the two dates.
        this.to = value;
    }

    /**
     * Display name of the account.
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
