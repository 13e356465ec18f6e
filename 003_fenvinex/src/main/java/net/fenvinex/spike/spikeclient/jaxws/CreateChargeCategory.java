/*
 * Binds the XML type createChargeCategory, whose one element arg0 carries a ChargeCategoryTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChargeCategory", propOrder = {
    "arg0"
})
public class CreateChargeCategory {

    // A null value is left out of the marshalled XML.
    protected ChargeCategoryTO arg0;

    public ChargeCategoryTO getArg0() {
        return arg0;
    }

    public void setArg0(ChargeCategoryTO value) {
        this.arg0 = value;
    }

}
