package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for submitAccountBillPeriodCcsEnrolmentUpdates complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="submitAccountBillPeriodCcsEnrolmentUpdates">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountBillingPeriod" type="{http://client.facades.server.spike.fenvinex.net/}updateAccountBillPeriodRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitAccountBillPeriodCcsEnrolmentUpdates", propOrder = {
    "accountBillingPeriod"
})
public class SubmitAccountBillPeriodCcsEnrolmentUpdates {

    // With field access JAXB reads and writes this field directly, so the setter is bypassed
    // during unmarshalling. Null leaves the optional accountBillingPeriod element out; the field
    // name is the element name and must stay listed in propOrder.
    protected UpdateAccountBillPeriodRequestTO accountBillingPeriod;

    /**
     * Gets the value of the accountBillingPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link UpdateAccountBillPeriodRequestTO }
     *     
     */
    public UpdateAccountBillPeriodRequestTO getAccountBillingPeriod() {
        return accountBillingPeriod;
    }

    /**
     * Sets the value of the accountBillingPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpdateAccountBillPeriodRequestTO }
     *     
     */
    public void setAccountBillingPeriod(UpdateAccountBillPeriodRequestTO value) {
        // Stores the caller's object by reference; later changes to it appear in the message.
        this.accountBillingPeriod = value;
    }

}
