/*
 * Maps the getEmployeeCcmsIsCases XML type onto five nullable fields that JAXB reads and writes
 * directly. propOrder fixes the element sequence as personId, administrationUnitId, from, to and
 * additionalEducator, so a change to that list changes the XML. The accessors only store and
 * return values and do not validate the date range.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeCcmsIsCases", propOrder = { "personId", "administrationUnitId", "from", "to", "additionalEducator" })
public class GetEmployeeCcmsIsCases {

	protected Long personId;
	protected Long administrationUnitId;
	// Declared as xs:dateTime in the schema, like to below.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar from;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar to;
	// Boxed, so it can be null; JAXB then omits the element instead of sending false.
	protected Boolean additionalEducator;

	public Long getPersonId() {
		return personId;
	}

	public void setPersonId(Long personId) {
		this.personId = personId;
	}

	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public XMLGregorianCalendar getFrom() {
		return from;
	}

	public void setFrom(XMLGregorianCalendar from) {
		this.from = from;
	}

	public XMLGregorianCalendar getTo() {
		return to;
	}

	public void setTo(XMLGregorianCalendar to) {
		this.to = to;
	}

	// Returns a boxed Boolean despite the is prefix, so it returns null when unset. Unboxing that
	// into a boolean throws NullPointerException.
	public Boolean isAdditionalEducator() {
		return additionalEducator;
	}

	public void setAdditionalEducator(Boolean additionalEducator) {
		this.additionalEducator = additionalEducator;
	}
}
