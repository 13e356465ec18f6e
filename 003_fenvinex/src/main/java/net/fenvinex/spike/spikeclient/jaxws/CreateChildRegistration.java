/*
 * Binds the XML type createChildRegistration, which holds one ChildRegistrationTO under the
 * element arg0. The field is read and written directly because access is FIELD.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChildRegistration", propOrder = {
    "arg0"
})
public class CreateChildRegistration {

    protected ChildRegistrationTO arg0;

    public ChildRegistrationTO getArg0() {
        return arg0;
    }

    public void setArg0(ChildRegistrationTO value) {
        this.arg0 = value;
    }

}
