/*
 * Holds no state; JAXB maps instances to the deleteEmployeeRegistrationResponse type, which has no
 * child elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeRegistrationResponse")
public class DeleteEmployeeRegistrationResponse {

}
