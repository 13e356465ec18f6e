package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childEnrolment complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childEnrolment", propOrder = { "arg0" })
public class ChildEnrolment {

    // The field name arg0 is the XML element name listed in propOrder, so renaming the field
    // changes the message shape.
    protected ChildEnrolmentTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return possible object is {@link ChildEnrolmentTO }
     * 
     */
    public ChildEnrolmentTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *            allowed object is {@link ChildEnrolmentTO }
     * 
     */
    public void setArg0(ChildEnrolmentTO value) {
        this.arg0 = value;
    }

}
