package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsServiceTypeTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsServiceTypeTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="acronym" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayOrder" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsServiceTypeTO", propOrder = {
    "acronym",
    "description",
    "displayOrder",
    "id"
})
public class CcmsServiceTypeTO {

  // Fields bind directly under FIELD access, in the order acronym, description, displayOrder, id
  // set by propOrder. A renamed field must be renamed there too.
  protected String acronym;
  protected String description;
  // displayOrder is xs:int, so it holds the Java int range. It is boxed so that an absent value
  // stays null rather than 0.
  protected Integer displayOrder;
  protected Long id;

  /**
   * Gets the value of the acronym property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAcronym() {
    return acronym;
  }

  /**
   * Sets the value of the acronym property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAcronym(String value) {
    this.acronym = value;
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
  public Integer getDisplayOrder() {
    // Null when not sent. Comparing or unboxing it without a null check throws
    // NullPointerException.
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
    // Null drops the element on marshalling.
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
    // id is a Long here, unlike the string ids of the Ccs types.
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

}
