/*
 * Binds the getUserAccountsList XML type with no fields, so its marshalled element carries no
 * child content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserAccountsList")
public class GetUserAccountsList {


}
