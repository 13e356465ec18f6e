package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsVacancyTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsVacancyTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="ageGroupValues" type="ccmsVacancyAgeGroupValueTO" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="availablePlaces" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="basisValues" type="ccmsVacancyBasisValueTO" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="date" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="operational" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="postcode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sessionTypeValues" type="ccmsVacancySessionTypeValueTO" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsVacancyTO", propOrder = {
    "administrationUnitId",
    "ageGroupValues",
    "availablePlaces",
    "basisValues",
    "ccbApprovalPkId",
    "date",
    "id",
    "operational",
    "postcode",
    "sessionTypeValues"
})
public class CcmsVacancyTO {

  // FIELD access binds fields directly, so the three list fields need no setters: unmarshalling
  // adds items straight into them. Each field name must stay in propOrder.
  protected Long administrationUnitId;
  // Because the element is nillable, a null item in this list is written as an empty element
  // marked xsi:nil="true" instead of being dropped. An empty list writes no ageGroupValues
  // elements at all. Example: items [a, null] give two ageGroupValues elements, the second one
  // nil.
  @XmlElement(nillable = true)
  protected List<CcmsVacancyAgeGroupValueTO> ageGroupValues;
  // availablePlaces is boxed, so an absent count stays null rather than 0.
  protected Long availablePlaces;
  @XmlElement(nillable = true)
  protected List<CcmsVacancyBasisValueTO> basisValues;
  // ccbApprovalPkId is a boxed long, and null means it was not sent.
  protected Long ccbApprovalPkId;
  // Written as xs:dateTime. Calendar fields left undefined, such as the timezone, are omitted from
  // the text.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar date;
  protected Long id;
  protected Boolean operational;
  protected String postcode;
  // Same nillable rule as ageGroupValues: null items become nil elements.
  @XmlElement(nillable = true)
  protected List<CcmsVacancySessionTypeValueTO> sessionTypeValues;

  /**
   * Gets the value of the administrationUnitId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getAdministrationUnitId() {
    return administrationUnitId;
  }

  /**
   * Sets the value of the administrationUnitId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setAdministrationUnitId(Long value) {
    this.administrationUnitId = value;
  }

  /**
   * Gets the value of the ageGroupValues property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the ageGroupValues property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getAgeGroupValues().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CcmsVacancyAgeGroupValueTO }
   * 
   * 
   */
  public List<CcmsVacancyAgeGroupValueTO> getAgeGroupValues() {
    // The list is created on first call, so this getter never returns null. The returned list is
    // the stored one, and edits to it are marshalled. Calling this on an instance with no items
    // creates an empty list, which still marshals to nothing.
    if (ageGroupValues == null) {
      ageGroupValues = new ArrayList<CcmsVacancyAgeGroupValueTO>();
    }
    return this.ageGroupValues;
  }

  /**
   * Gets the value of the availablePlaces property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getAvailablePlaces() {
    return availablePlaces;
  }

  /**
   * Sets the value of the availablePlaces property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setAvailablePlaces(Long value) {
    this.availablePlaces = value;
  }

  /**
   * Gets the value of the basisValues property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the basisValues property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getBasisValues().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CcmsVacancyBasisValueTO }
   * 
   * 
   */
  public List<CcmsVacancyBasisValueTO> getBasisValues() {
    // Same lazy creation as getAgeGroupValues, so it never returns null.
    if (basisValues == null) {
      basisValues = new ArrayList<CcmsVacancyBasisValueTO>();
    }
    return this.basisValues;
  }

  /**
   * Gets the value of the ccbApprovalPkId property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getCcbApprovalPkId() {
    return ccbApprovalPkId;
  }

  /**
   * Sets the value of the ccbApprovalPkId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setCcbApprovalPkId(Long value) {
    this.ccbApprovalPkId = value;
  }

  /**
   * Gets the value of the date property.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getDate() {
    // Returns the stored calendar itself, so changing it changes this vacancy.
    return date;
  }

  /**
   * Sets the value of the date property.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setDate(XMLGregorianCalendar value) {
    this.date = value;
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
    this.id = value;
  }

  /**
   * Gets the value of the operational property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isOperational() {
    // Null when the element is absent. Unboxing it directly throws NullPointerException.
    return operational;
  }

  /**
   * Sets the value of the operational property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setOperational(Boolean value) {
    this.operational = value;
  }

  /**
   * Gets the value of the postcode property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPostcode() {
    // postcode is free text. An empty element gives an empty string, and a missing one gives null.
    return postcode;
  }

  /**
   * Sets the value of the postcode property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPostcode(String value) {
    this.postcode = value;
  }

  /**
   * Gets the value of the sessionTypeValues property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the sessionTypeValues property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSessionTypeValues().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CcmsVacancySessionTypeValueTO }
   * 
   * 
   */
  public List<CcmsVacancySessionTypeValueTO> getSessionTypeValues() {
    // Same lazy creation as getAgeGroupValues, so it never returns null.
    if (sessionTypeValues == null) {
      sessionTypeValues = new ArrayList<CcmsVacancySessionTypeValueTO>();
    }
    return this.sessionTypeValues;
  }

}
