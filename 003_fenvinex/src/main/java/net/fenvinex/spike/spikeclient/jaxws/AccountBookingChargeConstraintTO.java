package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A token object representing an account booking charge constraint.
 * 
 * <p>Java class for accountBookingChargeConstraintTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountBookingChargeConstraintTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="constraintTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maximumCharge" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="minimumCharge" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountBookingChargeConstraintTO", propOrder = {
    "accountId",
    "constraintTypeId",
    "effectiveFromDateTime",
    "effectiveToDateTime",
    "id",
    "maximumCharge",
    "minimumCharge"
})
public class AccountBookingChargeConstraintTO {

    // All seven elements are optional wrappers bound by field. Null in any of them means the
    // element was absent.
    protected Long accountId;
    protected Long constraintTypeId;
    // Both effective bounds map to xs:dateTime. Either may be null, and nothing here keeps from
    // before to.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveFromDateTime;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveToDateTime;
    protected Long id;
    // maximumCharge and minimumCharge map to xs:int, so each is limited to the 32-bit signed
    // range. A value like 3000000000 cannot be carried.
    protected Integer maximumCharge;
    // The setters accept any pair of charges. Nothing in this class keeps minimumCharge at or
    // below maximumCharge.
    protected Integer minimumCharge;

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
     * Gets the value of the constraintTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getConstraintTypeId()
    {
        return constraintTypeId;
    }

    /**
     * Sets the value of the constraintTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setConstraintTypeId(Long value)
    {
        this.constraintTypeId = value;
    }

    /**
     * Gets the value of the effectiveFromDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveFromDateTime()
    {
        // Returns the stored calendar instance, so changes made by the caller alter this object.
        return effectiveFromDateTime;
    }

    /**
     * Sets the value of the effectiveFromDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEffectiveFromDateTime(XMLGregorianCalendar value)
    {
        // Stores the reference as passed, without copying it.
        this.effectiveFromDateTime = value;
    }

    /**
     * Gets the value of the effectiveToDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveToDateTime()
    {
        return effectiveToDateTime;
    }

    /**
     * Sets the value of the effectiveToDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEffectiveToDateTime(XMLGregorianCalendar value)
    {
        this.effectiveToDateTime = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId()
    {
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
    public void setId(Long value)
    {
        this.id = value;
    }

    /**
     * Gets the value of the maximumCharge property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaximumCharge()
    {
        // Returns null when the element was absent. Unboxing it into an int throws
        // NullPointerException.
        return maximumCharge;
    }

    /**
     * Sets the value of the maximumCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaximumCharge(Integer value)
    {
        this.maximumCharge = value;
    }

    /**
     * Gets the value of the minimumCharge property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMinimumCharge()
    {
        return minimumCharge;
    }

    /**
     * Sets the value of the minimumCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMinimumCharge(Integer value)
    {
        this.minimumCharge = value;
    }

}
