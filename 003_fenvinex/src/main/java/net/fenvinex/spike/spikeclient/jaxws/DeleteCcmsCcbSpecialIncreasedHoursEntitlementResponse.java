/*
 * Maps the deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse XML type to an empty JAXB class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access has nothing to bind, so an instance has no state.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse")
public class DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse {


}
