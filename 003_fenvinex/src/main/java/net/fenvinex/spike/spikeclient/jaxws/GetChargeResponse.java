package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChargeResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChargeResponse", propOrder = {
    "_return"
})
public class GetChargeResponse {

    // The leading underscore avoids the Java keyword, and the element name stays return. Null here
    // means the response carried no return element.
    @XmlElement(name = "return")
    protected ChargePlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ChargePlusTO }
     *     
     */
    public ChargePlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChargePlusTO }
     *     
     */
    public void setReturn(ChargePlusTO value) {
        this._return = value;
    }

}
