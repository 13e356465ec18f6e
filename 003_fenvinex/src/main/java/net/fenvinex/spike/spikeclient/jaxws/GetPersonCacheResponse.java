package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonCacheResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonCacheResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="personCacheTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonCacheResponse", propOrder = {
    "_return"
})
public class GetPersonCacheResponse {

    // The element is "return" on the wire, and the field has an underscore because return is a
    // Java keyword. propOrder names the field, not the element.
    @XmlElement(name = "return")
    protected PersonCacheTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link PersonCacheTO }
     *
     */
    public PersonCacheTO getReturn() {
        // This is null when the response had no return element, which minOccurs="0" allows, so
        // callers must check before use.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link PersonCacheTO }
     *
     */
    public void setReturn(PersonCacheTO value) {
        this._return = value;
    }

}
