/*
 * Carries one optional long identifier as the body of a deleteEftTransactionSchedule message,
 * which JAXB maps to and from XML by reading and writing the field directly. The getter and setter
 * serve Java callers only; they hold no logic and make no checks.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteEftTransactionSchedule complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteEftTransactionSchedule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="transactionScheduleId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEftTransactionSchedule", propOrder = {
    "transactionScheduleId"
})
public class DeleteEftTransactionSchedule {

    // Boxed Long so that a message without a transactionScheduleId element unmarshals to null
    // rather than 0. A null value is left out of the XML when marshalling.
    protected Long transactionScheduleId;

    /**
     * Gets the value of the transactionScheduleId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransactionScheduleId() {
        return transactionScheduleId;
    }

    /**
     * Sets the value of the transactionScheduleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransactionScheduleId(Long value) {
        this.transactionScheduleId = value;
    }

}
