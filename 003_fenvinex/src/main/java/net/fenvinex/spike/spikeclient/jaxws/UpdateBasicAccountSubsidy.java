package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the arg0 wrappers, the argument element is named basicAccountSubsidyUpdateRequest. Under
 * FIELD access the field name is the element name, so renaming it changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateBasicAccountSubsidy", propOrder = {
    "basicAccountSubsidyUpdateRequest"
})
public class UpdateBasicAccountSubsidy {

    // Null by default, and a null request is left out of the marshalled message.
    protected BasicAccountSubsidyUpdateRequestTO basicAccountSubsidyUpdateRequest;

    /**
     * Gets the value of the basicAccountSubsidyUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link BasicAccountSubsidyUpdateRequestTO }
     *     
     */
    public BasicAccountSubsidyUpdateRequestTO getBasicAccountSubsidyUpdateRequest() {
        return basicAccountSubsidyUpdateRequest;
    }

    /**
     * Sets the value of the basicAccountSubsidyUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link BasicAccountSubsidyUpdateRequestTO }
     *     
     */
    public void setBasicAccountSubsidyUpdateRequest(BasicAccountSubsidyUpdateRequestTO value) {
        this.basicAccountSubsidyUpdateRequest = value;
    }

}
