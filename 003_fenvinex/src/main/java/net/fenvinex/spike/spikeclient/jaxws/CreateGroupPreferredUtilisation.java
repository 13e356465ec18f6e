package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createGroupPreferredUtilisation complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createGroupPreferredUtilisation", propOrder = {
    "groupPreferredUtilisationCreateRequest"
})
public class CreateGroupPreferredUtilisation {

    // JAXB binds this field rather than its accessors, so the name is the element name. It must
    // stay equal to the propOrder entry, or the JAXB context fails to build.
    protected GroupPreferredUtilisationCreateRequestTO groupPreferredUtilisationCreateRequest;

    /**
     * Gets the value of the groupPreferredUtilisationCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link GroupPreferredUtilisationCreateRequestTO }
     *     
     */
    public GroupPreferredUtilisationCreateRequestTO getGroupPreferredUtilisationCreateRequest() {
        return groupPreferredUtilisationCreateRequest;
    }

    /**
     * Sets the value of the groupPreferredUtilisationCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupPreferredUtilisationCreateRequestTO }
     *     
     */
    public void setGroupPreferredUtilisationCreateRequest(GroupPreferredUtilisationCreateRequestTO value) {
        // Null leaves the element out of the marshalled request.
        this.groupPreferredUtilisationCreateRequest = value;
    }

}
