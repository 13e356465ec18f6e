/*
 * Binds the deleteCcmsFeeResponse XML type to a JAXB class with no fields.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No members exist for field access to bind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsFeeResponse")
public class DeleteCcmsFeeResponse {


}
