/*
 * Binds the updateEftTransactionSchedule message, whose one optional element
 * eftTransactionScheduleUpdateRequest carries an EftTransactionScheduleUpdateRequestTO. Because
 * access is by field, JAXB sets and reads the field directly, so the accessors serve only Java
 * code. The paired response type has no content.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateEftTransactionSchedule complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateEftTransactionSchedule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eftTransactionScheduleUpdateRequest" type="eftTransactionScheduleUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateEftTransactionSchedule", propOrder = {
    "eftTransactionScheduleUpdateRequest"
})
public class UpdateEftTransactionSchedule {

    // JAXB derives the element name from this field and propOrder names it too, so both must
    // change together or JAXB rejects the class. A null value stands for an absent element.
    protected EftTransactionScheduleUpdateRequestTO eftTransactionScheduleUpdateRequest;

    /**
     * Gets the value of the eftTransactionScheduleUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionScheduleUpdateRequestTO }
     *     
     */
    public EftTransactionScheduleUpdateRequestTO getEftTransactionScheduleUpdateRequest() {
        // Returns the same stored instance, possibly null.
        return eftTransactionScheduleUpdateRequest;
    }

    /**
     * Sets the value of the eftTransactionScheduleUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionScheduleUpdateRequestTO }
     *     
     */
    public void setEftTransactionScheduleUpdateRequest(EftTransactionScheduleUpdateRequestTO value) {
        // Replaces the field with the caller's reference as is; null omits the element when
        // marshalled.
        this.eftTransactionScheduleUpdateRequest = value;
    }

}
