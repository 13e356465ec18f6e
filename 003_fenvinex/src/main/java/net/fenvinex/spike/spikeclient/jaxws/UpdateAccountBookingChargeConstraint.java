package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-argument request wrapper. Under FIELD access the field name becomes the element name, so
 * arg0 must keep this name to match the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountBookingChargeConstraint", propOrder = {
    "arg0"
})
public class UpdateAccountBookingChargeConstraint {

    // Null by default, and a null argument is omitted from the marshalled request.
    protected AccountBookingChargeConstraintTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link AccountBookingChargeConstraintTO }
     *     
     */
    public AccountBookingChargeConstraintTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountBookingChargeConstraintTO }
     *     
     */
    public void setArg0(AccountBookingChargeConstraintTO value) {
        this.arg0 = value;
    }

}
