package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ccmsCcbApprovalPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsCcbApprovalPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccbApproval" type="ccmsCcbApprovalTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsCcbApprovalPlusTO", propOrder = {
    "ccbApproval"
})
public class CcmsCcbApprovalPlusTO {

    // Wraps a single ccbApproval. The value is null when the element is absent, so check it before
    // reading. The getter returns the stored instance, not a copy.
    protected CcmsCcbApprovalTO ccbApproval;

    /**
     * Gets the value of the ccbApproval property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsCcbApprovalTO }
     *     
     */
    public CcmsCcbApprovalTO getCcbApproval() {
        return ccbApproval;
    }

    /**
     * Sets the value of the ccbApproval property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsCcbApprovalTO }
     *     
     */
    public void setCcbApproval(CcmsCcbApprovalTO value) {
        this.ccbApproval = value;
    }

}
