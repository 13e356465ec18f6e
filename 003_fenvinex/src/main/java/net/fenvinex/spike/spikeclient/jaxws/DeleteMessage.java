package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Under field access the XML element is named arg0 after the field. Renaming it changes what is
 * sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteMessage", propOrder = {
    "arg0"
})
public class DeleteMessage {

    // Nullable Long. When null, the arg0 element is omitted from the request.
    protected Long arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg0(Long value) {
        this.arg0 = value;
    }

}
