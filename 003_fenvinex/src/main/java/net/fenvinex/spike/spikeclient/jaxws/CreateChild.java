/*
 * Binds the XML type createChild, which holds one ChildTO in the element arg0. The field is bound
 * directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChild", propOrder = {
    "arg0"
})
public class CreateChild {

    protected ChildTO arg0;

    public ChildTO getArg0() {
        return arg0;
    }

    public void setArg0(ChildTO value) {
        this.arg0 = value;
    }

}
