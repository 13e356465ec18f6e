/*
 * Request for getGeneralLedgerAccountTypeList with no parameters, so the marshalled element has no
 * child elements.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGeneralLedgerAccountTypeList")
public class GetGeneralLedgerAccountTypeList {


}
