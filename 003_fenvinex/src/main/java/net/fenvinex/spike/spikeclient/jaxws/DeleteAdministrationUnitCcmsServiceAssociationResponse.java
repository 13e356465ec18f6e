/*
 * Binds the deleteAdministrationUnitCcmsServiceAssociationResponse XML type to an empty JAXB
 * class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields to bind, an unmarshalled instance has no state to read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAdministrationUnitCcmsServiceAssociationResponse")
public class DeleteAdministrationUnitCcmsServiceAssociationResponse {


}
