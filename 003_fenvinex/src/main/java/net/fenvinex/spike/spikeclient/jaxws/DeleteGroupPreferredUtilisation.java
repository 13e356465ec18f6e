package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access maps the field directly to the element, so the field name is part of the XML
 * contract with the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteGroupPreferredUtilisation", propOrder = {
    "groupPreferredUtilisationId"
})
public class DeleteGroupPreferredUtilisation {

    // This id is a String, unlike the Long ids of the other delete requests, so it is sent as text
    // exactly as set.
    protected String groupPreferredUtilisationId;

    /**
     * Gets the value of the groupPreferredUtilisationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupPreferredUtilisationId() {
        return groupPreferredUtilisationId;
    }

    /**
     * Sets the value of the groupPreferredUtilisationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupPreferredUtilisationId(String value) {
        this.groupPreferredUtilisationId = value;
    }

}
