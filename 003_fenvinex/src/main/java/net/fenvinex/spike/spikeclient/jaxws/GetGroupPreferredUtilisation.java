package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupPreferredUtilisation", propOrder = {
    "groupPreferredUtilisationId"
})
public class GetGroupPreferredUtilisation {

    // The id travels as plain string text, unlike the Long group ids in the neighbouring requests.
    // It is sent exactly as set, and null omits the element.
    protected String groupPreferredUtilisationId;

    /**
     * Gets the value of the groupPreferredUtilisationId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGroupPreferredUtilisationId() {
        return groupPreferredUtilisationId;
    }

    /**
     * Sets the value of the groupPreferredUtilisationId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setGroupPreferredUtilisationId(String value) {
        this.groupPreferredUtilisationId = value;
    }

}
