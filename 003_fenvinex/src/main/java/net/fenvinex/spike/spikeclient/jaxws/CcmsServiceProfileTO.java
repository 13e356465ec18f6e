package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsServiceProfileTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsServiceProfileTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="address" type="addressTO" minOccurs="0"/&gt;
 *         &lt;element name="authorizedUserAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="faxNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="from" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="phoneNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="postalAddress" type="addressTO" minOccurs="0"/&gt;
 *         &lt;element name="servicePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="webAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsServiceProfileTO", propOrder = {
    "address",
    "authorizedUserAccountId",
    "created",
    "email",
    "faxNumber",
    "from",
    "id",
    "modified",
    "name",
    "phoneNumber",
    "postalAddress",
    "servicePkId",
    "webAddress"
})
public class CcmsServiceProfileTO {

  // With FIELD access each field name doubles as its element name and must appear in propOrder; a
  // mismatch stops the JAXB context from being built. address and postalAddress share the
  // AddressTO type but are separate elements, so setting one never fills the other.
  protected AddressTO address;
  protected Long authorizedUserAccountId;
  // The dateTime schema type makes JAXB write this calendar in xs:dateTime form. A timezone left
  // undefined on the calendar is simply omitted from the text.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar created;
  protected String email;
  protected String faxNumber;
  // Same xs:dateTime mapping as created. Values are stored without any range or ordering check.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar from;
  protected Long id;
  // Same mapping. modified is stored as given and is not compared with created.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar modified;
  protected String name;
  protected String phoneNumber;
  protected AddressTO postalAddress;
  // servicePkId is a separate Long from id, and each may be null independently.
  protected Long servicePkId;
  protected String webAddress;

  /**
   * Gets the value of the address property.
   * 
   * @return
   *     possible object is
   *     {@link AddressTO }
   *     
   */
  public AddressTO getAddress() {
    // Null when the message had no address element.
    return address;
  }

  /**
   * Sets the value of the address property.
   * 
   * @param value
   *     allowed object is
   *     {@link AddressTO }
   *     
   */
  public void setAddress(AddressTO value) {
    this.address = value;
  }

  /**
   * Gets the value of the authorizedUserAccountId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getAuthorizedUserAccountId() {
    // authorizedUserAccountId is an xs:long, so any Java long round-trips unchanged. Null means it
    // was not sent.
    return authorizedUserAccountId;
  }

  /**
   * Sets the value of the authorizedUserAccountId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setAuthorizedUserAccountId(Long value) {
    this.authorizedUserAccountId = value;
  }

  /**
   * Gets the value of the created property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getCreated() {
    // Returns the calendar object held by this instance, not a copy, so changing it changes this
    // profile.
    return created;
  }

  /**
   * Sets the value of the created property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setCreated(XMLGregorianCalendar value) {
    // Keeps the passed calendar itself, so later changes by the caller alter what is marshalled.
    this.created = value;
  }

  /**
   * Gets the value of the email property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getEmail() {
    // email, faxNumber, phoneNumber and webAddress are plain strings with no format checks in this
    // class. An empty element yields an empty string.
    return email;
  }

  /**
   * Sets the value of the email property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setEmail(String value) {
    this.email = value;
  }

  /**
   * Gets the value of the faxNumber property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getFaxNumber() {
    return faxNumber;
  }

  /**
   * Sets the value of the faxNumber property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setFaxNumber(String value) {
    this.faxNumber = value;
  }

  /**
   * Gets the value of the from property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getFrom() {
    return from;
  }

  /**
   * Sets the value of the from property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setFrom(XMLGregorianCalendar value) {
    this.from = value;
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
    // Null when absent. Unboxing before a null check throws NullPointerException.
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
   * Gets the value of the modified property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getModified() {
    return modified;
  }

  /**
   * Sets the value of the modified property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setModified(XMLGregorianCalendar value) {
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
   * Gets the value of the phoneNumber property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Sets the value of the phoneNumber property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPhoneNumber(String value) {
    this.phoneNumber = value;
  }

  /**
   * Gets the value of the postalAddress property.
   * 
   * @return
   *     possible object is
   *     {@link AddressTO }
   *     
   */
  public AddressTO getPostalAddress() {
    // Null when no postalAddress element was sent, even if address is present.
    return postalAddress;
  }

  /**
   * Sets the value of the postalAddress property.
   * 
   * @param value
   *     allowed object is
   *     {@link AddressTO }
   *     
   */
  public void setPostalAddress(AddressTO value) {
    // Stores the given AddressTO by reference. Passing the same object to setAddress makes both
    // elements share it.
    this.postalAddress = value;
  }

  /**
   * Gets the value of the servicePkId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getServicePkId() {
    return servicePkId;
  }

  /**
   * Sets the value of the servicePkId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setServicePkId(Long value) {
    this.servicePkId = value;
  }

  /**
   * Gets the value of the webAddress property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getWebAddress() {
    return webAddress;
  }

  /**
   * Sets the value of the webAddress property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setWebAddress(String value) {
    this.webAddress = value;
  }

}
