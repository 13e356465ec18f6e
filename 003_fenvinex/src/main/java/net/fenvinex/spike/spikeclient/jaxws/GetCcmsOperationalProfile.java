package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsOperationalProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsOperationalProfile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsOperationalProfilePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsOperationalProfile", propOrder = {
    "ccmsOperationalProfilePkId"
})
public class GetCcmsOperationalProfile {

    // A Long, not long, so the optional element can be absent: null leaves
    // ccmsOperationalProfilePkId out of the request. With field access and no @XmlElement, the
    // element name comes from this field name, so renaming it changes the XML.
    protected Long ccmsOperationalProfilePkId;

    /**
     * Gets the value of the ccmsOperationalProfilePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsOperationalProfilePkId() {
        return ccmsOperationalProfilePkId;
    }

    /**
     * Sets the value of the ccmsOperationalProfilePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsOperationalProfilePkId(Long value) {
        this.ccmsOperationalProfilePkId = value;
    }

}
