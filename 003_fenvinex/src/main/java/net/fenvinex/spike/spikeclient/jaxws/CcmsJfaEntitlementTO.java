package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ccmsJfaEntitlementTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsJfaEntitlementTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveEligibleHoursDuration" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsJfaEntitlementTO", propOrder = {
    "ccbApprovalPkId",
    "childId",
    "effectiveEligibleHoursDuration",
    "effectiveFromDateTime",
    "effectiveToDateTime",
    "id",
    "personId"
})
public class CcmsJfaEntitlementTO {

    // Field-bound, all optional, and each null when missing. Nothing here checks that the from
    // time precedes the to time, that the duration is non-negative, or that any id is set.
    protected Long ccbApprovalPkId;
    protected Long childId;
    // Any long value round-trips as xs:long, and a negative value is accepted as given. The unit
    // is not fixed by this class.
    protected Long effectiveEligibleHoursDuration;
    // Sent as xs:dateTime. Unset calendar fields such as timezone are left out of the text, so
    // such a value arrives with no offset.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveFromDateTime;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveToDateTime;
    protected Long id;
    protected Long personId;

    /**
     * Gets the value of the ccbApprovalPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcbApprovalPkId() {
        return ccbApprovalPkId;
    }

    /**
     * Sets the value of the ccbApprovalPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcbApprovalPkId(Long value) {
        this.ccbApprovalPkId = value;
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
     * Gets the value of the effectiveEligibleHoursDuration property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEffectiveEligibleHoursDuration() {
        // Null when absent; unbox only after a null check, and do not treat null as zero.
        return effectiveEligibleHoursDuration;
    }

    /**
     * Sets the value of the effectiveEligibleHoursDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEffectiveEligibleHoursDuration(Long value) {
        this.effectiveEligibleHoursDuration = value;
    }

    /**
     * Gets the value of the effectiveFromDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveFromDateTime() {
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
    public void setEffectiveFromDateTime(XMLGregorianCalendar value) {
        // Keeps the caller's mutable calendar rather than a copy, so altering it afterwards
        // changes this entitlement too.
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
    public XMLGregorianCalendar getEffectiveToDateTime() {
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
    public void setEffectiveToDateTime(XMLGregorianCalendar value) {
        // Same shared-reference rule as setEffectiveFromDateTime. Setting the same calendar object
        // for both makes the two always equal.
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
    public Long getId() {
        // Compare ids with equals. == on two Long objects compares references and fails for most
        // values outside the small cached range.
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

}
