package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsVacancySessionTypeValueTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsVacancySessionTypeValueTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="careAvailable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="careProvided" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="sessionTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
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
@XmlType(name = "ccmsVacancySessionTypeValueTO", propOrder = {
    "careAvailable",
    "careProvided",
    "id",
    "sessionTypeId",
    "vacancyId"
})
public class CcmsVacancySessionTypeValueTO {

  // Items of CcmsVacancyTO.sessionTypeValues. The flags come first because propOrder is
  // alphabetical, so sessionTypeId is written after id.
  protected Boolean careAvailable;
  protected Boolean careProvided;
  protected Long id;
  // sessionTypeId is xs:long and boxed, so an absent value stays null rather than 0.
  protected Long sessionTypeId;
  // Nothing here keeps vacancyId equal to the id of the enclosing vacancy.
  protected Long vacancyId;

  /**
   * Gets the value of the careAvailable property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isCareAvailable() {
    // Null when not sent. Unboxing it without a check throws NullPointerException.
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
    // Null omits the element rather than sending false.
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
    // Null until an id is assigned. A null id is left out of the XML.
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
   * Gets the value of the sessionTypeId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getSessionTypeId() {
    // Null when no sessionTypeId element was sent.
    return sessionTypeId;
  }

  /**
   * Sets the value of the sessionTypeId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setSessionTypeId(Long value) {
    this.sessionTypeId = value;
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
