package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The request to create a HelpDeskSupportRequest object.
 * 			
 * 
 * <p>Java class for helpDeskSupportRequestCreateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="helpDeskSupportRequestCreateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="helpDeskSupportRequest" type="helpDeskSupportRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "helpDeskSupportRequestCreateRequestTO", propOrder = {
    "helpDeskSupportRequest"
})
public class HelpDeskSupportRequestCreateRequestTO {

    // This is the only content of the request. If it is left null, the element is omitted and an
    // empty request is sent. The object is held by reference, so changes made after setting it are
    // what gets marshalled.
    protected HelpDeskSupportRequestTO helpDeskSupportRequest;

    /**
     * Gets the value of the helpDeskSupportRequest property.
     * 
     * @return
     *     possible object is
     *     {@link HelpDeskSupportRequestTO }
     *     
     */
    public HelpDeskSupportRequestTO getHelpDeskSupportRequest() {
        return helpDeskSupportRequest;
    }

    /**
     * Sets the value of the helpDeskSupportRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link HelpDeskSupportRequestTO }
     *     
     */
    public void setHelpDeskSupportRequest(HelpDeskSupportRequestTO value) {
        this.helpDeskSupportRequest = value;
    }

}
