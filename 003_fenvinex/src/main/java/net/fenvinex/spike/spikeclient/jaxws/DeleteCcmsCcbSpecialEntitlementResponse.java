/*
 * Binds the deleteCcmsCcbSpecialEntitlementResponse XML type to a JAXB class that carries no data.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields, the element has no bound content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsCcbSpecialEntitlementResponse")
public class DeleteCcmsCcbSpecialEntitlementResponse {


}
