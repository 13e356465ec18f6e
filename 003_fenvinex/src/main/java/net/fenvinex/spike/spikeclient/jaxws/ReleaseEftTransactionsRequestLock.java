package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for releaseEftTransactionsRequestLock complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="releaseEftTransactionsRequestLock">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftRequestReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "releaseEftTransactionsRequestLock", propOrder = {
    "eftRequestReference",
    "eftTransactionProcessorId"
})
public class ReleaseEftTransactionsRequestLock {

    // Both fields are optional, so a request can be sent with no reference or no processor id at
    // all. Nothing in this class requires either one to be set.
    protected String eftRequestReference;
    // The processor id is a boxed Long. A null value leaves the element out entirely, so it is
    // sent as absent rather than as 0.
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
