/*
 * No fields are declared, so JAXB marshals an instance as an element with no children.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteGroupPreferredUtilisationResponse")
public class DeleteGroupPreferredUtilisationResponse {

}
