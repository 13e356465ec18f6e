package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for childTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="affectionateName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="comments" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="crn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dateOfBirth" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="disabilityEffectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="disabilityRecorded" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="displayBirthdayNotice" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="female" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="firstNames" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="gender" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="inStateCareRecorded" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="indigenousStatusRecorded" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="isAboriginal" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="isInStateCare" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="isTorresStraitIslander" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="lastName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="medicallyAtRisk" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="organisationId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="specialNeedsEffectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="specialNeedsRecorded" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childTO", propOrder = {
    "affectionateName",
    "comments",
    "crn",
    "dateOfBirth",
    "disabilityEffectiveFromDateTime",
    "disabilityRecorded",
    "displayBirthdayNotice",
    "female",
    "firstNames",
    "gender",
    "id",
    "inStateCareRecorded",
    "indigenousStatusRecorded",
    "isAboriginal",
    "isInStateCare",
    "isTorresStraitIslander",
    "lastName",
    "medicallyAtRisk",
    "organisationId",
    "specialNeedsEffectiveFromDateTime",
    "specialNeedsRecorded"
})
public class ChildTO {

    // FIELD access binds all twenty-one fields directly, and each element name is taken from its
    // field name. Keep the fields and propOrder in step: a field missing from propOrder makes JAXB
    // context creation fail, and wire order follows propOrder.
    protected String affectionateName;
    protected String comments;
    // Plain string, with no format or check-digit validation applied here.
    protected String crn;
    // Mapped as xs:dateTime, not xs:date, so a date of birth arrives with a time part and possibly
    // a timezone. Compare the year, month and day fields rather than instants when only the day
    // matters.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfBirth;
    // Stored separately from disabilityRecorded. The class does not derive either one from the
    // other.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar disabilityEffectiveFromDateTime;
    protected Boolean disabilityRecorded;
    protected Boolean displayBirthdayNotice;
    // female and gender are two independent elements. Nothing here keeps them consistent, and
    // either one may be null.
    protected Boolean female;
    protected String firstNames;
    protected String gender;
    protected Long id;
    // The *Recorded flags and the value flags that follow are separate elements. Setting one never
    // changes another.
    protected Boolean inStateCareRecorded;
    protected Boolean indigenousStatusRecorded;
    // Field names starting with "is" give getters such as isIsAboriginal and setters such as
    // setIsAboriginal. The element stays "isAboriginal" because it comes from the field; renaming
    // the field to drop the prefix would change the wire name.
    protected Boolean isAboriginal;
    // isAboriginal and isTorresStraitIslander are independent flags. Both may be true, and nothing
    // here enforces exclusivity.
    protected Boolean isInStateCare;
    protected Boolean isTorresStraitIslander;
    protected String lastName;
    // Null when the element was absent. Null is not the same as false, so test it with
    // Boolean.TRUE.equals(...).
    protected Boolean medicallyAtRisk;
    // Null when the element was absent; unboxing it then throws a NullPointerException.
    protected Long organisationId;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar specialNeedsEffectiveFromDateTime;
    protected Boolean specialNeedsRecorded;

    /**
     * Gets the value of the affectionateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAffectionateName() {
        return affectionateName;
    }

    /**
     * Sets the value of the affectionateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAffectionateName(String value) {
        this.affectionateName = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        this.comments = value;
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
     * Gets the value of the dateOfBirth property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfBirth() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes made by
        // the caller alter this object.
        return dateOfBirth;
    }

    /**
     * Sets the value of the dateOfBirth property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfBirth(XMLGregorianCalendar value) {
        // Stores the reference passed in, without copying it. Later changes to that calendar show
        // up here.
        this.dateOfBirth = value;
    }

    /**
     * Gets the value of the disabilityEffectiveFromDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDisabilityEffectiveFromDateTime() {
        return disabilityEffectiveFromDateTime;
    }

    /**
     * Sets the value of the disabilityEffectiveFromDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDisabilityEffectiveFromDateTime(XMLGregorianCalendar value) {
        this.disabilityEffectiveFromDateTime = value;
    }

    /**
     * Gets the value of the disabilityRecorded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDisabilityRecorded() {
        return disabilityRecorded;
    }

    /**
     * Sets the value of the disabilityRecorded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisabilityRecorded(Boolean value) {
        this.disabilityRecorded = value;
    }

    /**
     * Gets the value of the displayBirthdayNotice property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDisplayBirthdayNotice() {
        return displayBirthdayNotice;
    }

    /**
     * Sets the value of the displayBirthdayNotice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisplayBirthdayNotice(Boolean value) {
        this.displayBirthdayNotice = value;
    }

    /**
     * Gets the value of the female property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFemale() {
        return female;
    }

    /**
     * Sets the value of the female property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFemale(Boolean value) {
        this.female = value;
    }

    /**
     * Gets the value of the firstNames property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstNames() {
        return firstNames;
    }

    /**
     * Sets the value of the firstNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstNames(String value) {
        this.firstNames = value;
    }

    /**
     * Gets the value of the gender property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGender() {
        // Free text, with no allowed set of values enforced here.
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGender(String value) {
        this.gender = value;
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
     * Gets the value of the inStateCareRecorded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isInStateCareRecorded() {
        return inStateCareRecorded;
    }

    /**
     * Sets the value of the inStateCareRecorded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInStateCareRecorded(Boolean value) {
        this.inStateCareRecorded = value;
    }

    /**
     * Gets the value of the indigenousStatusRecorded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIndigenousStatusRecorded() {
        return indigenousStatusRecorded;
    }

    /**
     * Sets the value of the indigenousStatusRecorded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIndigenousStatusRecorded(Boolean value) {
        this.indigenousStatusRecorded = value;
    }

    /**
     * Gets the value of the isAboriginal property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsAboriginal() {
        // The doubled prefix comes from the field name isAboriginal. Returning Boolean means
        // JavaBeans introspection may not treat this as a readable property.
        return isAboriginal;
    }

    /**
     * Sets the value of the isAboriginal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsAboriginal(Boolean value) {
        this.isAboriginal = value;
    }

    /**
     * Gets the value of the isInStateCare property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsInStateCare() {
        return isInStateCare;
    }

    /**
     * Sets the value of the isInStateCare property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsInStateCare(Boolean value) {
        this.isInStateCare = value;
    }

    /**
     * Gets the value of the isTorresStraitIslander property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsTorresStraitIslander() {
        return isTorresStraitIslander;
    }

    /**
     * Sets the value of the isTorresStraitIslander property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsTorresStraitIslander(Boolean value) {
        this.isTorresStraitIslander = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the medicallyAtRisk property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMedicallyAtRisk() {
        // Null when absent. Unboxing it in a condition throws a NullPointerException.
        return medicallyAtRisk;
    }

    /**
     * Sets the value of the medicallyAtRisk property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMedicallyAtRisk(Boolean value) {
        this.medicallyAtRisk = value;
    }

    /**
     * Gets the value of the organisationId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOrganisationId() {
        return organisationId;
    }

    /**
     * Sets the value of the organisationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOrganisationId(Long value) {
        this.organisationId = value;
    }

    /**
     * Gets the value of the specialNeedsEffectiveFromDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSpecialNeedsEffectiveFromDateTime() {
        return specialNeedsEffectiveFromDateTime;
    }

    /**
     * Sets the value of the specialNeedsEffectiveFromDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSpecialNeedsEffectiveFromDateTime(XMLGregorianCalendar value) {
        this.specialNeedsEffectiveFromDateTime = value;
    }

    /**
     * Gets the value of the specialNeedsRecorded property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSpecialNeedsRecorded() {
        return specialNeedsRecorded;
    }

    /**
     * Sets the value of the specialNeedsRecorded property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSpecialNeedsRecorded(Boolean value) {
        this.specialNeedsRecorded = value;
    }

}
