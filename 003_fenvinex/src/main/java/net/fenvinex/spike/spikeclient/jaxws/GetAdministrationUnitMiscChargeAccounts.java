/*
 * JAXB-bound request wrapper with a single Long argument, arg0, for
 * getAdministrationUnitMiscChargeAccounts; being boxed, arg0 stays null and is left out of the XML
 * until set.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitMiscChargeAccounts", propOrder = {
    "arg0"
})
public class GetAdministrationUnitMiscChargeAccounts {

    protected Long arg0;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
