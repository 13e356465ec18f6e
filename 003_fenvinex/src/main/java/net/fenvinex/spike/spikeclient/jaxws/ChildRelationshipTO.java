package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for childRelationshipTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childRelationshipTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accessDetails" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="accessRestriction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="authorizeExcursions" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="authorizeMedicalAssistance" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="authorizeMedication" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="authorizeTransport" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="collectionAuthority" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="emergencyContact" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="emergencyContactPriority" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="guardian" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="relationshipTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childRelationshipTO", propOrder = {
    "accessDetails",
    "accessRestriction",
    "authorizeExcursions",
    "authorizeMedicalAssistance",
    "authorizeMedication",
    "authorizeTransport",
    "childId",
    "collectionAuthority",
    "emergencyContact",
    "emergencyContactPriority",
    "guardian",
    "id",
    "personId",
    "relationshipTypeId"
})
public class ChildRelationshipTO {

    // FIELD access and a propOrder covering all fourteen fields. A field added without a propOrder
    // entry makes JAXB context creation fail, and element order on the wire follows propOrder.
    protected String accessDetails;
    // Each Boolean here is three-valued: true, false, or null when its element was absent. Handle
    // null explicitly, because unboxing it in a condition throws a NullPointerException.
    protected Boolean accessRestriction;
    protected Boolean authorizeExcursions;
    protected Boolean authorizeMedicalAssistance;
    protected Boolean authorizeMedication;
    protected Boolean authorizeTransport;
    protected Long childId;
    protected Boolean collectionAuthority;
    // emergencyContact and emergencyContactPriority are independent. Nothing here requires a
    // priority when the flag is true, or clears it when the flag is false.
    protected Boolean emergencyContact;
    // Maps xs:int, a signed 32-bit value from -2147483648 to 2147483647. Integer rather than int
    // keeps an absent element as null instead of 0.
    protected Integer emergencyContactPriority;
    protected Boolean guardian;
    // id, childId and personId are all Long, so passing one where another is meant compiles
    // silently.
    protected Long id;
    protected Long personId;
    // A bare Long id. No type name or lookup is attached to it here.
    protected Long relationshipTypeId;

    /**
     * Gets the value of the accessDetails property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccessDetails() {
        return accessDetails;
    }

    /**
     * Sets the value of the accessDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccessDetails(String value) {
        this.accessDetails = value;
    }

    /**
     * Gets the value of the accessRestriction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAccessRestriction() {
        // Returns Boolean, not boolean. JavaBeans introspection only accepts is-prefixed readers
        // for primitive boolean, so bean-based tools may not list this property as readable. The
        // same applies to every is-getter in this class.
        return accessRestriction;
    }

    /**
     * Sets the value of the accessRestriction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAccessRestriction(Boolean value) {
        this.accessRestriction = value;
    }

    /**
     * Gets the value of the authorizeExcursions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAuthorizeExcursions() {
        return authorizeExcursions;
    }

    /**
     * Sets the value of the authorizeExcursions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAuthorizeExcursions(Boolean value) {
        this.authorizeExcursions = value;
    }

    /**
     * Gets the value of the authorizeMedicalAssistance property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAuthorizeMedicalAssistance() {
        return authorizeMedicalAssistance;
    }

    /**
     * Sets the value of the authorizeMedicalAssistance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAuthorizeMedicalAssistance(Boolean value) {
        this.authorizeMedicalAssistance = value;
    }

    /**
     * Gets the value of the authorizeMedication property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAuthorizeMedication() {
        return authorizeMedication;
    }

    /**
     * Sets the value of the authorizeMedication property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAuthorizeMedication(Boolean value) {
        this.authorizeMedication = value;
    }

    /**
     * Gets the value of the authorizeTransport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAuthorizeTransport() {
        return authorizeTransport;
    }

    /**
     * Sets the value of the authorizeTransport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAuthorizeTransport(Boolean value) {
        this.authorizeTransport = value;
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
     * Gets the value of the collectionAuthority property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCollectionAuthority() {
        return collectionAuthority;
    }

    /**
     * Sets the value of the collectionAuthority property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCollectionAuthority(Boolean value) {
        this.collectionAuthority = value;
    }

    /**
     * Gets the value of the emergencyContact property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEmergencyContact() {
        // Null when the element was absent, which is not the same as false.
        return emergencyContact;
    }

    /**
     * Sets the value of the emergencyContact property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEmergencyContact(Boolean value) {
        this.emergencyContact = value;
    }

    /**
     * Gets the value of the emergencyContactPriority property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEmergencyContactPriority() {
        // Null when absent. Sorting contacts by this value needs a rule for nulls, and nothing
        // here prevents two contacts sharing a priority.
        return emergencyContactPriority;
    }

    /**
     * Sets the value of the emergencyContactPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEmergencyContactPriority(Integer value) {
        this.emergencyContactPriority = value;
    }

    /**
     * Gets the value of the guardian property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGuardian() {
        // Returns null when the element was absent; Boolean.TRUE.equals(...) avoids an unboxing
        // NullPointerException.
        return guardian;
    }

    /**
     * Sets the value of the guardian property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGuardian(Boolean value) {
        this.guardian = value;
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
     * Gets the value of the relationshipTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRelationshipTypeId() {
        return relationshipTypeId;
    }

    /**
     * Sets the value of the relationshipTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRelationshipTypeId(Long value) {
        this.relationshipTypeId = value;
    }

}
