package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element is named ccmsFeePkId after the field, so renaming the field changes the XML and
 * propOrder must be kept in step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsFee", propOrder = {
    "ccmsFeePkId"
})
public class DeleteCcmsFee {

    // Null leaves the element out.
    protected Long ccmsFeePkId;

    /**
     * Gets the value of the ccmsFeePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsFeePkId() {
        return ccmsFeePkId;
    }

    /**
     * Sets the value of the ccmsFeePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsFeePkId(Long value) {
        this.ccmsFeePkId = value;
    }

}
