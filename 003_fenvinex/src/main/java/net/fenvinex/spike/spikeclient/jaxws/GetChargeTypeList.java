package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChargeTypeList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChargeTypeList")
public class GetChargeTypeList {


}
