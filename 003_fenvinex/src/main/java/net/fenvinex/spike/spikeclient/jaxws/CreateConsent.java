/*
 * Binds the XML type createConsent, which wraps one ConsentTO in the element arg0. JAXB binds the
 * field directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createConsent", propOrder = {
    "arg0"
})
public class CreateConsent {

    protected ConsentTO arg0;

    public ConsentTO getArg0() {
        return arg0;
    }

    public void setArg0(ConsentTO value) {
        this.arg0 = value;
    }

}
