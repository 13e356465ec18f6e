package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsVacancyBasisValueTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsVacancyBasisValueTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="basisId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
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
@XmlType(name = "ccmsVacancyBasisValueTO", propOrder = {
    "basisId",
    "careAvailable",
    "careProvided",
    "id",
    "vacancyId"
})
public class CcmsVacancyBasisValueTO {

  // Items of CcmsVacancyTO.basisValues, with the same layout as the age group item but keyed by
  // basisId. FIELD access binds these fields directly in propOrder order.
  protected Long basisId;
  // careAvailable and careProvided are separate flags, and either may be null when not sent.
  protected Boolean careAvailable;
  protected Boolean careProvided;
  protected Long id;
  // Nothing here keeps vacancyId equal to the id of the enclosing vacancy.
  protected Long vacancyId;

  /**
   * Gets the value of the basisId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getBasisId() {
    // Null when no basisId element was sent.
    return basisId;
  }

  /**
   * Sets the value of the basisId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setBasisId(Long value) {
    this.basisId = value;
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
    // Unboxing a null result throws NullPointerException. Boolean.TRUE.equals treats an absent
    // flag as false.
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
    // Null omits the id element on the next marshal.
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
    // Null when the item arrived without a vacancyId.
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
