package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildRegistrations complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildRegistrations", propOrder = {
    "arg0"
})
public class GetChildRegistrations {

    // Sent as arg0 through direct field access. Null leaves the element out, because JAXB omits
    // null elements that are not nillable.
    protected Long arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
