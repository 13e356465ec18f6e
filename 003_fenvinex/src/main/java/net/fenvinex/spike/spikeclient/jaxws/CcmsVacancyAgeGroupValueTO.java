package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsVacancyAgeGroupValueTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsVacancyAgeGroupValueTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ageGroupId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="careAvailable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="careProvided" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="vacancyId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsVacancyAgeGroupValueTO", propOrder = {
    "ageGroupId",
    "careAvailable",
    "careProvided",
    "id",
    "vacancyId"
})
public class CcmsVacancyAgeGroupValueTO {

  // Items of CcmsVacancyTO.ageGroupValues. FIELD access binds these fields directly, in propOrder
  // order.
  protected Long ageGroupId;
  // careAvailable and careProvided are independent flags. Null means the element was not sent.
  protected Boolean careAvailable;
  protected Boolean careProvided;
  protected Long id;
  // vacancyId is carried on each item as well as through the enclosing vacancy's id, and nothing
  // here keeps the two equal.
  protected Long vacancyId;

  /**
   * Gets the value of the ageGroupId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getAgeGroupId() {
    // Null when no ageGroupId element was sent.
    return ageGroupId;
  }

  /**
   * Sets the value of the ageGroupId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setAgeGroupId(Long value) {
    this.ageGroupId = value;
  }

  /**
   * Gets the value of the careAvailable property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isCareAvailable() {
    // Unboxing a null result throws NullPointerException, so check for null or use
    // Boolean.TRUE.equals.
    return careAvailable;
  }

  /**
   * Sets the value of the careAvailable property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setCareAvailable(Boolean value) {
    this.careAvailable = value;
  }

  /**
   * Gets the value of the careProvided property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isCareProvided() {
    // Same null rule as isCareAvailable.
    return careProvided;
  }

  /**
   * Sets the value of the careProvided property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setCareProvided(Boolean value) {
    this.careProvided = value;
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
    // Null for an item not yet given an id, and then omitted from the XML.
    this.id = value;
  }

  /**
   * Gets the value of the vacancyId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getVacancyId() {
    // Null when absent.
    return vacancyId;
  }

  /**
   * Sets the value of the vacancyId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setVacancyId(Long value) {
    this.vacancyId = value;
  }

}
