package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsFeeSetTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsFeeSetTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="additionalComments" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="additionalLevy" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="authorizedUserAccountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsProcessed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ccmsProcessedCount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="contactPersonId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="doe" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="feeEducationProgramPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="feeIncursionExcursionPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="feeTransportServicePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="levyAmount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="modified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="phone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="website" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsFeeSetTO", propOrder = { "additionalComments",
    "additionalLevy", "authorizedUserAccountId", "ccbApprovalPkId",
    "ccmsProcessed", "ccmsProcessedCount", "contactPersonId", "created", "doe",
    "email", "feeEducationProgramPkId", "feeIncursionExcursionPkId",
    "feeTransportServicePkId", "id", "levyAmount", "modified", "phone",
    "website" })
public class CcmsFeeSetTO {

	// Field access binds all eighteen fields directly, so the accessors below are bypassed on
	// marshal and unmarshal. Each field name is its XML element name, and propOrder must list
	// every one in this order; a field added or renamed without matching propOrder stops JAXB from
	// building a context.
	protected String additionalComments;
	// Boolean wrappers give three states: true, false, or null when the element was absent. The
	// is-prefixed getters return the wrapper, so unboxing a missing value throws
	// NullPointerException.
	protected Boolean additionalLevy;
	protected Long authorizedUserAccountId;
	protected Long ccbApprovalPkId;
	// ccmsProcessed and ccmsProcessedCount are separate fields. Nothing here keeps them
	// consistent, so a true flag with a zero or null count is stored as given.
	protected Boolean ccmsProcessed;
	// Integer mirrors xs:int, so the count is limited to 2147483647; unlike the Long ids, it
	// cannot hold a 64-bit value.
	protected Integer ccmsProcessedCount;
	protected Long contactPersonId;
	// created, doe and modified are declared as xs:dateTime instead of the default
	// XMLGregorianCalendar mapping. No ordering among them is checked, so modified may be set
	// earlier than created.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar created;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar doe;
	// email, phone and website are free strings. No format is checked here, and a null value is
	// omitted from the output rather than written empty.
	protected String email;
	// These PkId fields carry bare ids; no nested objects are held in this type.
	protected Long feeEducationProgramPkId;
	protected Long feeIncursionExcursionPkId;
	protected Long feeTransportServicePkId;
	// id may be null after unmarshalling if the element was absent; check before unboxing.
	protected Long id;
	// levyAmount is an Integer mirroring xs:int and is independent of additionalLevy. A levy
	// amount may be set while the flag is false or null.
	protected Integer levyAmount;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar modified;
	protected String phone;
	protected String website;

	/**
	 * Gets the value of the additionalComments property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAdditionalComments() {
		return additionalComments;
	}

	/**
	 * Sets the value of the additionalComments property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setAdditionalComments(String value) {
		this.additionalComments = value;
	}

	/**
	 * Gets the value of the additionalLevy property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isAdditionalLevy() {
		// Returns null when additionalLevy was absent; test with Boolean.TRUE.equals(...) rather
		// than unboxing.
		return additionalLevy;
	}

	/**
	 * Sets the value of the additionalLevy property.
	 * 
	 * @param value
	 *          allowed object is {@link Boolean }
	 * 
	 */
	public void setAdditionalLevy(Boolean value) {
		this.additionalLevy = value;
	}

	/**
	 * Gets the value of the authorizedUserAccountId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getAuthorizedUserAccountId() {
		return authorizedUserAccountId;
	}

	/**
	 * Sets the value of the authorizedUserAccountId property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setAuthorizedUserAccountId(Long value) {
		this.authorizedUserAccountId = value;
	}

	/**
	 * Gets the value of the ccbApprovalPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getCcbApprovalPkId() {
		return ccbApprovalPkId;
	}

	/**
	 * Sets the value of the ccbApprovalPkId property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setCcbApprovalPkId(Long value) {
		this.ccbApprovalPkId = value;
	}

	/**
	 * Gets the value of the ccmsProcessed property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isCcmsProcessed() {
		return ccmsProcessed;
	}

	/**
	 * Sets the value of the ccmsProcessed property.
	 * 
	 * @param value
	 *          allowed object is {@link Boolean }
	 * 
	 */
	public void setCcmsProcessed(Boolean value) {
		this.ccmsProcessed = value;
	}

	/**
	 * Gets the value of the ccmsProcessedCount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCcmsProcessedCount() {
		// Null when the count was absent; assign to an int only after a null check.
		return ccmsProcessedCount;
	}

	/**
	 * Sets the value of the ccmsProcessedCount property.
	 * 
	 * @param value
	 *          allowed object is {@link Integer }
	 * 
	 */
	public void setCcmsProcessedCount(Integer value) {
		this.ccmsProcessedCount = value;
	}

	/**
	 * Gets the value of the contactPersonId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getContactPersonId() {
		return contactPersonId;
	}

	/**
	 * Sets the value of the contactPersonId property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setContactPersonId(Long value) {
		this.contactPersonId = value;
	}

	/**
	 * Gets the value of the created property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getCreated() {
		return created;
	}

	/**
	 * Sets the value of the created property.
	 * 
	 * @param value
	 *          allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setCreated(XMLGregorianCalendar value) {
		// The setter keeps the caller's calendar object, not a copy. Since XMLGregorianCalendar is
		// mutable, later changes to it show up here.
		this.created = value;
	}

	/**
	 * Gets the value of the doe property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDoe() {
		return doe;
	}

	/**
	 * Sets the value of the doe property.
	 * 
	 * @param value
	 *          allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDoe(XMLGregorianCalendar value) {
		this.doe = value;
	}

	/**
	 * Gets the value of the email property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Sets the value of the email property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setEmail(String value) {
		this.email = value;
	}

	/**
	 * Gets the value of the feeEducationProgramPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeeEducationProgramPkId() {
		return feeEducationProgramPkId;
	}

	/**
	 * Sets the value of the feeEducationProgramPkId property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setFeeEducationProgramPkId(Long value) {
		this.feeEducationProgramPkId = value;
	}

	/**
	 * Gets the value of the feeIncursionExcursionPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeeIncursionExcursionPkId() {
		return feeIncursionExcursionPkId;
	}

	/**
	 * Sets the value of the feeIncursionExcursionPkId property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setFeeIncursionExcursionPkId(Long value) {
		this.feeIncursionExcursionPkId = value;
	}

	/**
	 * Gets the value of the feeTransportServicePkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeeTransportServicePkId() {
		return feeTransportServicePkId;
	}

	/**
	 * Sets the value of the feeTransportServicePkId property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setFeeTransportServicePkId(Long value) {
		this.feeTransportServicePkId = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *          allowed object is {@link Long }
	 * 
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the levyAmount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getLevyAmount() {
		// Same as the count: null if absent, and limited to the xs:int range.
		return levyAmount;
	}

	/**
	 * Sets the value of the levyAmount property.
	 * 
	 * @param value
	 *          allowed object is {@link Integer }
	 * 
	 */
	public void setLevyAmount(Integer value) {
		this.levyAmount = value;
	}

	/**
	 * Gets the value of the modified property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getModified() {
		return modified;
	}

	/**
	 * Sets the value of the modified property.
	 * 
	 * @param value
	 *          allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setModified(XMLGregorianCalendar value) {
		this.modified = value;
	}

	/**
	 * Gets the value of the phone property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * Sets the value of the phone property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setPhone(String value) {
		this.phone = value;
	}

	/**
	 * Gets the value of the website property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWebsite() {
		return website;
	}

	/**
	 * Sets the value of the website property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setWebsite(String value) {
		this.website = value;
	}

}
