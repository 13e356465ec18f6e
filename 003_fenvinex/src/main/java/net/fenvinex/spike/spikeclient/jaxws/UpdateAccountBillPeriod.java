package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateAccountBillPeriod complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateAccountBillPeriod">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://client.facades.server.spike.fenvinex.net/}updateAccountBillPeriodRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountBillPeriod", propOrder = {
    "arg0"
})
public class UpdateAccountBillPeriod {

    // JAXB reads and writes this field directly under field access. The element name is arg0, so
    // the field name must stay in step with propOrder; null leaves the element out.
    protected UpdateAccountBillPeriodRequestTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link UpdateAccountBillPeriodRequestTO }
     *     
     */
    public UpdateAccountBillPeriodRequestTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpdateAccountBillPeriodRequestTO }
     *     
     */
    public void setArg0(UpdateAccountBillPeriodRequestTO value) {
        // Stores the passed object by reference; later changes to it are sent.
        this.arg0 = value;
    }

}
