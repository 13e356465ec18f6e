/*
 * Wraps a single optional long, debtorsLedgerId, that JAXB maps to the deleteEftTransaction XML
 * type. Unlike the arg0 types, the element carries a descriptive name, and propOrder makes it the
 * only child. Field access lets JAXB ignore the accessors, and the response type paired with it is
 * not shown.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteEftTransaction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteEftTransaction">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="debtorsLedgerId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEftTransaction", propOrder = {
    "debtorsLedgerId"
})
public class DeleteEftTransaction {

    // Long wrapper, because minOccurs zero lets the element be absent, and then this stays null.
    protected Long debtorsLedgerId;

    /**
     * Gets the value of the debtorsLedgerId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDebtorsLedgerId() {
        // Returns null when the element was missing or never set; unboxing that null throws
        // NullPointerException.
        return debtorsLedgerId;
    }

    /**
     * Sets the value of the debtorsLedgerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDebtorsLedgerId(Long value) {
        // Assigns the value as given, with no range check, so null, zero and negative all pass;
        // null omits the element on output.
        this.debtorsLedgerId = value;
    }

}
