package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper holding one transfer object, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupClosure", propOrder = {
    "groupClosureRequest"
})
public class GroupClosure {

    // If left null, the request is sent without this child element.
    protected GroupClosureRequestTO groupClosureRequest;

    /**
     * Gets the value of the groupClosureRequest property.
     * 
     * @return
     *     possible object is
     *     {@link GroupClosureRequestTO }
     *     
     */
    public GroupClosureRequestTO getGroupClosureRequest() {
        return groupClosureRequest;
    }

    /**
     * Sets the value of the groupClosureRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupClosureRequestTO }
     *     
     */
    public void setGroupClosureRequest(GroupClosureRequestTO value) {
        this.groupClosureRequest = value;
    }

}
