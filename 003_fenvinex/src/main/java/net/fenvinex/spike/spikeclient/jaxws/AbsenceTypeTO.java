package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for absenceTypeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="absenceTypeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="abbreviation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsReasonRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccsSupportingDocumentsRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="displayOrder" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "absenceTypeTO", propOrder = {
    "abbreviation",
    "administrationUnitId",
    "ccsReasonRequired",
    "ccsSupportingDocumentsRequired",
    "description",
    "displayOrder",
    "id",
    "userSelectable"
})
public class AbsenceTypeTO {

    // All members are bound by field, so JAXB reads and writes them directly and never calls the
    // accessors below. The propOrder list on the class names these fields, not the XML elements.
    // Renaming a field without updating propOrder stops the JAXB context from being built.
    protected String abbreviation;
    // Each property uses a wrapper type because every element is minOccurs="0". Null means the
    // element was absent on input, and it is left out on output. This is distinct from zero or
    // false.
    protected Long administrationUnitId;
    // The Boolean getters in this class are named isX yet return Boolean. Plain JavaBeans
    // introspection does not see them as properties, but JAXB binds the fields, so marshalling is
    // unaffected.
    protected Boolean ccsReasonRequired;
    protected Boolean ccsSupportingDocumentsRequired;
    protected String description;
    // displayOrder maps to xs:int, so it holds only 32-bit values. Null means no order was sent,
    // and callers sorting on it must handle that case.
    protected Integer displayOrder;
    protected Long id;
    protected Boolean userSelectable;

    /**
     * Gets the value of the abbreviation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbbreviation()
    {
        return abbreviation;
    }

    /**
     * Sets the value of the abbreviation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbbreviation(String value)
    {
        this.abbreviation = value;
    }

    /**
     * Gets the value of the administrationUnitId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId()
    {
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
    public void setAdministrationUnitId(Long value)
    {
        this.administrationUnitId = value;
    }

    /**
     * Gets the value of the ccsReasonRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsReasonRequired()
    {
        // Returns null when the element was absent. Unboxing the result straight into a condition
        // then throws NullPointerException.
        return ccsReasonRequired;
    }

    /**
     * Sets the value of the ccsReasonRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsReasonRequired(Boolean value)
    {
        this.ccsReasonRequired = value;
    }

    /**
     * Gets the value of the ccsSupportingDocumentsRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsSupportingDocumentsRequired()
    {
        // Same null rule as isCcsReasonRequired: absent means null, not false.
        return ccsSupportingDocumentsRequired;
    }

    /**
     * Sets the value of the ccsSupportingDocumentsRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsSupportingDocumentsRequired(Boolean value)
    {
        this.ccsSupportingDocumentsRequired = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription()
    {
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
    public void setDescription(String value)
    {
        this.description = value;
    }

    /**
     * Gets the value of the displayOrder property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayOrder()
    {
        return displayOrder;
    }

    /**
     * Sets the value of the displayOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayOrder(Integer value)
    {
        this.displayOrder = value;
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
     * Gets the value of the userSelectable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUserSelectable()
    {
        // Null here is not the same as false. Test with Boolean.TRUE.equals(...) if absence should
        // count as false.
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
    public void setUserSelectable(Boolean value)
    {
        this.userSelectable = value;
    }

}
