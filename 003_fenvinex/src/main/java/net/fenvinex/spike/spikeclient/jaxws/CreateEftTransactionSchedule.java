package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEftTransactionSchedule complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEftTransactionSchedule", propOrder = {
    "eftTransactionSchedule"
})
public class CreateEftTransactionSchedule {

    // Field access makes this name the XML element name. Renaming it without updating propOrder
    // makes JAXB fail when the context is built.
    protected EftTransactionScheduleTO eftTransactionSchedule;

    /**
     * Gets the value of the eftTransactionSchedule property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionScheduleTO }
     *     
     */
    public EftTransactionScheduleTO getEftTransactionSchedule() {
        return eftTransactionSchedule;
    }

    /**
     * Sets the value of the eftTransactionSchedule property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionScheduleTO }
     *     
     */
    public void setEftTransactionSchedule(EftTransactionScheduleTO value) {
        // Null is allowed and drops the element from the output.
        this.eftTransactionSchedule = value;
    }

}
