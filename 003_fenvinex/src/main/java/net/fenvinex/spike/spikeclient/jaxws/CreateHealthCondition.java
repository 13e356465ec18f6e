package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createHealthCondition complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createHealthCondition", propOrder = {
    "arg0"
})
public class CreateHealthCondition {

    // arg0 is bound by field and is the element name on the wire. Renaming it changes the format
    // of the message.
    protected HealthConditionTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link HealthConditionTO }
     *     
     */
    public HealthConditionTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link HealthConditionTO }
     *     
     */
    public void setArg0(HealthConditionTO value) {
        // Null omits the element.
        this.arg0 = value;
    }

}
