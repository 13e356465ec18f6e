package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsIsCasePaymentTypes complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsIsCasePaymentTypes">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsIsCasePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsIsServiceProvisionPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsIsCasePaymentTypes", propOrder = {
    "ccmsIsCasePkId",
    "ccmsIsServiceProvisionPkId"
})
public class GetCcmsIsCasePaymentTypes {

    // Both ids are Long, so each can be absent on its own (minOccurs="0"). The propOrder above
    // writes ccmsIsCasePkId before ccmsIsServiceProvisionPkId, whatever order the fields are
    // declared in.
    protected Long ccmsIsCasePkId;
    protected Long ccmsIsServiceProvisionPkId;

    /**
     * Gets the value of the ccmsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsCasePkId() {
        // This returns null when the case id was never set or the element was absent.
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
        this.ccmsIsCasePkId = value;
    }

    /**
     * Gets the value of the ccmsIsServiceProvisionPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsIsServiceProvisionPkId() {
        // This returns null when unset. Setting only one of the two ids leaves the other element
        // out of the request entirely.
        return ccmsIsServiceProvisionPkId;
    }

    /**
     * Sets the value of the ccmsIsServiceProvisionPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsIsServiceProvisionPkId(Long value) {
        // Passing null removes this element from the request and leaves the case id untouched.
        this.ccmsIsServiceProvisionPkId = value;
    }

}
