/*
 * Binds the updateChildRegistration message, whose single optional element arg0 holds a
 * ChildRegistrationTO. JAXB works on the field itself, since access is by field, so logic added to
 * these accessors would not run during marshalling.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateChildRegistration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateChildRegistration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="childRegistrationTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateChildRegistration", propOrder = {
    "arg0"
})
public class UpdateChildRegistration {

    // The element name comes from this field's name, and propOrder lists it, so both must be
    // renamed together. Null when the element is missing.
    protected ChildRegistrationTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link ChildRegistrationTO }
     *     
     */
    public ChildRegistrationTO getArg0() {
        // Hands back the stored object unchanged, possibly null.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildRegistrationTO }
     *     
     */
    public void setArg0(ChildRegistrationTO value) {
        // Assigns the reference as given; a null value is not written out.
        this.arg0 = value;
    }

}
