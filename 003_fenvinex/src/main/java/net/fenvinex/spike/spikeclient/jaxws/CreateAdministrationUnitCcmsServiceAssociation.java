package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for a single association, sent as arg0. Renaming the field changes the element
 * name on the wire, and null omits it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAdministrationUnitCcmsServiceAssociation", propOrder = {
    "arg0"
})
public class CreateAdministrationUnitCcmsServiceAssociation {

    protected AdministrationUnitCcmsServiceAssociationTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link AdministrationUnitCcmsServiceAssociationTO }
     *     
     */
    public AdministrationUnitCcmsServiceAssociationTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link AdministrationUnitCcmsServiceAssociationTO }
     *     
     */
    public void setArg0(AdministrationUnitCcmsServiceAssociationTO value) {
        this.arg0 = value;
    }

}
