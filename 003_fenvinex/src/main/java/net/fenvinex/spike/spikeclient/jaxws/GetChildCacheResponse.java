package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildCacheResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildCacheResponse", propOrder = {
    "_return"
})
public class GetChildCacheResponse {

    // The wire name is return, not _return. A null field means the response had no return element
    // or the value has not been set.
    @XmlElement(name = "return")
    protected ChildCacheTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ChildCacheTO }
     *     
     */
    public ChildCacheTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildCacheTO }
     *     
     */
    public void setReturn(ChildCacheTO value) {
        this._return = value;
    }

}
