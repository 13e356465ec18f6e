/*
 * Binds the XML type setUserAccountPermissions: a single Long arg0 followed by a repeated arg1
 * element of Long values, written in that order because of propOrder.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserAccountPermissions", propOrder = {
    "arg0",
    "arg1"
})
public class SetUserAccountPermissions {

    protected Long arg0;
    @XmlElement(type = Long.class)
    protected List<Long> arg1;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

    // Never returns null, because the list is built on first call; with no setter, it is filled by
    // adding to the returned list.
    public List<Long> getArg1() {
        if (arg1 == null) {
            arg1 = new ArrayList<Long>();
        }
        return this.arg1;
    }

}
