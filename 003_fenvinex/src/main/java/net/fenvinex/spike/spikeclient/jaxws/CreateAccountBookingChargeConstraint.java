package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for one AccountBookingChargeConstraintTO, sent as the element arg0. The element
 * name follows the field, and a null value is omitted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAccountBookingChargeConstraint", propOrder = {
    "arg0"
})
public class CreateAccountBookingChargeConstraint {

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
