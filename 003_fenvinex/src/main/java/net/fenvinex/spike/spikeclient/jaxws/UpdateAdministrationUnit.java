package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-argument request wrapper. The field name sets the element name, so renaming arg0 would
 * change the XML sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAdministrationUnit", propOrder = {
    "arg0"
})
public class UpdateAdministrationUnit {

    // Null until set, and a null value leaves arg0 out of the message.
    protected AdministrationUnitTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link AdministrationUnitTO }
     *     
     */
    public AdministrationUnitTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link AdministrationUnitTO }
     *     
     */
    public void setArg0(AdministrationUnitTO value) {
        this.arg0 = value;
    }

}
