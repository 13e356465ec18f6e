/*
 * JAXB binding for a getAbsenceTypesList request, which takes no arguments and so marshals to an
 * empty element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAbsenceTypesList")
public class GetAbsenceTypesList {

}
