/*
 * An empty response type: a successful postDebtorsLedgerOffsets call returns an element with no
 * content, so there is nothing to read from it.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postDebtorsLedgerOffsetsResponse")
public class PostDebtorsLedgerOffsetsResponse {

}
