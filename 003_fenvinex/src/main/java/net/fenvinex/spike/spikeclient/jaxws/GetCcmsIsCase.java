package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsIsCase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsIsCase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsIsCasePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsIsCase", propOrder = {
    "ccmsIsCasePkId"
})
public class GetCcmsIsCase {

    // The type is Long rather than long so an absent element (minOccurs="0") stays null. A null
    // value is omitted from the request when marshalled, not sent as 0.
    protected Long ccmsIsCasePkId;

    /**
     * Gets the value of the ccmsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsCasePkId() {
        // This returns null when the id was never set or the element was absent.
        return ccmsIsCasePkId;
    }

    /**
     * Sets the value of the ccmsIsCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsCasePkId(Long value) {
        // Passing null clears the id, so the element is left out of the request.
        this.ccmsIsCasePkId = value;
    }

}
