package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setChildImmunisation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setChildImmunisation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="childImmunisationTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setChildImmunisation", propOrder = {
    "arg0"
})
public class SetChildImmunisation {

    // arg0 doubles as the XML element name, so a rename has to be mirrored in propOrder.
    protected ChildImmunisationTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link ChildImmunisationTO }
     *     
     */
    public ChildImmunisationTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildImmunisationTO }
     *     
     */
    public void setArg0(ChildImmunisationTO value) {
        // A null value leaves arg0 out, since the element has minOccurs 0.
        this.arg0 = value;
    }

}
