/*
 * Maps the getEmployeeCcsIsCases XML type onto five nullable fields that JAXB binds directly, with
 * the same fields as GetEmployeeCcmsIsCases under a different type name. propOrder fixes the
 * element sequence as personId, administrationUnitId, from, to and additionalEducator. The
 * accessors only store and return values, with no check on the dates.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeCcsIsCases", propOrder = { "personId", "administrationUnitId", "from", "to", "additionalEducator" })
public class GetEmployeeCcsIsCases {

	protected Long personId;
	protected Long administrationUnitId;
	// Declared as xs:dateTime in the schema, as is to below.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar from;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar to;
	// Boxed, so it stays null when unset, and JAXB then writes no element rather than false.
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

	// Returns a boxed Boolean under an is name, so it returns null when unset. Unboxing that into
	// a boolean throws NullPointerException.
	public Boolean isAdditionalEducator() {
		return additionalEducator;
	}

	public void setAdditionalEducator(Boolean additionalEducator) {
		this.additionalEducator = additionalEducator;
	}
}
