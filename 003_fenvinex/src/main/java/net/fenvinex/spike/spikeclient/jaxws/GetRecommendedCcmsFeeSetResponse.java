package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRecommendedCcmsFeeSetResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getRecommendedCcmsFeeSetResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsFeeSetSetRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRecommendedCcmsFeeSetResponse", propOrder = {
    "_return"
})
public class GetRecommendedCcmsFeeSetResponse {

    // The element is "return" on the wire. Since that is a Java keyword, the field uses an
    // underscore, and propOrder names the field, not the element.
    @XmlElement(name = "return")
    protected CcmsFeeSetSetRequestTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link CcmsFeeSetSetRequestTO }
     *
     */
    public CcmsFeeSetSetRequestTO getReturn() {
        // This is null when the response held no return element, which minOccurs="0" allows, so it
        // must be checked before use.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link CcmsFeeSetSetRequestTO }
     *
     */
    public void setReturn(CcmsFeeSetSetRequestTO value) {
        this._return = value;
    }

}
