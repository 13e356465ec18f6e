package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper sending one AdministrationUnitTO as arg0. The element name comes from the field,
 * and a null value is left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAdministrationUnit", propOrder = {
    "arg0"
})
public class CreateAdministrationUnit {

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
