/*
 * Carries a chargeTO element of eight optional values: ids, flags and text describing a charge.
 * JAXB reads and writes the fields directly and emits them in the fixed propOrder, which is
 * alphabetical rather than id-first as elsewhere. Changing the order of the fields therefore does
 * not change the XML, but editing propOrder does. Every field is a boxed type, so each of the
 * three flags has three states: true, false, or null when the element is absent. Accessors only
 * read or replace single fields, and none depends on another.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for chargeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="chargeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsIsDiscountedFee" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccsSessionTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientRegistrationEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="userSelectable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chargeTO", propOrder = {
    "administrationUnitId",
    "ccsIsDiscountedFee",
    "ccsSessionTypeId",
    "clientRegistrationEnabled",
    "description",
    "id",
    "name",
    "userSelectable"
})
public class ChargeTO {

    // Long, null when absent; nothing here checks it against any other record.
    protected Long administrationUnitId;
    // A Boolean with three states. Unboxing it in a condition such as if
    // (charge.isCcsIsDiscountedFee()) throws NullPointerException when the element was absent,
    // whereas Boolean.TRUE.equals(...) treats null as false.
    protected Boolean ccsIsDiscountedFee;
    // A String, the same type as the id of CcsSessionTypeTO.
    protected String ccsSessionTypeId;
    // Follows the same three-state rule as the other flags: true, false or null.
    protected Boolean clientRegistrationEnabled;
    protected String description;
    // The charge's own Long id, distinct from administrationUnitId.
    protected Long id;
    protected String name;
    // Null means the element was absent, which is not the same as false.
    protected Boolean userSelectable;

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
        // Accepts null, which removes the administrationUnitId element from the output; no range
        // check is made.
        this.administrationUnitId = value;
    }

    /**
     * Gets the value of the ccsIsDiscountedFee property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsIsDiscountedFee() {
        // The getter uses the is prefix even though it returns a boxed Boolean; JAXB binds by
        // field here, so the accessor name does not affect the XML.
        return ccsIsDiscountedFee;
    }

    /**
     * Sets the value of the ccsIsDiscountedFee property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsIsDiscountedFee(Boolean value) {
        this.ccsIsDiscountedFee = value;
    }

    /**
     * Gets the value of the ccsSessionTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsSessionTypeId() {
        return ccsSessionTypeId;
    }

    /**
     * Sets the value of the ccsSessionTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsSessionTypeId(String value) {
        // Stored as given, with no check that it is non-empty.
        this.ccsSessionTypeId = value;
    }

    /**
     * Gets the value of the clientRegistrationEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isClientRegistrationEnabled() {
        // Returns the Boolean reference; null means unset, so avoid auto-unboxing.
        return clientRegistrationEnabled;
    }

    /**
     * Sets the value of the clientRegistrationEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setClientRegistrationEnabled(Boolean value) {
        this.clientRegistrationEnabled = value;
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
        // Free text, with no length limit applied here.
        this.description = value;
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
        // No check is made that the id is positive or unique.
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
        // Replaces the name only; description is a separate field and is not updated with it.
        this.name = value;
    }

    /**
     * Gets the value of the userSelectable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUserSelectable() {
        return userSelectable;
    }

    /**
     * Sets the value of the userSelectable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUserSelectable(Boolean value) {
        // Passing null clears the flag and omits userSelectable from the marshalled XML.
        this.userSelectable = value;
    }

}
