/*
 * Maps to XML type getImmunisationSchedulesList; it declares no fields, so marshalling emits no
 * child elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getImmunisationSchedulesList")
public class GetImmunisationSchedulesList {
}
