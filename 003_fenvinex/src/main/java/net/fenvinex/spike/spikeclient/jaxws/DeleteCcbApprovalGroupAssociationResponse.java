/*
 * Maps the deleteCcbApprovalGroupAssociationResponse XML type to a JAXB class holding no data.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no fields, no values are bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcbApprovalGroupAssociationResponse")
public class DeleteCcbApprovalGroupAssociationResponse {


}
