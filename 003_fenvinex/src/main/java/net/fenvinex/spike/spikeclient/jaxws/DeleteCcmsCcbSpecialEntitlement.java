package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element name comes from the field arg0; renaming the field without updating propOrder breaks
 * binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsCcbSpecialEntitlement", propOrder = {
    "arg0"
})
public class DeleteCcmsCcbSpecialEntitlement {

    // A null id is left out, not sent as zero.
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
