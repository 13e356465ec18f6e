/*
 * Binds the empty XML type setChildRelationshipsResponse; an instance marshals to an element with
 * no child content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setChildRelationshipsResponse")
public class SetChildRelationshipsResponse {


}
