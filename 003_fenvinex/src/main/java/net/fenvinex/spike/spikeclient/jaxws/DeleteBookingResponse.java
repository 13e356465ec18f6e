/*
 * Maps the deleteBookingResponse XML type to an empty JAXB class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds no members, so instances are interchangeable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteBookingResponse")
public class DeleteBookingResponse {


}
