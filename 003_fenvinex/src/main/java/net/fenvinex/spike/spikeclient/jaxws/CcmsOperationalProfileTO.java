package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ccmsOperationalProfileTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsOperationalProfileTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authorizedUserAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="from" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="operationalProfileStatusPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="operationalProfileStatusReasonPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="secondsPerWeek" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="weeksPerYear" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsOperationalProfileTO", propOrder = {
    "authorizedUserAccountId",
    "ccbApprovalPkId",
    "created",
    "from",
    "id",
    "modified",
    "operationalProfileStatusPkId",
    "operationalProfileStatusReasonPkId",
    "secondsPerWeek",
    "weeksPerYear"
})
public class CcmsOperationalProfileTO {

    // Field-bound and all optional. Each null field is left out of the XML and reads back as null,
    // not zero. Accessor code does not run during marshalling, and field names must stay in step
    // with propOrder.
    protected Long authorizedUserAccountId;
    protected Long ccbApprovalPkId;
    // created, from and modified are xs:dateTime. Unset calendar parts such as timezone are
    // omitted from the text, so a value without an offset is sent without one.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    protected Long id;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    // Status and reason are linked by id only. Nothing here checks that a reason is set when a
    // status is, or the reverse.
    protected Long operationalProfileStatusPkId;
    protected Long operationalProfileStatusReasonPkId;
    // secondsPerWeek and weeksPerYear are independent values, and nothing here limits them, so
    // zero or negative numbers are sent as given. If the name holds, a 40-hour week is stored as
    // 40 × 3600 = 144000.
    protected Long secondsPerWeek;
    // Null when absent, not zero; unboxing without a check throws NullPointerException.
    protected Long weeksPerYear;

    /**
     * Gets the value of the authorizedUserAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAuthorizedUserAccountId() {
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
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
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
        // Stores the caller's calendar itself. XMLGregorianCalendar is mutable, so later changes
        // made through that reference alter this profile too.
        this.created = value;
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
        // Same shared-reference rule as setCreated. Nothing compares from with created or
        // modified.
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
        // Compare ids with equals; == on two Long objects compares references and is not reliable
        // for value equality.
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
     * Gets the value of the operationalProfileStatusPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOperationalProfileStatusPkId() {
        return operationalProfileStatusPkId;
    }

    /**
     * Sets the value of the operationalProfileStatusPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOperationalProfileStatusPkId(Long value) {
        this.operationalProfileStatusPkId = value;
    }

    /**
     * Gets the value of the operationalProfileStatusReasonPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOperationalProfileStatusReasonPkId() {
        return operationalProfileStatusReasonPkId;
    }

    /**
     * Sets the value of the operationalProfileStatusReasonPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOperationalProfileStatusReasonPkId(Long value) {
        this.operationalProfileStatusReasonPkId = value;
    }

    /**
     * Gets the value of the secondsPerWeek property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSecondsPerWeek() {
        // Null when absent, not zero; unboxing without a check throws NullPointerException.
        return secondsPerWeek;
    }

    /**
     * Sets the value of the secondsPerWeek property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSecondsPerWeek(Long value) {
        this.secondsPerWeek = value;
    }

    /**
     * Gets the value of the weeksPerYear property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWeeksPerYear() {
        return weeksPerYear;
    }

    /**
     * Sets the value of the weeksPerYear property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWeeksPerYear(Long value) {
        this.weeksPerYear = value;
    }

}
