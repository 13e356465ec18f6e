/*
 * Holds one optional string, correspondenceId, that JAXB binds to the deleteCorrespondence XML
 * type. Its identifier is a named string element rather than a long arg0 like most sibling types.
 * JAXB uses the field directly through field access, and DeleteCorrespondenceResponse is the
 * matching empty type.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteCorrespondence complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteCorrespondence">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="correspondenceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteCorrespondence", propOrder = {
    "correspondenceId"
})
public class DeleteCorrespondence {

    // String identifier that stays null when the optional element is absent.
    protected String correspondenceId;

    /**
     * Gets the value of the correspondenceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrespondenceId() {
        // Returns the stored string, or null if the element was missing or never set.
        return correspondenceId;
    }

    /**
     * Sets the value of the correspondenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrespondenceId(String value) {
        // Kept exactly as passed, with no trimming or format check; null means no element is
        // marshalled.
        this.correspondenceId = value;
    }

}
