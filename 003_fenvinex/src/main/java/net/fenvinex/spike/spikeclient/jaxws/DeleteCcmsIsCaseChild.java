package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element takes its name from ccmsIsCaseChildId, so the field and its propOrder entry must
 * change together.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsIsCaseChild", propOrder = {
    "ccmsIsCaseChildId"
})
public class DeleteCcmsIsCaseChild {

    // Null leaves the element out of the request.
    protected Long ccmsIsCaseChildId;

    /**
     * Gets the value of the ccmsIsCaseChildId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsCaseChildId() {
        return ccmsIsCaseChildId;
    }

    /**
     * Sets the value of the ccmsIsCaseChildId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsCaseChildId(Long value) {
        this.ccmsIsCaseChildId = value;
    }

}
