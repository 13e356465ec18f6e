/*
 * Binds the XML type createCcbApprovalGroupAssociationResponse, which has no fields, so
 * marshalling always gives an empty element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcbApprovalGroupAssociationResponse")
public class CreateCcbApprovalGroupAssociationResponse {

}
