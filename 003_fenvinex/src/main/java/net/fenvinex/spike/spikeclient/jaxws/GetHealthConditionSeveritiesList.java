/*
 * Binds the XML type getHealthConditionSeveritiesList; having no fields, each instance marshals to
 * an element without children.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHealthConditionSeveritiesList")
public class GetHealthConditionSeveritiesList {
}
