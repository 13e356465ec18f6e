/*
 * Maps getEmployeeAttendancesResponse onto a list of EmployeeAttendanceTO, which JAXB fills
 * through the field from the repeated return elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEmployeeAttendancesResponse", propOrder = { "_return" })
public class GetEmployeeAttendancesResponse {

	@XmlElement(name = "return")
	protected List<EmployeeAttendanceTO> _return;

	// Creates the list lazily, so the method never returns null. Callers change the returned list
	// itself, since there is no setter.
	public List<EmployeeAttendanceTO> getReturn() {
		if (_return == null) {
			_return = new ArrayList<EmployeeAttendanceTO>();
		}
		return this._return;
	}
}
