/*
 * Carries one optional CcmsIsCaseTO inside the updateCcmsIsCase XML type so JAXB can marshal and
 * unmarshal it through the single bound field. UpdateCcmsIsCaseResponse, its reply type, has no
 * fields, so nothing comes back beyond the reply element itself.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsIsCase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsIsCase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsIsCase" type="ccmsIsCaseTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsIsCase", propOrder = {
    "ccmsIsCase"
})
public class UpdateCcmsIsCase {

    // JAXB fills this field directly under field access and leaves it null when no ccmsIsCase
    // element is present, so callers of the getter must handle null.
    protected CcmsIsCaseTO ccmsIsCase;

    /**
     * Gets the value of the ccmsIsCase property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsIsCaseTO }
     *     
     */
    public CcmsIsCaseTO getCcmsIsCase() {
        return ccmsIsCase;
    }

    /**
     * Sets the value of the ccmsIsCase property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsIsCaseTO }
     *     
     */
    public void setCcmsIsCase(CcmsIsCaseTO value) {
        // No copy is taken: the caller's object is stored and later changes to it appear in the
        // marshalled XML.
        this.ccmsIsCase = value;
    }

}
