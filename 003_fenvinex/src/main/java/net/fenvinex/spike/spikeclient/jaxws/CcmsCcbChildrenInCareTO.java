package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsCcbChildrenInCareTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsCcbChildrenInCareTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childCount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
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
@XmlType(name = "ccmsCcbChildrenInCareTO", propOrder = { "childCount",
		"effectiveFromDateTime", "effectiveToDateTime", "id", "personId" })
public class CcmsCcbChildrenInCareTO {

	// Field access means JAXB reads and writes these fields directly, bypassing the accessors, and
	// each field name is also its XML element name. Every field must be listed in propOrder in
	// schema order; adding or renaming one without updating that list makes JAXB context creation
	// fail.
	protected Long childCount;
	// Declares the element as xs:dateTime instead of the default mapping for XMLGregorianCalendar.
	// Nothing here checks that the from value precedes the to value.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveFromDateTime;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveToDateTime;
	protected Long id;
	protected Long personId;

	/**
	 * Gets the value of the childCount property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getChildCount() {
		// Every element is optional, so this is null when childCount was absent; unboxing it
		// without a check throws NullPointerException.
		return childCount;
	}

	/**
	 * Sets the value of the childCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setChildCount(Long value) {
		this.childCount = value;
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

}
