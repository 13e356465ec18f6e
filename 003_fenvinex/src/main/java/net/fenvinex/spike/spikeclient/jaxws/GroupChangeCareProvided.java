package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper holding one transfer object. Fields are bound directly, so the accessors play no
 * part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupChangeCareProvided", propOrder = {
    "groupChangeCareProvidedRequest"
})
public class GroupChangeCareProvided {

    // If left null, the request element is sent without this child.
    protected GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest;

    /**
     * Gets the value of the groupChangeCareProvidedRequest property.
     * 
     * @return
     *     possible object is
     *     {@link GroupChangeCareProvidedRequestTO }
     *     
     */
    public GroupChangeCareProvidedRequestTO getGroupChangeCareProvidedRequest() {
        return groupChangeCareProvidedRequest;
    }

    /**
     * Sets the value of the groupChangeCareProvidedRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupChangeCareProvidedRequestTO }
     *     
     */
    public void setGroupChangeCareProvidedRequest(GroupChangeCareProvidedRequestTO value) {
        this.groupChangeCareProvidedRequest = value;
    }

}
