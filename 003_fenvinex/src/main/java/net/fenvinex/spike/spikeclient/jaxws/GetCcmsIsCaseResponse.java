package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsIsCaseResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsIsCaseResponse", propOrder = {
    "_return"
})
public class GetCcmsIsCaseResponse {

    // The field is named _return because "return" is a Java keyword. The annotation keeps the XML
    // element name as "return".
    @XmlElement(name = "return")
    protected CcmsIsCasePlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsIsCasePlusTO }
     *     
     */
    public CcmsIsCasePlusTO getReturn() {
        // There is no lazy default here, unlike the list responses. This is null when the reply
        // had no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsIsCasePlusTO }
     *     
     */
    public void setReturn(CcmsIsCasePlusTO value) {
        this._return = value;
    }

}
