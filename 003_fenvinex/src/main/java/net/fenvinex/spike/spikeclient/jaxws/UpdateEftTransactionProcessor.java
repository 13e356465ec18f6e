/*
 * Wraps the optional eftTransactionProcessorUpdateRequest element of the
 * updateEftTransactionProcessor message, typed EftTransactionProcessorUpdateRequestTO. JAXB reads
 * and writes the field directly because access is by field, leaving the accessors for Java callers
 * that build or inspect the request. The matching response class is empty.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEftTransactionProcessor complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEftTransactionProcessor">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftTransactionProcessorUpdateRequest" type="eftTransactionProcessorUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEftTransactionProcessor", propOrder = {
    "eftTransactionProcessorUpdateRequest"
})
public class UpdateEftTransactionProcessor {

    // JAXB uses this field's name as the XML element name, and propOrder must list exactly that
    // name, so a rename has to touch both places. Null means the element was absent or never set.
    protected EftTransactionProcessorUpdateRequestTO eftTransactionProcessorUpdateRequest;

    /**
     * Gets the value of the eftTransactionProcessorUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionProcessorUpdateRequestTO }
     *     
     */
    public EftTransactionProcessorUpdateRequestTO getEftTransactionProcessorUpdateRequest() {
        // Returns the same object that was stored, with no copy; may be null.
        return eftTransactionProcessorUpdateRequest;
    }

    /**
     * Sets the value of the eftTransactionProcessorUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionProcessorUpdateRequestTO }
     *     
     */
    public void setEftTransactionProcessorUpdateRequest(EftTransactionProcessorUpdateRequestTO value) {
        // Assigns the caller's reference as given; null leaves the element out of the marshalled
        // request.
        this.eftTransactionProcessorUpdateRequest = value;
    }

}
