package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildConsentsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildConsentsResponse", propOrder = {
    "_return"
})
public class GetChildConsentsResponse {

    // A single object, not a list, unlike several sibling responses. The element is named return,
    // and a missing element leaves this field null.
    @XmlElement(name = "return")
    protected ChildConsentsTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ChildConsentsTO }
     *     
     */
    public ChildConsentsTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildConsentsTO }
     *     
     */
    public void setReturn(ChildConsentsTO value) {
        this._return = value;
    }

}
