/*
 * Binds the XML type createChargeCategoryAssociation, which wraps one ChargeCategoryAssociationTO
 * under the element arg0. JAXB binds the field directly because access is FIELD.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChargeCategoryAssociation", propOrder = {
    "arg0"
})
public class CreateChargeCategoryAssociation {

    protected ChargeCategoryAssociationTO arg0;

    public ChargeCategoryAssociationTO getArg0() {
        return arg0;
    }

    public void setArg0(ChargeCategoryAssociationTO value) {
        this.arg0 = value;
    }

}
