package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for employeeAttendanceTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="employeeAttendanceTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsIsAdditionalEducator" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccmsIsCasePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsIsPaymentTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsIsServiceProvisionId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsSessionClassId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccsIsAdditionalEducator" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccsIsCasePkId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsIsPaymentTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsIsServiceProvisionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dateTimeIn" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dateTimeOut" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "employeeAttendanceTO", propOrder = {
    "administrationUnitId",
    "ccmsIsAdditionalEducator",
    "ccmsIsCasePkId",
    "ccmsIsPaymentTypeId",
    "ccmsIsServiceProvisionId",
    "ccmsSessionClassId",
    "ccsIsAdditionalEducator",
    "ccsIsCasePkId",
    "ccsIsPaymentTypeId",
    "ccsIsServiceProvisionId",
    "dateTimeIn",
    "dateTimeOut",
    "id",
    "personId"
})
public class EmployeeAttendanceTO {

    // JAXB binds these fields directly, so setter logic is bypassed on unmarshal. Every field must
    // stay listed in propOrder, in the order the elements appear in the XML.
    protected Long administrationUnitId;
    protected Boolean ccmsIsAdditionalEducator;
    // The ccms* ids are xs:long and held as Long, while the ccs* counterparts below are xs:string
    // and held as String. They are not interchangeable. Converting a ccs* value to a number needs
    // explicit parsing, which throws NumberFormatException on non-numeric text.
    protected Long ccmsIsCasePkId;
    protected Long ccmsIsPaymentTypeId;
    protected Long ccmsIsServiceProvisionId;
    protected Long ccmsSessionClassId;
    // Nullable Boolean: null means the element was absent, not false.
    protected Boolean ccsIsAdditionalEducator;
    // A String id: an empty string is sent as an empty element, while null omits the element
    // altogether.
    protected String ccsIsCasePkId;
    protected String ccsIsPaymentTypeId;
    protected String ccsIsServiceProvisionId;
    // dateTimeIn and dateTimeOut are set independently. Nothing checks that either is present or
    // that dateTimeOut comes after dateTimeIn, so code computing a duration must handle null and
    // negative results.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeIn;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeOut;
    // Long ids: compare with equals(), since == on Long compares identity and only matches
    // reliably for small cached values.
    protected Long id;
    protected Long personId;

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
     * Gets the value of the ccmsIsAdditionalEducator property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcmsIsAdditionalEducator() {
        // May return null. Unboxing it in a condition throws NullPointerException.
        return ccmsIsAdditionalEducator;
    }

    /**
     * Sets the value of the ccmsIsAdditionalEducator property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcmsIsAdditionalEducator(Boolean value) {
        this.ccmsIsAdditionalEducator = value;
    }

    /**
     * Gets the value of the ccmsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsCasePkId() {
        return ccmsIsCasePkId;
    }

    /**
     * Sets the value of the ccmsIsCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsCasePkId(Long value) {
        this.ccmsIsCasePkId = value;
    }

    /**
     * Gets the value of the ccmsIsPaymentTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsPaymentTypeId() {
        return ccmsIsPaymentTypeId;
    }

    /**
     * Sets the value of the ccmsIsPaymentTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsPaymentTypeId(Long value) {
        this.ccmsIsPaymentTypeId = value;
    }

    /**
     * Gets the value of the ccmsIsServiceProvisionId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsServiceProvisionId() {
        return ccmsIsServiceProvisionId;
    }

    /**
     * Sets the value of the ccmsIsServiceProvisionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsServiceProvisionId(Long value) {
        this.ccmsIsServiceProvisionId = value;
    }

    /**
     * Gets the value of the ccmsSessionClassId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsSessionClassId() {
        return ccmsSessionClassId;
    }

    /**
     * Sets the value of the ccmsSessionClassId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsSessionClassId(Long value) {
        this.ccmsSessionClassId = value;
    }

    /**
     * Gets the value of the ccsIsAdditionalEducator property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsIsAdditionalEducator() {
        return ccsIsAdditionalEducator;
    }

    /**
     * Sets the value of the ccsIsAdditionalEducator property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsIsAdditionalEducator(Boolean value) {
        this.ccsIsAdditionalEducator = value;
    }

    /**
     * Gets the value of the ccsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsIsCasePkId() {
        return ccsIsCasePkId;
    }

    /**
     * Sets the value of the ccsIsCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsIsCasePkId(String value) {
        this.ccsIsCasePkId = value;
    }

    /**
     * Gets the value of the ccsIsPaymentTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsIsPaymentTypeId() {
        return ccsIsPaymentTypeId;
    }

    /**
     * Sets the value of the ccsIsPaymentTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsIsPaymentTypeId(String value) {
        this.ccsIsPaymentTypeId = value;
    }

    /**
     * Gets the value of the ccsIsServiceProvisionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsIsServiceProvisionId() {
        return ccsIsServiceProvisionId;
    }

    /**
     * Sets the value of the ccsIsServiceProvisionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsIsServiceProvisionId(String value) {
        this.ccsIsServiceProvisionId = value;
    }

    /**
     * Gets the value of the dateTimeIn property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeIn() {
        return dateTimeIn;
    }

    /**
     * Sets the value of the dateTimeIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTimeIn(XMLGregorianCalendar value) {
        // Keeps the caller's mutable calendar by reference, so clone it if the caller keeps
        // changing it.
        this.dateTimeIn = value;
    }

    /**
     * Gets the value of the dateTimeOut property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeOut() {
        return dateTimeOut;
    }

    /**
     * Sets the value of the dateTimeOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTimeOut(XMLGregorianCalendar value) {
        this.dateTimeOut = value;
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

}
