package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for employeeRegistrationTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="employeeRegistrationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsPersonnelHomeCarerStatusPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsPersonnelPositionTypePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsPersonnelRelationshipPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsPersonnelRolePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsPersonId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="enrolmentDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="withdrawalDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "employeeRegistrationTO", propOrder = {
    "administrationUnitId",
    "ccmsPersonnelHomeCarerStatusPkId",
    "ccmsPersonnelPositionTypePkId",
    "ccmsPersonnelRelationshipPkId",
    "ccmsPersonnelRolePkId",
    "ccsPersonId",
    "enrolmentDate",
    "id",
    "personId",
    "title",
    "withdrawalDate"
})
public class EmployeeRegistrationTO {

    // Field access and propOrder apply as in the other transfer objects. A field must be listed in
    // propOrder under its exact name.
    protected Long administrationUnitId;
    // The four ccms*PkId fields are xs:long and held as Long, whereas ccsPersonId below is
    // xs:string. The two kinds cannot be copied between without conversion.
    protected Long ccmsPersonnelHomeCarerStatusPkId;
    protected Long ccmsPersonnelPositionTypePkId;
    protected Long ccmsPersonnelRelationshipPkId;
    protected Long ccmsPersonnelRolePkId;
    protected String ccsPersonId;
    // enrolmentDate and withdrawalDate are independent. Nothing here checks that withdrawalDate is
    // after enrolmentDate. A null withdrawalDate just omits the element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar enrolmentDate;
    // Compare Long ids with equals(), since == compares object identity.
    protected Long id;
    protected Long personId;
    protected String title;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar withdrawalDate;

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
     * Gets the value of the ccmsPersonnelHomeCarerStatusPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsPersonnelHomeCarerStatusPkId() {
        return ccmsPersonnelHomeCarerStatusPkId;
    }

    /**
     * Sets the value of the ccmsPersonnelHomeCarerStatusPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsPersonnelHomeCarerStatusPkId(Long value) {
        this.ccmsPersonnelHomeCarerStatusPkId = value;
    }

    /**
     * Gets the value of the ccmsPersonnelPositionTypePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsPersonnelPositionTypePkId() {
        return ccmsPersonnelPositionTypePkId;
    }

    /**
     * Sets the value of the ccmsPersonnelPositionTypePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsPersonnelPositionTypePkId(Long value) {
        this.ccmsPersonnelPositionTypePkId = value;
    }

    /**
     * Gets the value of the ccmsPersonnelRelationshipPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsPersonnelRelationshipPkId() {
        return ccmsPersonnelRelationshipPkId;
    }

    /**
     * Sets the value of the ccmsPersonnelRelationshipPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsPersonnelRelationshipPkId(Long value) {
        this.ccmsPersonnelRelationshipPkId = value;
    }

    /**
     * Gets the value of the ccmsPersonnelRolePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsPersonnelRolePkId() {
        return ccmsPersonnelRolePkId;
    }

    /**
     * Sets the value of the ccmsPersonnelRolePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsPersonnelRolePkId(Long value) {
        this.ccmsPersonnelRolePkId = value;
    }

    /**
     * Gets the value of the ccsPersonId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsPersonId() {
        return ccsPersonId;
    }

    /**
     * Sets the value of the ccsPersonId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsPersonId(String value) {
        this.ccsPersonId = value;
    }

    /**
     * Gets the value of the enrolmentDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEnrolmentDate() {
        return enrolmentDate;
    }

    /**
     * Sets the value of the enrolmentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEnrolmentDate(XMLGregorianCalendar value) {
        // Stores the mutable calendar by reference, so later edits by the caller show through
        // here.
        this.enrolmentDate = value;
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
     * Gets the value of the personId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPersonId() {
        return personId;
    }

    /**
     * Sets the value of the personId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPersonId(Long value) {
        this.personId = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the withdrawalDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getWithdrawalDate() {
        return withdrawalDate;
    }

    /**
     * Sets the value of the withdrawalDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setWithdrawalDate(XMLGregorianCalendar value) {
        this.withdrawalDate = value;
    }

}
