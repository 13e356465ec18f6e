package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildRegistrationsByAccount complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildRegistrationsByAccount", propOrder = {
    "arg0"
})
public class GetChildRegistrationsByAccount {

    // A single optional Long element, mapped like the arg0 of GetChildRegistrations. JAXB sets the
    // field directly, bypassing setArg0.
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
