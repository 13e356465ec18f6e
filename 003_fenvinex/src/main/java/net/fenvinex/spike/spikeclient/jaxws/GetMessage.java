package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessage", propOrder = {
    "arg0"
})
public class GetMessage {

    // Without an @XmlElement name the element is called arg0 after the field. Renaming the field
    // changes the request on the wire, and null omits it.
    protected Long arg0;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
