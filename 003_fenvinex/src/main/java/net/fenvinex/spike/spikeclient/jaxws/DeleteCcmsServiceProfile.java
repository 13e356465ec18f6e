/*
 * Represents a deleteCcmsServiceProfile XML element containing at most one long,
 * ccmsServiceProfilePkId, as a Java object for JAXB. With no @XmlElement, the element takes the
 * field's own name. Binding goes straight to the protected field under field access, and the
 * accessors serve Java callers that build or inspect the object.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteCcmsServiceProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteCcmsServiceProfile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsServiceProfilePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCcmsServiceProfile", propOrder = {
    "ccmsServiceProfilePkId"
})
public class DeleteCcmsServiceProfile {

    // Boxed so that a missing optional element is held as null rather than a default value.
    protected Long ccmsServiceProfilePkId;

    /**
     * Gets the value of the ccmsServiceProfilePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsServiceProfilePkId() {
        // Returns null when no ccmsServiceProfilePkId element was present, so check before
        // unboxing.
        return ccmsServiceProfilePkId;
    }

    /**
     * Sets the value of the ccmsServiceProfilePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsServiceProfilePkId(Long value) {
        // A null value causes the ccmsServiceProfilePkId element to be left out of the XML.
        this.ccmsServiceProfilePkId = value;
    }

}
