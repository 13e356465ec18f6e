package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A simple version of a Group.
 * 			
 * 
 * <p>Java class for groupTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="groupTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="address" type="addressTO" minOccurs="0"/>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsServiceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsTransportOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="costCentreId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="displayOrder" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="onsite" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="preschool" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="primaryChildAreaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="primaryEducatorPersonId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="serviceTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "groupTO", propOrder = {
    "address",
    "administrationUnitId",
    "ccsServiceId",
    "ccsTransportOnly",
    "costCentreId",
    "displayOrder",
    "id",
    "name",
    "onsite",
    "preschool",
    "primaryChildAreaId",
    "primaryEducatorPersonId",
    "serviceTypeId",
    "userSelectable"
})
public class GroupTO {

    // Every field here is bound directly, and propOrder must name each one. Adding a field without
    // listing it there, or without marking it transient, makes JAXBContext creation fail.
    protected AddressTO address;
    protected Long administrationUnitId;
    // The identifiers in this class are not all numeric. ccsServiceId, primaryChildAreaId and
    // serviceTypeId are Strings; the other ids are Longs.
    protected String ccsServiceId;
    // ccsTransportOnly, onsite, preschool and userSelectable are Boolean wrappers. Null means the
    // element was absent, which is distinct from FALSE.
    protected Boolean ccsTransportOnly;
    protected Long costCentreId;
    // No range or uniqueness is enforced here. Null omits the element, so code that sorts by
    // displayOrder must handle null.
    protected Integer displayOrder;
    protected Long id;
    protected String name;
    protected Boolean onsite;
    protected Boolean preschool;
    protected String primaryChildAreaId;
    protected Long primaryEducatorPersonId;
    protected String serviceTypeId;
    protected Boolean userSelectable;

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link AddressTO }
     *     
     */
    public AddressTO getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddressTO }
     *     
     */
    public void setAddress(AddressTO value) {
        // The address object is stored by reference, not copied.
        this.address = value;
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
     * Gets the value of the ccsServiceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsServiceId() {
        return ccsServiceId;
    }

    /**
     * Sets the value of the ccsServiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsServiceId(String value) {
        this.ccsServiceId = value;
    }

    /**
     * Gets the value of the ccsTransportOnly property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsTransportOnly() {
        // This returns the stored wrapper, which may be null, and unboxing null throws
        // NullPointerException. Because the return type is Boolean rather than boolean, JavaBeans
        // introspection does not treat the is prefix as a getter.
        return ccsTransportOnly;
    }

    /**
     * Sets the value of the ccsTransportOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsTransportOnly(Boolean value) {
        this.ccsTransportOnly = value;
    }

    /**
     * Gets the value of the costCentreId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCostCentreId() {
        return costCentreId;
    }

    /**
     * Sets the value of the costCentreId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCostCentreId(Long value) {
        this.costCentreId = value;
    }

    /**
     * Gets the value of the displayOrder property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayOrder() {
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
    public void setDisplayOrder(Integer value) {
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
     * Gets the value of the onsite property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOnsite() {
        // This can be null in the same way as isCcsTransportOnly. Test it with
        // Boolean.TRUE.equals(...) rather than unboxing it.
        return onsite;
    }

    /**
     * Sets the value of the onsite property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOnsite(Boolean value) {
        this.onsite = value;
    }

    /**
     * Gets the value of the preschool property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPreschool() {
        return preschool;
    }

    /**
     * Sets the value of the preschool property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPreschool(Boolean value) {
        this.preschool = value;
    }

    /**
     * Gets the value of the primaryChildAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaryChildAreaId() {
        return primaryChildAreaId;
    }

    /**
     * Sets the value of the primaryChildAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaryChildAreaId(String value) {
        this.primaryChildAreaId = value;
    }

    /**
     * Gets the value of the primaryEducatorPersonId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPrimaryEducatorPersonId() {
        return primaryEducatorPersonId;
    }

    /**
     * Sets the value of the primaryEducatorPersonId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPrimaryEducatorPersonId(Long value) {
        this.primaryEducatorPersonId = value;
    }

    /**
     * Gets the value of the serviceTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceTypeId() {
        return serviceTypeId;
    }

    /**
     * Sets the value of the serviceTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceTypeId(String value) {
        this.serviceTypeId = value;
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
        this.userSelectable = value;
    }

}
