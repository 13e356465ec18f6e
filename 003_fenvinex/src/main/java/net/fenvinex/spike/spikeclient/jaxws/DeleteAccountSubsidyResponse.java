/*
 * Maps the deleteAccountSubsidyResponse XML type to a JAXB class with no state.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access finds no members, so an instance holds nothing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAccountSubsidyResponse")
public class DeleteAccountSubsidyResponse {


}
