/*
 * Maps the deleteAccountBookingChargeConstraintResponse XML type to a JAXB class that holds no
 * data.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no fields, nothing inside the element is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAccountBookingChargeConstraintResponse")
public class DeleteAccountBookingChargeConstraintResponse {


}
