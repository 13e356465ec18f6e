package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createHelpDeskSupportRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createHelpDeskSupportRequest", propOrder = {
    "arg0"
})
public class CreateHelpDeskSupportRequest {

    // arg0 is the element name on the wire, so it stays as is. The value is a create-request
    // object rather than the support request itself.
    protected HelpDeskSupportRequestCreateRequestTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link HelpDeskSupportRequestCreateRequestTO }
     *     
     */
    public HelpDeskSupportRequestCreateRequestTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link HelpDeskSupportRequestCreateRequestTO }
     *     
     */
    public void setArg0(HelpDeskSupportRequestCreateRequestTO value) {
        // A null value leaves the element out of the message.
        this.arg0 = value;
    }

}
