package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds a single string element. A null value leaves the element out, and the string is not parsed
 * or checked here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "correspondenceCreateRequestTO", propOrder = {
    "correspondenceJson"
})
public class CorrespondenceCreateRequestTO {

    protected String correspondenceJson;

    /**
     * Gets the value of the correspondenceJson property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrespondenceJson() {
        return correspondenceJson;
    }

    /**
     * Sets the value of the correspondenceJson property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrespondenceJson(String value) {
        this.correspondenceJson = value;
    }

}
