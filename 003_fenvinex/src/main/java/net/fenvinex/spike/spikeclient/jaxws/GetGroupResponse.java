package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupResponse", propOrder = {
    "_return"
})
public class GetGroupResponse {

    // This is a single object under the element name return. It is null when the response had no
    // such element, since nothing creates it on access.
    @XmlElement(name = "return")
    protected GroupPlusTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link GroupPlusTO }
     *
     */
    public GroupPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link GroupPlusTO }
     *
     */
    public void setReturn(GroupPlusTO value) {
        this._return = value;
    }

}
