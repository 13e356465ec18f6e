/*
 * JAXB binding for an empty finalizeEftTransactionsResponse element; it has no fields, so it
 * marshals to an element with no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "finalizeEftTransactionsResponse")
public class FinalizeEftTransactionsResponse {

}
