package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupCcsServices", propOrder = {
    "groupId"
})
public class GetGroupCcsServices {

    // The element takes the field name groupId. A null value leaves it out of the request rather
    // than sending zero.
    protected Long groupId;

    /**
     * Gets the value of the groupId property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setGroupId(Long value) {
        this.groupId = value;
    }

}
