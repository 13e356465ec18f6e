package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element name follows the field ccmsFeeSetPkId, so a rename alters the XML and must be
 * repeated in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsFeeSet", propOrder = {
    "ccmsFeeSetPkId"
})
public class DeleteCcmsFeeSet {

    // Boxed so it can be null, which leaves the element out.
    protected Long ccmsFeeSetPkId;

    /**
     * Gets the value of the ccmsFeeSetPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsFeeSetPkId() {
        return ccmsFeeSetPkId;
    }

    /**
     * Sets the value of the ccmsFeeSetPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsFeeSetPkId(Long value) {
        this.ccmsFeeSetPkId = value;
    }

}
