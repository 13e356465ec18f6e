/*
 * Empty JAXB-bound class: it declares no fields, so its XML form carries no child elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeAttendanceResponse")
public class DeleteEmployeeAttendanceResponse {

}
