package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsSessionClassTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsSessionClassTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="issUserSelectable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="userSelectable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsSessionClassTO", propOrder = {
    "description",
    "id",
    "issUserSelectable",
    "userSelectable"
})
public class CcmsSessionClassTO {

  // Fields bind directly under FIELD access. Each name is its element name and must stay listed in
  // propOrder.
  protected String description;
  protected Long id;
  // issUserSelectable and userSelectable are separate elements and flags, and neither is derived
  // from the other here.
  protected Boolean issUserSelectable;
  protected Boolean userSelectable;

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
    // Null when no id was received.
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
   * Gets the value of the issUserSelectable property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isIssUserSelectable() {
    // Returns null when the element is absent. Boolean.TRUE.equals on the result avoids a
    // NullPointerException from unboxing.
    return issUserSelectable;
  }

  /**
   * Sets the value of the issUserSelectable property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setIssUserSelectable(Boolean value) {
    // Null leaves the element out of the next marshalled message.
    this.issUserSelectable = value;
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
    // Same null rule as isIssUserSelectable.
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
    // Setting false sends the element as false, unlike null, which omits it.
    this.userSelectable = value;
  }

}
