package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element name follows the field ccmsOperationalHourPkId, so a rename changes the XML and must
 * be repeated in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsOperationalHour", propOrder = {
    "ccmsOperationalHourPkId"
})
public class DeleteCcmsOperationalHour {

    // Boxed Long, so it can be null, in which case the element is left out.
    protected Long ccmsOperationalHourPkId;

    /**
     * Gets the value of the ccmsOperationalHourPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsOperationalHourPkId() {
        return ccmsOperationalHourPkId;
    }

    /**
     * Sets the value of the ccmsOperationalHourPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsOperationalHourPkId(Long value) {
        this.ccmsOperationalHourPkId = value;
    }

}
