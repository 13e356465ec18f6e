/*
 * Maps the getEftTransactionProcessors XML type, which declares no fields and carries no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftTransactionProcessors")
public class GetEftTransactionProcessors {
}
