/*
 * Maps the getCorrespondenceNotifyMethods XML type, which has no fields and so sends an empty
 * element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCorrespondenceNotifyMethods")
public class GetCorrespondenceNotifyMethods {
}
