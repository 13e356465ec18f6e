package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsIsCaseServiceProvisions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsIsCaseServiceProvisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccsIsCasePkId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsIsCaseServiceProvisions", propOrder = {
    "ccsIsCasePkId"
})
public class GetCcsIsCaseServiceProvisions {

    // An optional string id (minOccurs 0), where null leaves the element out of the request. It is
    // named in propOrder, so a rename must be made there too.
    protected String ccsIsCasePkId;

    /**
     * Gets the value of the ccsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsIsCasePkId() {
        return ccsIsCasePkId;
    }

    /**
     * Sets the value of the ccsIsCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsIsCasePkId(String value) {
        // Stored as given, with no check on format. Null clears it.
        this.ccsIsCasePkId = value;
    }

}
