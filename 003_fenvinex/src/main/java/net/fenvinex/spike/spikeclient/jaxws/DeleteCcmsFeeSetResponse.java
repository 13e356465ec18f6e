/*
 * Maps the deleteCcmsFeeSetResponse XML type to an empty JAXB class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields declared, no values are bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsFeeSetResponse")
public class DeleteCcmsFeeSetResponse {


}
