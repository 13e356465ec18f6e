/*
 * Binds the deleteBookingsResponse XML type to a JAXB class with no state.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Nothing is bound, since the class declares no fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteBookingsResponse")
public class DeleteBookingsResponse {


}
