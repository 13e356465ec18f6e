/*
 * Declares no fields, so JAXB binds it to the named schema type with empty content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEmployeeQualificationResponse")
public class DeleteEmployeeQualificationResponse {

}
