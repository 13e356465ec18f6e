package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ccmsCcbNominatedHoursTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsCcbNominatedHoursTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="nominatedHoursAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "ccmsCcbNominatedHoursTO", propOrder = { "ccbApprovalPkId",
		"childId", "effectiveFromDateTime", "effectiveToDateTime", "id",
		"nominatedHoursAmount", "personId" })
public class CcmsCcbNominatedHoursTO {

	// Field access binds these fields straight to XML, so any logic added to the setters is
	// skipped on unmarshal. Field names are the element names and must stay in step with
	// propOrder, which fixes the order they are written in.
	protected Long ccbApprovalPkId;
	protected Long childId;
	// Declares the element as xs:dateTime rather than the default XMLGregorianCalendar mapping.
	// The from and to values are stored as given, with no ordering check.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveFromDateTime;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar effectiveToDateTime;
	protected Long id;
	// Long mirrors xs:long, so values up to 2^63 - 1 survive a round trip. A null value means the
	// element is left out on output.
	protected Long nominatedHoursAmount;
	protected Long personId;

	/**
	 * Gets the value of the ccbApprovalPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getCcbApprovalPkId() {
		// May be null, as the element is optional; callers unboxing to long must check first.
		return ccbApprovalPkId;
	}

	/**
	 * Sets the value of the ccbApprovalPkId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setCcbApprovalPkId(Long value) {
		this.ccbApprovalPkId = value;
	}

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
	 * Gets the value of the nominatedHoursAmount property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getNominatedHoursAmount() {
		// No range is enforced here; zero and negative amounts are stored and sent unchanged.
		return nominatedHoursAmount;
	}

	/**
	 * Sets the value of the nominatedHoursAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setNominatedHoursAmount(Long value) {
		this.nominatedHoursAmount = value;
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
