package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccsIsCaseTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccsIsCaseTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="fromDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="isCaseId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="isCaseTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="serviceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="toDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccsIsCaseTO", propOrder = {
    "fromDate",
    "id",
    "isCaseId",
    "isCaseTypeId",
    "serviceId",
    "toDate"
})
public class CcsIsCaseTO {

  // fromDate and toDate are written as xs:dateTime. Undefined calendar fields such as the timezone
  // are omitted from the output.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar fromDate;
  // Every id in this class is a string, unlike the Long ids of the Ccms types, so matching against
  // a Long needs an explicit conversion.
  protected String id;
  protected String isCaseId;
  protected String isCaseTypeId;
  protected String serviceId;
  // Nothing here checks that toDate falls after fromDate, and either may be null.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar toDate;

  /**
   * Gets the value of the fromDate property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getFromDate() {
    // Returns the stored calendar itself, not a copy.
    return fromDate;
  }

  /**
   * Sets the value of the fromDate property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setFromDate(XMLGregorianCalendar value) {
    // Keeps the passed calendar itself, so later changes by the caller change what is sent.
    this.fromDate = value;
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
    // Null when absent. An empty element gives an empty string.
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
   * Gets the value of the isCaseId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getIsCaseId() {
    // isCaseId is a separate field from id. Both are strings and may differ.
    return isCaseId;
  }

  /**
   * Sets the value of the isCaseId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setIsCaseId(String value) {
    this.isCaseId = value;
  }

  /**
   * Gets the value of the isCaseTypeId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getIsCaseTypeId() {
    // Null when no isCaseTypeId element was sent.
    return isCaseTypeId;
  }

  /**
   * Sets the value of the isCaseTypeId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setIsCaseTypeId(String value) {
    this.isCaseTypeId = value;
  }

  /**
   * Gets the value of the serviceId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getServiceId() {
    return serviceId;
  }

  /**
   * Sets the value of the serviceId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setServiceId(String value) {
    this.serviceId = value;
  }

  /**
   * Gets the value of the toDate property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getToDate() {
    // Null when no toDate element was sent.
    return toDate;
  }

  /**
   * Sets the value of the toDate property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setToDate(XMLGregorianCalendar value) {
    this.toDate = value;
  }

}
