/*
 * Empty JAXB type: with no fields declared, field-based binding reads and writes nothing.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeResponse")
public class DeleteEmployeeResponse {

}
