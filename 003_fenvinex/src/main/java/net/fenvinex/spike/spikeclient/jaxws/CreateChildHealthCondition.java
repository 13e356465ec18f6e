/*
 * Binds the XML type createChildHealthCondition, which wraps one ChildHealthConditionTO in the
 * element arg0. JAXB maps the field itself under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChildHealthCondition", propOrder = {
    "arg0"
})
public class CreateChildHealthCondition {

    protected ChildHealthConditionTO arg0;

    public ChildHealthConditionTO getArg0() {
        return arg0;
    }

    public void setArg0(ChildHealthConditionTO value) {
        this.arg0 = value;
    }

}
