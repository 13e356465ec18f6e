/*
 * Maps to XML type getHealthConditionsList; with no fields declared, marshalling yields an empty
 * element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHealthConditionsList")
public class GetHealthConditionsList {
}
