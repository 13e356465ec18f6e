package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper whose single element is named basicAccountSubsidyCreateRequest after the field.
 * Renaming the field changes what is sent. A null value leaves the request body empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBasicAccountSubsidy", propOrder = {
    "basicAccountSubsidyCreateRequest"
})
public class CreateBasicAccountSubsidy {

    protected BasicAccountSubsidyCreateRequestTO basicAccountSubsidyCreateRequest;

    /**
     * Gets the value of the basicAccountSubsidyCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link BasicAccountSubsidyCreateRequestTO }
     *     
     */
    public BasicAccountSubsidyCreateRequestTO getBasicAccountSubsidyCreateRequest() {
        return basicAccountSubsidyCreateRequest;
    }

    /**
     * Sets the value of the basicAccountSubsidyCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link BasicAccountSubsidyCreateRequestTO }
     *     
     */
    public void setBasicAccountSubsidyCreateRequest(BasicAccountSubsidyCreateRequestTO value) {
        this.basicAccountSubsidyCreateRequest = value;
    }

}
