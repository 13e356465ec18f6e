package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access the element is named ccmsIsCaseEmployeeId after the field, and propOrder must
 * name the same field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsIsCaseEmployee", propOrder = {
    "ccmsIsCaseEmployeeId"
})
public class DeleteCcmsIsCaseEmployee {

    // Null leaves the element out rather than sending a zero id.
    protected Long ccmsIsCaseEmployeeId;

    /**
     * Gets the value of the ccmsIsCaseEmployeeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsCaseEmployeeId() {
        return ccmsIsCaseEmployeeId;
    }

    /**
     * Sets the value of the ccmsIsCaseEmployeeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsCaseEmployeeId(Long value) {
        this.ccmsIsCaseEmployeeId = value;
    }

}
