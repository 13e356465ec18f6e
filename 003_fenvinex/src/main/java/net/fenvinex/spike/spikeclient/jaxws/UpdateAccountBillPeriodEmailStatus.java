package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateAccountBillPeriodEmailStatus complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateAccountBillPeriodEmailStatus">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://client.facades.server.spike.fenvinex.net/}updateAccountBillPeriodEmailStatusRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountBillPeriodEmailStatus", propOrder = {
    "arg0"
})
public class UpdateAccountBillPeriodEmailStatus {

    // Field access lets JAXB set this directly, skipping setArg0. Its name is the arg0 element
    // name and must match propOrder; a null value omits the element.
    protected UpdateAccountBillPeriodEmailStatusRequestTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link UpdateAccountBillPeriodEmailStatusRequestTO }
     *     
     */
    public UpdateAccountBillPeriodEmailStatusRequestTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpdateAccountBillPeriodEmailStatusRequestTO }
     *     
     */
    public void setArg0(UpdateAccountBillPeriodEmailStatusRequestTO value) {
        // Holds the caller's object, not a copy, so edits after this call appear in the request.
        this.arg0 = value;
    }

}
