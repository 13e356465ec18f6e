package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageResponse", propOrder = {
    "_return"
})
public class GetMessageResponse {

    // This is a single object under the element name return, not a list. It stays null when the
    // response carried no return element.
    @XmlElement(name = "return")
    protected MessagePlusTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link MessagePlusTO }
     *
     */
    public MessagePlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link MessagePlusTO }
     *
     */
    public void setReturn(MessagePlusTO value) {
        this._return = value;
    }

}
