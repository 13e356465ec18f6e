package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for receiptItemCreditCardTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="receiptItemCreditCardTO">
 *   &lt;complexContent>
 *     &lt;extension base="receiptItemTO">
 *       &lt;sequence>
 *         &lt;element name="creditCardTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiptItemCreditCardTO", propOrder = {
    "creditCardTypeId"
})
public class ReceiptItemCreditCardTO
    extends ReceiptItemTO
{

    // Only the identifier of the card type is carried, as a boxed Long. It is null when the
    // element is absent and follows the inherited amount element on the wire.
    protected Long creditCardTypeId;

    /**
     * Gets the value of the creditCardTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCreditCardTypeId() {
        return creditCardTypeId;
    }

    /**
     * Sets the value of the creditCardTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCreditCardTypeId(Long value) {
        this.creditCardTypeId = value;
    }

}
