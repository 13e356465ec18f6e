package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly, so renaming arg0 renames the XML element, and propOrder must be changed to
 * match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAccountBookingChargeConstraint", propOrder = {
    "arg0"
})
public class DeleteAccountBookingChargeConstraint {

    // A null value leaves the element out of the message.
    protected Long arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
