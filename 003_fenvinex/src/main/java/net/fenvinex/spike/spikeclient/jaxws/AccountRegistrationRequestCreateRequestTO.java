package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for accountRegistrationRequestCreateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountRegistrationRequestCreateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountEndDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="deleteBookings" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="replaceExistingRegistrationRequest" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountRegistrationRequestCreateRequestTO", propOrder = {
    "accountEndDate",
    "accountId",
    "deleteBookings",
    "replaceExistingRegistrationRequest"
})
public class AccountRegistrationRequestCreateRequestTO {

    // Optional xs:dateTime. Null leaves the element out of the request.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar accountEndDate;
    protected Long accountId;
    // deleteBookings and replaceExistingRegistrationRequest are Boolean wrappers. Leaving one null
    // omits the element, so the request carries neither true nor false for it.
    protected Boolean deleteBookings;
    // This is optional like every other element in this type.
    protected Boolean replaceExistingRegistrationRequest;

    /**
     * Gets the value of the accountEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAccountEndDate()
    {
        // Returns the stored calendar, not a copy.
        return accountEndDate;
    }

    /**
     * Sets the value of the accountEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAccountEndDate(XMLGregorianCalendar value)
    {
        this.accountEndDate = value;
    }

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
     * Gets the value of the deleteBookings property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDeleteBookings()
    {
        // May return null, so unboxing it directly throws NullPointerException.
        return deleteBookings;
    }

    /**
     * Sets the value of the deleteBookings property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDeleteBookings(Boolean value)
    {
        this.deleteBookings = value;
    }

    /**
     * Gets the value of the replaceExistingRegistrationRequest property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isReplaceExistingRegistrationRequest()
    {
        // Null here means the element was absent, not false.
        return replaceExistingRegistrationRequest;
    }

    /**
     * Sets the value of the replaceExistingRegistrationRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReplaceExistingRegistrationRequest(Boolean value)
    {
        this.replaceExistingRegistrationRequest = value;
    }

}
