package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsFeeSetResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsFeeSetResponse", propOrder = {
    "_return"
})
public class GetCcmsFeeSetResponse {

    // The field is named _return because "return" is a Java keyword. The annotation keeps the XML
    // element name as "return".
    @XmlElement(name = "return")
    protected CcmsFeeSetPlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsFeeSetPlusTO }
     *     
     */
    public CcmsFeeSetPlusTO getReturn() {
        // There is no lazy default here, unlike the list responses. This is null when the reply
        // had no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsFeeSetPlusTO }
     *     
     */
    public void setReturn(CcmsFeeSetPlusTO value) {
        this._return = value;
    }

}
