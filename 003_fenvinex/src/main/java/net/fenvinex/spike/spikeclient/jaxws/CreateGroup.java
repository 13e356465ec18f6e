package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createGroup complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createGroup", propOrder = {
    "arg0"
})
public class CreateGroup {

    // arg0 is the element name on the wire and the propOrder key. Renaming it changes the message
    // format even though the name says nothing.
    protected GroupTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link GroupTO }
     *     
     */
    public GroupTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupTO }
     *     
     */
    public void setArg0(GroupTO value) {
        this.arg0 = value;
    }

}
