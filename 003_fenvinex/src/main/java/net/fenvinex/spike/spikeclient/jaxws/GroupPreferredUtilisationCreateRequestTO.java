package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Create request wrapping one transfer object, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupPreferredUtilisationCreateRequestTO", propOrder = {
    "groupPreferredUtilisation"
})
public class GroupPreferredUtilisationCreateRequestTO {

    // If left null, the request is sent without this child element.
    protected GroupPreferredUtilisationTO groupPreferredUtilisation;

    /**
     * Gets the value of the groupPreferredUtilisation property.
     * 
     * @return
     *     possible object is
     *     {@link GroupPreferredUtilisationTO }
     *     
     */
    public GroupPreferredUtilisationTO getGroupPreferredUtilisation() {
        return groupPreferredUtilisation;
    }

    /**
     * Sets the value of the groupPreferredUtilisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupPreferredUtilisationTO }
     *     
     */
    public void setGroupPreferredUtilisation(GroupPreferredUtilisationTO value) {
        this.groupPreferredUtilisation = value;
    }

}
