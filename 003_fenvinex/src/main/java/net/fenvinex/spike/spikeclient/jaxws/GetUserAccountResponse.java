package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response, so unlike the list responses it has a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserAccountResponse", propOrder = {
    "_return"
})
public class GetUserAccountResponse {

    // return is a Java keyword, hence the underscore. A null value omits the element.
    @XmlElement(name = "return")
    protected UserAccountPlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link UserAccountPlusTO }
     *     
     */
    public UserAccountPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserAccountPlusTO }
     *     
     */
    public void setReturn(UserAccountPlusTO value) {
        this._return = value;
    }

}
