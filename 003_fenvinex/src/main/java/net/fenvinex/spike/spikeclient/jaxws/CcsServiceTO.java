package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccsServiceTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccsServiceTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="authorizedProdaDeviceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="authorizedSpikePersonId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="autoSync" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="crn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="financialCostCentreId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="providerId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="serviceTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sync" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccsServiceTO", propOrder = {
    "authorizedProdaDeviceId",
    "authorizedSpikePersonId",
    "autoSync",
    "created",
    "crn",
    "financialCostCentreId",
    "id",
    "modified",
    "name",
    "providerId",
    "serviceTypeId",
    "sync"
})
public class CcsServiceTO {

  // FIELD access binds all twelve fields directly. Each field name is its element name and must
  // stay in propOrder, which also sets the order on the wire.
  protected String authorizedProdaDeviceId;
  protected Long authorizedSpikePersonId;
  // autoSync and sync are separate flags, and setting one leaves the other unchanged.
  protected Boolean autoSync;
  // created and modified are plain strings, not xs:dateTime, so no date parsing or formatting
  // happens here. The text is kept exactly as received.
  protected String created;
  protected String crn;
  protected Long financialCostCentreId;
  // id, providerId and serviceTypeId are strings, while authorizedSpikePersonId and
  // financialCostCentreId are Longs, so mixing them needs an explicit conversion.
  protected String id;
  protected String modified;
  protected String name;
  protected String providerId;
  protected String serviceTypeId;
  protected Boolean sync;

  /**
   * Gets the value of the authorizedProdaDeviceId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAuthorizedProdaDeviceId() {
    return authorizedProdaDeviceId;
  }

  /**
   * Sets the value of the authorizedProdaDeviceId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAuthorizedProdaDeviceId(String value) {
    // Stored as given. Null omits the element.
    this.authorizedProdaDeviceId = value;
  }

  /**
   * Gets the value of the authorizedSpikePersonId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getAuthorizedSpikePersonId() {
    // Null when no authorizedSpikePersonId was sent, so check before unboxing to long.
    return authorizedSpikePersonId;
  }

  /**
   * Sets the value of the authorizedSpikePersonId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setAuthorizedSpikePersonId(Long value) {
    this.authorizedSpikePersonId = value;
  }

  /**
   * Gets the value of the autoSync property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isAutoSync() {
    // Returns null when the element was not sent. Unboxing it directly throws
    // NullPointerException.
    return autoSync;
  }

  /**
   * Sets the value of the autoSync property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setAutoSync(Boolean value) {
    this.autoSync = value;
  }

  /**
   * Gets the value of the created property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCreated() {
    // Returned as the raw text received, with no parsing into a date.
    return created;
  }

  /**
   * Sets the value of the created property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCreated(String value) {
    // Stored as given with no format check, so any string, including an empty one, is sent as is.
    this.created = value;
  }

  /**
   * Gets the value of the crn property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCrn() {
    // crn is a plain string. An empty element gives an empty string, and a missing one gives null.
    return crn;
  }

  /**
   * Sets the value of the crn property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCrn(String value) {
    this.crn = value;
  }

  /**
   * Gets the value of the financialCostCentreId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getFinancialCostCentreId() {
    // Null when absent. Unboxing without a check throws NullPointerException.
    return financialCostCentreId;
  }

  /**
   * Sets the value of the financialCostCentreId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setFinancialCostCentreId(Long value) {
    this.financialCostCentreId = value;
  }

  /**
   * Gets the value of the id property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Gets the value of the modified property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getModified() {
    // Same raw-text rule as getCreated.
    return modified;
  }

  /**
   * Sets the value of the modified property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setModified(String value) {
    // Stored without any check that it parses as a date or comes after created.
    this.modified = value;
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
   * Gets the value of the providerId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getProviderId() {
    return providerId;
  }

  /**
   * Sets the value of the providerId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setProviderId(String value) {
    this.providerId = value;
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
   * Gets the value of the sync property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isSync() {
    // Same null rule as isAutoSync.
    return sync;
  }

  /**
   * Sets the value of the sync property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setSync(Boolean value) {
    // Null omits the sync element, while false sends it.
    this.sync = value;
  }

}
