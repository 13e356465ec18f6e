/*
 * Binds a deleteCcmsOperationalProfile XML element holding one optional long, named
 * ccmsOperationalProfilePkId, to a Java object. The element name comes from the field name because
 * no @XmlElement overrides it. JAXB sets and reads the protected field directly under field
 * access, and the getter and setter only let Java code fill it before marshalling or read it
 * afterwards.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteCcmsOperationalProfile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteCcmsOperationalProfile">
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
@XmlType(name = "deleteCcmsOperationalProfile", propOrder = {
    "ccmsOperationalProfilePkId"
})
public class DeleteCcmsOperationalProfile {

    // A Long rather than a long, so that the optional element's absence is kept as null instead of
    // a zero.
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
        // Null when the XML held no ccmsOperationalProfilePkId element.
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
        // Leaving this null, or setting it so, means the ccmsOperationalProfilePkId element is
        // omitted when marshalled.
        this.ccmsOperationalProfilePkId = value;
    }

}
