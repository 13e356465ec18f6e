/*
 * Binds the XML type createBookingsResponse, which declares no fields, so its element carries no
 * content when marshalled.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBookingsResponse")
public class CreateBookingsResponse {

}
