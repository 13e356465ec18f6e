package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setCcmsIsCase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setCcmsIsCase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="updateRequest" type="ccmsIsCaseUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCcmsIsCase", propOrder = {
    "updateRequest"
})
public class SetCcmsIsCase {

    // The element has minOccurs 0, so a null updateRequest is simply omitted from the XML.
    protected CcmsIsCaseUpdateRequestTO updateRequest;

    /**
     * Gets the value of the updateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsIsCaseUpdateRequestTO }
     *     
     */
    public CcmsIsCaseUpdateRequestTO getUpdateRequest() {
        return updateRequest;
    }

    /**
     * Sets the value of the updateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsIsCaseUpdateRequestTO }
     *     
     */
    public void setUpdateRequest(CcmsIsCaseUpdateRequestTO value) {
        // Keeps the caller's reference; later edits to the request are what get marshalled.
        this.updateRequest = value;
    }

}
