/*
 * Binds the XML type createChildRelationship, whose one element arg0 carries a
 * ChildRelationshipTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChildRelationship", propOrder = {
    "arg0"
})
public class CreateChildRelationship {

    // A null value leaves the element out of the marshalled XML.
    protected ChildRelationshipTO arg0;

    public ChildRelationshipTO getArg0() {
        return arg0;
    }

    public void setArg0(ChildRelationshipTO value) {
        this.arg0 = value;
    }

}
