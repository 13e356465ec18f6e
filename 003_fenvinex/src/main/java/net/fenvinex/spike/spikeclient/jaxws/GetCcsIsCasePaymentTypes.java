package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcsIsCasePaymentTypes complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcsIsCasePaymentTypes">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccsIsCasePkId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccsIsServiceProvisionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcsIsCasePaymentTypes", propOrder = {
    "ccsIsCasePkId",
    "ccsIsServiceProvisionId"
})
public class GetCcsIsCasePaymentTypes {

    // Both ids are plain strings and optional (minOccurs 0), and a null field leaves that element
    // out of the request. The order on the wire follows propOrder, not the order of fields here.
    protected String ccsIsCasePkId;
    protected String ccsIsServiceProvisionId;

    /**
     * Gets the value of the ccsIsCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsIsCasePkId() {
        return ccsIsCasePkId;
    }

    /**
     * Sets the value of the ccsIsCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsIsCasePkId(String value) {
        // Stores the value as given, with no check on format or length. Null clears it.
        this.ccsIsCasePkId = value;
    }

    /**
     * Gets the value of the ccsIsServiceProvisionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsIsServiceProvisionId() {
        return ccsIsServiceProvisionId;
    }

    /**
     * Sets the value of the ccsIsServiceProvisionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsIsServiceProvisionId(String value) {
        // Same as the case id: the value is stored unchecked, and null removes the element from
        // the request.
        this.ccsIsServiceProvisionId = value;
    }

}
