/*
 * Parameterless request for getFinancialAccountTypeList; it marshals to an element with no
 * children.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountTypeList")
public class GetFinancialAccountTypeList {


}
