/*
 * Binds the XML type setMessage: an arg0 element holding a MessageTO, followed by a repeated arg1
 * element of Long values, in the order propOrder fixes.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMessage", propOrder = {
    "arg0",
    "arg1"
})
public class SetMessage {

    protected MessageTO arg0;
    @XmlElement(type = Long.class)
    protected List<Long> arg1;

    public MessageTO getArg0() {
        return arg0;
    }

    public void setArg0(MessageTO value) {
        this.arg0 = value;
    }

    // Builds arg1 on first call, so it never returns null; with no setter, callers fill it by
    // adding to the returned list.
    public List<Long> getArg1() {
        if (arg1 == null) {
            arg1 = new ArrayList<Long>();
        }
        return this.arg1;
    }

}
