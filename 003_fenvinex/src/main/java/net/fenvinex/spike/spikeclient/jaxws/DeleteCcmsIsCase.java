package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field, so the element is ccmsIsCasePkId, and propOrder must list that exact field
 * name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsIsCase", propOrder = {
    "ccmsIsCasePkId"
})
public class DeleteCcmsIsCase {

    // A null id leaves the element out rather than sending zero.
    protected Long ccmsIsCasePkId;

    /**
     * Gets the value of the ccmsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsCasePkId() {
        return ccmsIsCasePkId;
    }

    /**
     * Sets the value of the ccmsIsCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsCasePkId(Long value) {
        this.ccmsIsCasePkId = value;
    }

}
