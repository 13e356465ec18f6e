package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsPersonnelRoleTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsPersonnelRoleTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="role" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsPersonnelRoleTO", propOrder = {
    "description",
    "id",
    "role"
})
public class CcmsPersonnelRoleTO {

  // Fields are bound directly under FIELD access. Their names must stay in step with propOrder,
  // which fixes the order description, id, role on the wire.
  protected String description;
  protected Long id;
  protected String role;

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
    // Returns null when no id element was received, so callers must check before unboxing to long.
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
    // Null clears the id so it is omitted on the next marshal.
    this.id = value;
  }

  /**
   * Gets the value of the role property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getRole() {
    // An empty role element gives an empty string. Only a missing one gives null.
    return role;
  }

  /**
   * Sets the value of the role property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setRole(String value) {
    this.role = value;
  }

}
