package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsCcbSpecialIncreasedHoursEntitlementTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsCcbSpecialIncreasedHoursEntitlementTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "ccmsCcbSpecialIncreasedHoursEntitlementTO", propOrder = {
		"childId", "effectiveFromDateTime", "effectiveToDateTime", "id",
		"personId", "reasonCodeId" })
public class CcmsCcbSpecialIncreasedHoursEntitlementTO {

	// Field access means JAXB reads and writes these fields directly and takes each element name
	// from the field name, so renaming a field changes the wire format. The names must match
	// propOrder exactly, which also sets their order in the output.
	protected Long childId;
	// Declares the element as xs:dateTime rather than the default XMLGregorianCalendar mapping.
	// The from and to values are kept as given, without an ordering check.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveFromDateTime;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveToDateTime;
	protected Long id;
	protected Long personId;
	// Unlike CcmsCcbSpecialEntitlementTO, this type has no free-text reason element, only the code
	// id.
	protected Long reasonCodeId;

	/**
	 * Gets the value of the childId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getChildId() {
		// Null whenever the optional element was absent; check before unboxing to long.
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
	 * Gets the value of the reasonCodeId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getReasonCodeId() {
		// Setters store any value, including null, which drops the element from the next
		// marshalled output.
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
