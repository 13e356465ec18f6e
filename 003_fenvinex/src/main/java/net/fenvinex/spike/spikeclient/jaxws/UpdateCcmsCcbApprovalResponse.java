/*
 * Binds the XML type updateCcmsCcbApprovalResponse to a class without fields, so its element
 * always marshals with no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsCcbApprovalResponse")
public class UpdateCcmsCcbApprovalResponse {

}
