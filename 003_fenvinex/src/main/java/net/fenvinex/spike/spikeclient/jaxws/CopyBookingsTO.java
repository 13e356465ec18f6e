/*
 * A JAXB-bound request object that extends BookingTO with a list of booking ids and a set of
 * three-state Boolean flags, one per booking attribute. JAXB reads and writes the fields directly,
 * and the superclass's elements come before the ones listed here. Callers fill bookingIds through
 * the list its getter returns and set each flag they want sent; flags left null are simply absent
 * from the XML.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB binds the fields below rather than the accessors, so renaming a field
 * changes the XML element name. propOrder fixes the element sequence and must name each bound
 * field of this class exactly once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "copyBookingsTO", propOrder = {
    "bookingIds",
    "updateAbsenceTypeId",
    "updateAccountId",
    "updateCcmsCcbApprovalPkId",
    "updateCcmsEnrolmentClassId",
    "updateCcmsJetEligible",
    "updateCcsAbsenceReason",
    "updateCcsAbsenceSupportingDocumentsHeld",
    "updateCcsEnrolmentArrangementTypeId",
    "updateCcsOtherSubsidyEligible",
    "updateCcsServiceId",
    "updateCcsSessionTypeId",
    "updateChargeId",
    "updateChildId",
    "updateGroupId",
    "updateQuotedFee"
})
public class CopyBookingsTO
    extends BookingTO
{

    // nillable applies to each list entry, so a null id inside the list is written as an explicit
    // nil element instead of being dropped.
    @XmlElement(nillable = true)
    protected List<Long> bookingIds;
    // Every flag is a Boolean rather than a boolean, so each has three states: null (no element is
    // sent), true, or false. The false and null states are therefore distinct on the wire.
    protected Boolean updateAbsenceTypeId;
    protected Boolean updateAccountId;
    protected Boolean updateCcmsCcbApprovalPkId;
    protected Boolean updateCcmsEnrolmentClassId;
    protected Boolean updateCcmsJetEligible;
    protected Boolean updateCcsAbsenceReason;
    protected Boolean updateCcsAbsenceSupportingDocumentsHeld;
    protected Boolean updateCcsEnrolmentArrangementTypeId;
    protected Boolean updateCcsOtherSubsidyEligible;
    protected Boolean updateCcsServiceId;
    protected Boolean updateCcsSessionTypeId;
    protected Boolean updateChargeId;
    protected Boolean updateChildId;
    protected Boolean updateGroupId;
    protected Boolean updateQuotedFee;

    // The list is created on first call and the live list is returned, not a copy, which is why
    // there is no setter: getBookingIds().add(42L) puts 42 straight into the object to be
    // marshalled. Two calls return the same list instance.
    public List<Long> getBookingIds() {
        if (bookingIds == null) {
            bookingIds = new ArrayList<Long>();
        }
        return this.bookingIds;
    }

    // The getter returns whatever was set, including null, so code such as if
    // (to.isUpdateAbsenceTypeId()) throws NullPointerException on unboxing when the flag was never
    // set. Compare with Boolean.TRUE.equals(...) instead.
    public Boolean isUpdateAbsenceTypeId() {
        return updateAbsenceTypeId;
    }

    // Passing null clears the flag, so its element is left out of the next marshalled message.
    public void setUpdateAbsenceTypeId(Boolean value) {
        this.updateAbsenceTypeId = value;
    }

    public Boolean isUpdateAccountId() {
        return updateAccountId;
    }

    public void setUpdateAccountId(Boolean value) {
        this.updateAccountId = value;
    }

    public Boolean isUpdateCcmsCcbApprovalPkId() {
        return updateCcmsCcbApprovalPkId;
    }

    public void setUpdateCcmsCcbApprovalPkId(Boolean value) {
        this.updateCcmsCcbApprovalPkId = value;
    }

    public Boolean isUpdateCcmsEnrolmentClassId() {
        return updateCcmsEnrolmentClassId;
    }

    public void setUpdateCcmsEnrolmentClassId(Boolean value) {
        this.updateCcmsEnrolmentClassId = value;
    }

    public Boolean isUpdateCcmsJetEligible() {
        return updateCcmsJetEligible;
    }

    public void setUpdateCcmsJetEligible(Boolean value) {
        this.updateCcmsJetEligible = value;
    }

    public Boolean isUpdateCcsAbsenceReason() {
        return updateCcsAbsenceReason;
    }

    public void setUpdateCcsAbsenceReason(Boolean value) {
        this.updateCcsAbsenceReason = value;
    }

    public Boolean isUpdateCcsAbsenceSupportingDocumentsHeld() {
        return updateCcsAbsenceSupportingDocumentsHeld;
    }

    public void setUpdateCcsAbsenceSupportingDocumentsHeld(Boolean value) {
        this.updateCcsAbsenceSupportingDocumentsHeld = value;
    }

    public Boolean isUpdateCcsEnrolmentArrangementTypeId() {
        return updateCcsEnrolmentArrangementTypeId;
    }

    public void setUpdateCcsEnrolmentArrangementTypeId(Boolean value) {
        this.updateCcsEnrolmentArrangementTypeId = value;
    }

    public Boolean isUpdateCcsOtherSubsidyEligible() {
        return updateCcsOtherSubsidyEligible;
    }

    public void setUpdateCcsOtherSubsidyEligible(Boolean value) {
        this.updateCcsOtherSubsidyEligible = value;
    }

    public Boolean isUpdateCcsServiceId() {
        return updateCcsServiceId;
    }

    public void setUpdateCcsServiceId(Boolean value) {
        this.updateCcsServiceId = value;
    }

    public Boolean isUpdateCcsSessionTypeId() {
        return updateCcsSessionTypeId;
    }

    public void setUpdateCcsSessionTypeId(Boolean value) {
        this.updateCcsSessionTypeId = value;
    }

    public Boolean isUpdateChargeId() {
        return updateChargeId;
    }

    public void setUpdateChargeId(Boolean value) {
        this.updateChargeId = value;
    }

    public Boolean isUpdateChildId() {
        return updateChildId;
    }

    public void setUpdateChildId(Boolean value) {
        this.updateChildId = value;
    }

    public Boolean isUpdateGroupId() {
        return updateGroupId;
    }

    public void setUpdateGroupId(Boolean value) {
        this.updateGroupId = value;
    }

    // The last flag follows the same null, true or false pattern as the others.
    public Boolean isUpdateQuotedFee() {
        return updateQuotedFee;
    }

    // A setter stores the value without checking it, so any Boolean, null included, is accepted.
    public void setUpdateQuotedFee(Boolean value) {
        this.updateQuotedFee = value;
    }

}
