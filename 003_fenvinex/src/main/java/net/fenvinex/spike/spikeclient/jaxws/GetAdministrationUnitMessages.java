/*
 * JAXB-bound request wrapper that carries four positional arguments for the
 * getAdministrationUnitMessages operation. Field access lets JAXB read and write the fields
 * directly, and propOrder fixes the element order as arg0, arg1, arg2, arg3.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitMessages", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetAdministrationUnitMessages {

    protected Long arg0;
    protected Integer arg1;
    protected Integer arg2;
    protected Boolean arg3;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

    public Integer getArg1() {
        return arg1;
    }

    public void setArg1(Integer value) {
        this.arg1 = value;
    }

    public Integer getArg2() {
        return arg2;
    }

    public void setArg2(Integer value) {
        this.arg2 = value;
    }

    // The boxed Boolean getter uses the is prefix and returns null when arg3 was never set or was
    // absent from the XML.
    public Boolean isArg3() {
        return arg3;
    }

    public void setArg3(Boolean value) {
        this.arg3 = value;
    }

}
