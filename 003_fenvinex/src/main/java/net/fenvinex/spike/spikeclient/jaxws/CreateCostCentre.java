/*
 * Binds the XML type createCostCentre, whose single element arg0 holds a CostCentreTO. The field
 * is mapped directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCostCentre", propOrder = {
    "arg0"
})
public class CreateCostCentre {

    protected CostCentreTO arg0;

    public CostCentreTO getArg0() {
        return arg0;
    }

    public void setArg0(CostCentreTO value) {
        this.arg0 = value;
    }

}
