package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsCcbSpecialEntitlementTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsCcbSpecialEntitlementTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="reason" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reasonCodeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsCcbSpecialEntitlementTO", propOrder = { "childId",
		"effectiveFromDateTime", "effectiveToDateTime", "id", "personId",
		"reason", "reasonCodeId" })
public class CcmsCcbSpecialEntitlementTO {

	// Field access binds these fields directly, so the accessors are never called during
	// marshalling and each field name is the XML element name. Adding or renaming a field requires
	// the same change in propOrder, or JAXB refuses to build a context for the class.
	protected Long childId;
	// Declares xs:dateTime instead of the default mapping for XMLGregorianCalendar. Neither setter
	// checks that the from value comes before the to value.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveFromDateTime;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveToDateTime;
	protected Long id;
	protected Long personId;
	// A null reason is omitted from the output rather than written as an empty element. reason and
	// reasonCodeId are independent fields; nothing here requires one when the other is set.
	protected String reason;
	protected Long reasonCodeId;

	/**
	 * Gets the value of the childId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getChildId() {
		return childId;
	}

	/**
	 * Sets the value of the childId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setChildId(Long value) {
		this.childId = value;
	}

	/**
	 * Gets the value of the effectiveFromDateTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEffectiveFromDateTime() {
		return effectiveFromDateTime;
	}

	/**
	 * Sets the value of the effectiveFromDateTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEffectiveFromDateTime(XMLGregorianCalendar value) {
		this.effectiveFromDateTime = value;
	}

	/**
	 * Gets the value of the effectiveToDateTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEffectiveToDateTime() {
		return effectiveToDateTime;
	}

	/**
	 * Sets the value of the effectiveToDateTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEffectiveToDateTime(XMLGregorianCalendar value) {
		this.effectiveToDateTime = value;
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
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the personId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getPersonId() {
		return personId;
	}

	/**
	 * Sets the value of the personId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setPersonId(Long value) {
		this.personId = value;
	}

	/**
	 * Gets the value of the reason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReason() {
		// Null when the element was absent, since every element is optional.
		return reason;
	}

	/**
	 * Sets the value of the reason property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReason(String value) {
		this.reason = value;
	}

	/**
	 * Gets the value of the reasonCodeId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getReasonCodeId() {
		// Returns the wrapper, so unboxing a missing code to long throws NullPointerException.
		return reasonCodeId;
	}

	/**
	 * Sets the value of the reasonCodeId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setReasonCodeId(Long value) {
		this.reasonCodeId = value;
	}

}
