/*
 * Maps the deleteCcmsIsCaseEmployeeResponse XML type to a JAXB class without state.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No fields exist, so the element carries no values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsIsCaseEmployeeResponse")
public class DeleteCcmsIsCaseEmployeeResponse {


}
