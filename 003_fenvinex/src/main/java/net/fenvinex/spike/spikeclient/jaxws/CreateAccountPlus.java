package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper holding one CreateAccountPlusTO as arg0. The field name is the element name, and
 * a null value leaves it out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAccountPlus", propOrder = {
    "arg0"
})
public class CreateAccountPlus {

    protected CreateAccountPlusTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link CreateAccountPlusTO }
     *     
     */
    public CreateAccountPlusTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateAccountPlusTO }
     *     
     */
    public void setArg0(CreateAccountPlusTO value) {
        this.arg0 = value;
    }

}
