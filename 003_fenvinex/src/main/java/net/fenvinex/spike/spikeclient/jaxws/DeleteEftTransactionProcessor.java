/*
 * Carries one optional long, transactionProcessorId, that JAXB binds to the
 * deleteEftTransactionProcessor XML type. The element has a descriptive name rather than arg0, and
 * propOrder lists it as the sole element. JAXB accesses the field directly because of field
 * access, while DeleteEftTransactionProcessorResponse is the matching type with no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteEftTransactionProcessor complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteEftTransactionProcessor">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="transactionProcessorId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEftTransactionProcessor", propOrder = {
    "transactionProcessorId"
})
public class DeleteEftTransactionProcessor {

    // Kept as a Long so that an omitted transactionProcessorId element can be told apart from an
    // explicit 0.
    protected Long transactionProcessorId;

    /**
     * Gets the value of the transactionProcessorId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransactionProcessorId() {
        // Null whenever the element was absent or never set; callers that need a primitive must
        // check first.
        return transactionProcessorId;
    }

    /**
     * Sets the value of the transactionProcessorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransactionProcessorId(Long value) {
        // Stores any Long unchanged, including null, which makes JAXB leave the element out when
        // marshalling.
        this.transactionProcessorId = value;
    }

}
