/*
 * Request for getFinancialCostCentresList taking no parameters; it marshals to an empty element of
 * that type name.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialCostCentresList")
public class GetFinancialCostCentresList {


}
