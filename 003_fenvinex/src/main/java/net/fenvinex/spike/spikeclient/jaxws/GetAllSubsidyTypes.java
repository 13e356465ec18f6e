/*
 * JAXB-bound request wrapper with no fields, so a getAllSubsidyTypes call sends an empty element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllSubsidyTypes")
public class GetAllSubsidyTypes {


}
