/*
 * JAXB-bound response wrapper holding a single AdministrationUnitPlusTO result, which may be null
 * if no return element arrived.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitResponse", propOrder = {
    "_return"
})
public class GetAdministrationUnitResponse {

    // The field is named _return because return is a Java keyword, and @XmlElement maps it back to
    // the return element name.
    @XmlElement(name = "return")
    protected AdministrationUnitPlusTO _return;

    public AdministrationUnitPlusTO getReturn() {
        return _return;
    }

    public void setReturn(AdministrationUnitPlusTO value) {
        this._return = value;
    }

}
