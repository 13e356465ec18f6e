/*
 * Holds one optional long, credentialId, that JAXB binds to the deleteEftCredential XML type. The
 * element has a descriptive name rather than arg0. JAXB reads and writes the field itself, and
 * DeleteEftCredentialResponse is the empty matching type.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteEftCredential complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteEftCredential">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="credentialId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEftCredential", propOrder = {
    "credentialId"
})
public class DeleteEftCredential {

    // Boxed Long, so a missing credentialId element leaves this null instead of 0.
    protected Long credentialId;

    /**
     * Gets the value of the credentialId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCredentialId() {
        // May be null if the element was absent, so guard before unboxing.
        return credentialId;
    }

    /**
     * Sets the value of the credentialId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCredentialId(Long value) {
        // Stores the value without checks; a null value is not written to the XML.
        this.credentialId = value;
    }

}
