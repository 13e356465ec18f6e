/*
 * Binds the XML type createCcmsCpofrEntitlementAdjustment, which has three Long elements. They are
 * written in the order propOrder lists: entitlementDebtorsLedgerId, adjustmentAmount,
 * entitlementAdjustmentReasonId. The fields are bound directly under FIELD access.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsCpofrEntitlementAdjustment", propOrder = {
    "entitlementDebtorsLedgerId",
    "adjustmentAmount",
    "entitlementAdjustmentReasonId"
})
public class CreateCcmsCpofrEntitlementAdjustment {

    // Each of the three fields must keep a matching entry in propOrder. Otherwise JAXB rejects the
    // class when the context is built.
    protected Long entitlementDebtorsLedgerId;
    // Boxed Long, so an unset amount stays null and its element is left out rather than sent as 0.
    protected Long adjustmentAmount;
    protected Long entitlementAdjustmentReasonId;

    public Long getEntitlementDebtorsLedgerId() {
        return entitlementDebtorsLedgerId;
    }

    public void setEntitlementDebtorsLedgerId(Long value) {
        this.entitlementDebtorsLedgerId = value;
    }

    public Long getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(Long value) {
        this.adjustmentAmount = value;
    }

    public Long getEntitlementAdjustmentReasonId() {
        return entitlementAdjustmentReasonId;
    }

    public void setEntitlementAdjustmentReasonId(Long value) {
        this.entitlementAdjustmentReasonId = value;
    }

}
