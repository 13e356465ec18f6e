package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for eftTransactionProcessorAccountTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eftTransactionProcessorAccountTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="holder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="options" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sourceCredentialId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="transactionProcessorId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="transactionProcessorSubmittedVersion" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftTransactionProcessorAccountTO", propOrder = {
    "accountReference",
    "created",
    "holder",
    "modified",
    "options",
    "sourceCredentialId",
    "transactionProcessorId",
    "transactionProcessorSubmittedVersion"
})
public class EftTransactionProcessorAccountTO {

    // FIELD access binds these eight fields directly, and propOrder lists exactly these eight
    // names. Add or rename a field only together with its propOrder entry.
    protected String accountReference;
    // Declared as xs:dateTime, like modified and transactionProcessorSubmittedVersion below.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    protected String holder;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    // A free-form string. This class does not check its content or format.
    protected String options;
    // A plain numeric reference, not a nested EftCredentialTO, so nothing here ties it to a
    // particular credential object. It is null when absent.
    protected Long sourceCredentialId;
    // A numeric reference, null when the element is absent.
    protected Long transactionProcessorId;
    // Typed as xs:dateTime, so this version value is a calendar timestamp, not a number.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transactionProcessorSubmittedVersion;

    /**
     * Gets the value of the accountReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountReference() {
        return accountReference;
    }

    /**
     * Sets the value of the accountReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountReference(String value) {
        this.accountReference = value;
    }

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
        // This returns the mutable calendar itself. Clone it before changing it if this object
        // must stay unchanged.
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
     * Gets the value of the holder property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHolder() {
        return holder;
    }

    /**
     * Sets the value of the holder property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHolder(String value) {
        this.holder = value;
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
     * Gets the value of the options property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOptions() {
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOptions(String value) {
        this.options = value;
    }

    /**
     * Gets the value of the sourceCredentialId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSourceCredentialId() {
        return sourceCredentialId;
    }

    /**
     * Sets the value of the sourceCredentialId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSourceCredentialId(Long value) {
        // Null clears the reference, and the element is then omitted on marshalling.
        this.sourceCredentialId = value;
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
     * Gets the value of the transactionProcessorSubmittedVersion property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTransactionProcessorSubmittedVersion() {
        // This returns the stored calendar by reference, not as a copy.
        return transactionProcessorSubmittedVersion;
    }

    /**
     * Sets the value of the transactionProcessorSubmittedVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTransactionProcessorSubmittedVersion(XMLGregorianCalendar value) {
        this.transactionProcessorSubmittedVersion = value;
    }

}
