/*
 * Maps the deleteAttendanceResponse XML type to a JAXB class with no fields.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access has nothing to bind here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAttendanceResponse")
public class DeleteAttendanceResponse {


}
