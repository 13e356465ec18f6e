package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildAreaResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildAreaResponse", propOrder = {
    "_return"
})
public class GetChildAreaResponse {

    // Mapped to the element return, which needs a different field name because it is a Java
    // keyword. JAXB reads and writes this field without going through the accessors.
    @XmlElement(name = "return")
    protected ChildAreaPlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ChildAreaPlusTO }
     *     
     */
    public ChildAreaPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildAreaPlusTO }
     *     
     */
    public void setReturn(ChildAreaPlusTO value) {
        this._return = value;
    }

}
