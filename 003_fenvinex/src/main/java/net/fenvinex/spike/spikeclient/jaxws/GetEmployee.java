/*
 * Maps getEmployee, whose only element personId is a boxed Long bound through the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployee", propOrder = { "personId" })
public class GetEmployee {

	// Boxed, so an unset id stays null and is omitted when marshalling.
	protected Long personId;

	public Long getPersonId() {
		return personId;
	}

	public void setPersonId(Long personId) {
		this.personId = personId;
	}
}
