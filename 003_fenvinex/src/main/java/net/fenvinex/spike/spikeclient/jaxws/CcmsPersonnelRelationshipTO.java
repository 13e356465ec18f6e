package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsPersonnelRelationshipTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsPersonnelRelationshipTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="addressRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="authorizedPersonRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="carerStatusRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="contactRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="emailRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="keyPersonRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="phoneNumberRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="positionTitleRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="positionTypeRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="relationship" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="roleRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsPersonnelRelationshipTO", propOrder = {
    "addressRequired",
    "authorizedPersonRequired",
    "carerStatusRequired",
    "contactRequired",
    "description",
    "emailRequired",
    "id",
    "keyPersonRequired",
    "phoneNumberRequired",
    "positionTitleRequired",
    "positionTypeRequired",
    "relationship",
    "roleRequired"
})
public class CcmsPersonnelRelationshipTO {

  // JAXB reads and writes these fields directly because access is FIELD, so each field name is
  // also its XML element name. A field that is added, removed or renamed has to be matched in the
  // propOrder list above, or creating the JAXB context fails. That list also fixes the element
  // order on the wire.
  protected Boolean addressRequired;
  // Every flag is a boxed Boolean so it can stay null when the element is absent, which the schema
  // allows through minOccurs zero.
  protected Boolean authorizedPersonRequired;
  protected Boolean carerStatusRequired;
  protected Boolean contactRequired;
  protected String description;
  protected Boolean emailRequired;
  // A null id is left out of the XML entirely. A primitive long here would always be written, as
  // 0.
  protected Long id;
  protected Boolean keyPersonRequired;
  protected Boolean phoneNumberRequired;
  protected Boolean positionTitleRequired;
  protected Boolean positionTypeRequired;
  protected String relationship;
  protected Boolean roleRequired;

  /**
   * Gets the value of the addressRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isAddressRequired() {
    // Returns null, not false, when the element was not sent. Unboxing that directly, for example
    // in an if test, throws NullPointerException. Boolean.TRUE.equals on the result treats an
    // absent flag as false.
    return addressRequired;
  }

  /**
   * Sets the value of the addressRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setAddressRequired(Boolean value) {
    // Passing null removes the element from the next marshalled message instead of sending false.
    this.addressRequired = value;
  }

  /**
   * Gets the value of the authorizedPersonRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isAuthorizedPersonRequired() {
    // Same null rule as isAddressRequired: an absent flag comes back as null.
    return authorizedPersonRequired;
  }

  /**
   * Sets the value of the authorizedPersonRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setAuthorizedPersonRequired(Boolean value) {
    this.authorizedPersonRequired = value;
  }

  /**
   * Gets the value of the carerStatusRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isCarerStatusRequired() {
    return carerStatusRequired;
  }

  /**
   * Sets the value of the carerStatusRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setCarerStatusRequired(Boolean value) {
    this.carerStatusRequired = value;
  }

  /**
   * Gets the value of the contactRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isContactRequired() {
    return contactRequired;
  }

  /**
   * Sets the value of the contactRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setContactRequired(Boolean value) {
    this.contactRequired = value;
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
    // A missing description gives null, but an empty element unmarshals to an empty string, so the
    // two cases differ only by a null check.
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
    this.description = value;
  }

  /**
   * Gets the value of the emailRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isEmailRequired() {
    return emailRequired;
  }

  /**
   * Sets the value of the emailRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setEmailRequired(Boolean value) {
    this.emailRequired = value;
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
    // Null when the message carried no id element.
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
    // The value is stored as given. Null drops the id element when marshalling.
    this.id = value;
  }

  /**
   * Gets the value of the keyPersonRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isKeyPersonRequired() {
    return keyPersonRequired;
  }

  /**
   * Sets the value of the keyPersonRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setKeyPersonRequired(Boolean value) {
    this.keyPersonRequired = value;
  }

  /**
   * Gets the value of the phoneNumberRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isPhoneNumberRequired() {
    return phoneNumberRequired;
  }

  /**
   * Sets the value of the phoneNumberRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setPhoneNumberRequired(Boolean value) {
    this.phoneNumberRequired = value;
  }

  /**
   * Gets the value of the positionTitleRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isPositionTitleRequired() {
    return positionTitleRequired;
  }

  /**
   * Sets the value of the positionTitleRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setPositionTitleRequired(Boolean value) {
    this.positionTitleRequired = value;
  }

  /**
   * Gets the value of the positionTypeRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isPositionTypeRequired() {
    return positionTypeRequired;
  }

  /**
   * Sets the value of the positionTypeRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setPositionTypeRequired(Boolean value) {
    this.positionTypeRequired = value;
  }

  /**
   * Gets the value of the relationship property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getRelationship() {
    // As with description, an absent relationship element gives null and an empty one gives an
    // empty string.
    return relationship;
  }

  /**
   * Sets the value of the relationship property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setRelationship(String value) {
    this.relationship = value;
  }

  /**
   * Gets the value of the roleRequired property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isRoleRequired() {
    // roleRequired is last in propOrder, so it is always written after relationship.
    return roleRequired;
  }

  /**
   * Sets the value of the roleRequired property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setRoleRequired(Boolean value) {
    this.roleRequired = value;
  }

}
