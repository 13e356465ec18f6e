/*
 * Request for getFinancialAccountsList that has no fields, so its XML element carries no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountsList")
public class GetFinancialAccountsList {


}
