/*
 * Binds groupChangeCareProvidedResponse as a field-less XML type, so its element holds no return
 * value or other child content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupChangeCareProvidedResponse")
public class GroupChangeCareProvidedResponse {


}
