/*
 * Binds the deleteAccountResponse XML type to an empty JAXB class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No fields exist, so the element carries no values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAccountResponse")
public class DeleteAccountResponse {


}
