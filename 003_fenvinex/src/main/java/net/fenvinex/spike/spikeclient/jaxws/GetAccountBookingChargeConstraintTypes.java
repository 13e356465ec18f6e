/*
 * JAXB binding for a getAccountBookingChargeConstraintTypes request that takes no arguments, so it
 * marshals to an element with no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBookingChargeConstraintTypes")
public class GetAccountBookingChargeConstraintTypes {

}
