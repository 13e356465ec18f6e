/*
 * Maps the getEmployeeAttendances XML type onto six nullable fields that JAXB binds directly.
 * propOrder fixes their element sequence as personId, from, to, rowOffset, rowLimit and
 * orderDateDesc, and reordering that list changes the XML produced. The accessors only store and
 * return values; none checks ranges or whether from precedes to.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeAttendances", propOrder = { "personId", "from", "to", "rowOffset", "rowLimit", "orderDateDesc" })
public class GetEmployeeAttendances {

	protected Long personId;
	// Declared as xs:dateTime in the generated schema. The same holds for to below.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar from;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar to;
	// Integer and Boolean are boxed, so any value left unset stays null and JAXB leaves its
	// element out instead of sending 0 or false.
	protected Integer rowOffset;
	protected Integer rowLimit;
	protected Boolean orderDateDesc;

	public Long getPersonId() {
		return personId;
	}

	public void setPersonId(Long personId) {
		this.personId = personId;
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

	public Integer getRowOffset() {
		return rowOffset;
	}

	public void setRowOffset(Integer rowOffset) {
		this.rowOffset = rowOffset;
	}

	public Integer getRowLimit() {
		return rowLimit;
	}

	public void setRowLimit(Integer rowLimit) {
		this.rowLimit = rowLimit;
	}

	// Uses the is prefix while returning a boxed Boolean, so it returns null when unset. Unboxing
	// that into a boolean throws NullPointerException.
	public Boolean isOrderDateDesc() {
		return orderDateDesc;
	}

	public void setOrderDateDesc(Boolean orderDateDesc) {
		this.orderDateDesc = orderDateDesc;
	}
}
