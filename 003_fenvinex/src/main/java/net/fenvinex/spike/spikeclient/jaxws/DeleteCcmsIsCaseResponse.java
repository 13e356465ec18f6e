/*
 * Binds the deleteCcmsIsCaseResponse XML type to an empty JAXB class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no fields, nothing is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsIsCaseResponse")
public class DeleteCcmsIsCaseResponse {


}
