package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cancelEftTransactions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="cancelEftTransactions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftRequestReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="eftResponseReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="eftTransactionProcessorId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelEftTransactions", propOrder = {
    "eftRequestReference",
    "eftResponseReference",
    "eftTransactionProcessorId"
})
public class CancelEftTransactions {

    // Input of the cancelEftTransactions operation; the matching response type has no content. All
    // three elements are optional, and a null field is left out of the request rather than sent
    // empty.
    protected String eftRequestReference;
    protected String eftResponseReference;
    // A Long object, so "no processor given" (null) stays distinct from a processor id of 0.
    protected Long eftTransactionProcessorId;

    /**
     * Gets the value of the eftRequestReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEftRequestReference() {
        return eftRequestReference;
    }

    /**
     * Sets the value of the eftRequestReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEftRequestReference(String value) {
        this.eftRequestReference = value;
    }

    /**
     * Gets the value of the eftResponseReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEftResponseReference() {
        return eftResponseReference;
    }

    /**
     * Sets the value of the eftResponseReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEftResponseReference(String value) {
        this.eftResponseReference = value;
    }

    /**
     * Gets the value of the eftTransactionProcessorId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEftTransactionProcessorId() {
        return eftTransactionProcessorId;
    }

    /**
     * Sets the value of the eftTransactionProcessorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEftTransactionProcessorId(Long value) {
        this.eftTransactionProcessorId = value;
    }

}
