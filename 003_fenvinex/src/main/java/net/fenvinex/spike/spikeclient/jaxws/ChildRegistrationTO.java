package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for childRegistrationTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childRegistrationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsEnrolmentArrangementReasonForPea" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="enrolmentDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="withdrawalDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childRegistrationTO", propOrder = {
    "accountId",
    "ccsEnrolmentArrangementReasonForPea",
    "childId",
    "enrolmentDate",
    "id",
    "withdrawalDate"
})
public class ChildRegistrationTO {

    // accountId, childId and id are Long and stay null when their elements are absent; unboxing
    // any of them then throws.
    protected Long accountId;
    // The element name is taken from this field name under FIELD access. The exact spelling,
    // including "Pea", is what appears on the wire and in propOrder.
    protected String ccsEnrolmentArrangementReasonForPea;
    protected Long childId;
    // enrolmentDate and withdrawalDate are independent. Nothing here requires withdrawalDate to
    // follow enrolmentDate.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar enrolmentDate;
    protected Long id;
    // A null withdrawalDate only means the element was absent; the class gives it no further
    // meaning.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar withdrawalDate;

    /**
     * Gets the value of the accountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId() {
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
    public void setAccountId(Long value) {
        this.accountId = value;
    }

    /**
     * Gets the value of the ccsEnrolmentArrangementReasonForPea property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsEnrolmentArrangementReasonForPea() {
        return ccsEnrolmentArrangementReasonForPea;
    }

    /**
     * Sets the value of the ccsEnrolmentArrangementReasonForPea property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsEnrolmentArrangementReasonForPea(String value) {
        this.ccsEnrolmentArrangementReasonForPea = value;
    }

    /**
     * Gets the value of the childId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildId() {
        return childId;
    }

    /**
     * Sets the value of the childId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChildId(Long value) {
        this.childId = value;
    }

    /**
     * Gets the value of the enrolmentDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEnrolmentDate() {
        return enrolmentDate;
    }

    /**
     * Sets the value of the enrolmentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEnrolmentDate(XMLGregorianCalendar value) {
        this.enrolmentDate = value;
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
     * Gets the value of the withdrawalDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getWithdrawalDate() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes made by
        // the caller show up in this object.
        return withdrawalDate;
    }

    /**
     * Sets the value of the withdrawalDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setWithdrawalDate(XMLGregorianCalendar value) {
        this.withdrawalDate = value;
    }

}
