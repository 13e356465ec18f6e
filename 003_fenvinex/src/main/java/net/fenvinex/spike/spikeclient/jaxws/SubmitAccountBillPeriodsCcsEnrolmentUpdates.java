package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for submitAccountBillPeriodsCcsEnrolmentUpdates complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="submitAccountBillPeriodsCcsEnrolmentUpdates">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountBillingPeriods" type="{http://client.facades.server.spike.fenvinex.net/}updateAccountBillPeriodRequestTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitAccountBillPeriodsCcsEnrolmentUpdates", propOrder = {
    "accountBillingPeriods"
})
public class SubmitAccountBillPeriodsCcsEnrolmentUpdates {

    // Stays null until the getter runs or unmarshalling finds an element. Null and an empty list
    // both marshal to no accountBillingPeriods elements, so the receiver cannot tell them apart.
    protected List<UpdateAccountBillPeriodRequestTO> accountBillingPeriods;

    /**
     * Gets the value of the accountBillingPeriods property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accountBillingPeriods property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccountBillingPeriods().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdateAccountBillPeriodRequestTO }
     * 
     * 
     */
    public List<UpdateAccountBillPeriodRequestTO> getAccountBillingPeriods() {
        // Created on first access, so the getter never returns null. With no setter, callers fill
        // the request by adding to the list returned here.
        if (accountBillingPeriods == null) {
            accountBillingPeriods = new ArrayList<UpdateAccountBillPeriodRequestTO>();
        }
        return this.accountBillingPeriods;
    }

}
