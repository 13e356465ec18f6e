package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Because this class extends BookingTO, JAXB writes the inherited BookingTO elements first and
 * then these, in this exact order. Any new field must also be added to this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateBookingsTO", propOrder = {
    "bookingIds",
    "updateAbsenceTypeId",
    "updateAccepted",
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
    "updateDateTimeIn",
    "updateDateTimeOut",
    "updateGroupId",
    "updateQuotedFee",
    "updateRequest",
    "updateRequestStatus"
})
public class UpdateBookingsTO
    extends BookingTO
{

    // nillable means a null entry in the list is written as an element marked xsi:nil instead of
    // being dropped, so the number and positions of entries survive marshalling.
    @XmlElement(nillable = true)
    protected List<Long> bookingIds;
    // Every update flag is a nullable Boolean. A null flag leaves its element out of the XML, so
    // the receiver can tell true, false and absent apart.
    protected Boolean updateAbsenceTypeId;
    protected Boolean updateAccepted;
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
    protected Boolean updateDateTimeIn;
    protected Boolean updateDateTimeOut;
    protected Boolean updateGroupId;
    protected Boolean updateQuotedFee;
    protected Boolean updateRequest;
    protected Boolean updateRequestStatus;

    /**
     * Gets the value of the bookingIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bookingIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBookingIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getBookingIds() {
        // The list is created on first access, so callers never get null. With no setter, ids are
        // added through the returned list, and an empty list sends no bookingIds elements.
        if (bookingIds == null) {
            bookingIds = new ArrayList<Long>();
        }
        return this.bookingIds;
    }

    /**
     * Gets the value of the updateAbsenceTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAbsenceTypeId() {
        // Returns null when the flag was never set or was absent from the received XML. Unboxing
        // that null into a primitive boolean throws NullPointerException.
        return updateAbsenceTypeId;
    }

    /**
     * Sets the value of the updateAbsenceTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAbsenceTypeId(Boolean value) {
        // Passing null clears the flag, which then drops out of the marshalled XML rather than
        // being sent as false.
        this.updateAbsenceTypeId = value;
    }

    /**
     * Gets the value of the updateAccepted property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAccepted() {
        // Under FIELD access JAXB reads and writes the field directly. This is-prefixed getter on
        // a Boolean wrapper, which java.beans.Introspector does not treat as a getter, therefore
        // has no effect on the XML.
        return updateAccepted;
    }

    /**
     * Sets the value of the updateAccepted property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAccepted(Boolean value) {
        // No check is made here or in any other setter. Any combination of flags is accepted and
        // sent as it stands.
        this.updateAccepted = value;
    }

    /**
     * Gets the value of the updateAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAccountId() {
        return updateAccountId;
    }

    /**
     * Sets the value of the updateAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAccountId(Boolean value) {
        this.updateAccountId = value;
    }

    /**
     * Gets the value of the updateCcmsCcbApprovalPkId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcmsCcbApprovalPkId() {
        return updateCcmsCcbApprovalPkId;
    }

    /**
     * Sets the value of the updateCcmsCcbApprovalPkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcmsCcbApprovalPkId(Boolean value) {
        this.updateCcmsCcbApprovalPkId = value;
    }

    /**
     * Gets the value of the updateCcmsEnrolmentClassId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcmsEnrolmentClassId() {
        return updateCcmsEnrolmentClassId;
    }

    /**
     * Sets the value of the updateCcmsEnrolmentClassId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcmsEnrolmentClassId(Boolean value) {
        this.updateCcmsEnrolmentClassId = value;
    }

    /**
     * Gets the value of the updateCcmsJetEligible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcmsJetEligible() {
        return updateCcmsJetEligible;
    }

    /**
     * Sets the value of the updateCcmsJetEligible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcmsJetEligible(Boolean value) {
        this.updateCcmsJetEligible = value;
    }

    /**
     * Gets the value of the updateCcsAbsenceReason property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcsAbsenceReason() {
        return updateCcsAbsenceReason;
    }

    /**
     * Sets the value of the updateCcsAbsenceReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcsAbsenceReason(Boolean value) {
        this.updateCcsAbsenceReason = value;
    }

    /**
     * Gets the value of the updateCcsAbsenceSupportingDocumentsHeld property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcsAbsenceSupportingDocumentsHeld() {
        return updateCcsAbsenceSupportingDocumentsHeld;
    }

    /**
     * Sets the value of the updateCcsAbsenceSupportingDocumentsHeld property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcsAbsenceSupportingDocumentsHeld(Boolean value) {
        this.updateCcsAbsenceSupportingDocumentsHeld = value;
    }

    /**
     * Gets the value of the updateCcsEnrolmentArrangementTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcsEnrolmentArrangementTypeId() {
        return updateCcsEnrolmentArrangementTypeId;
    }

    /**
     * Sets the value of the updateCcsEnrolmentArrangementTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcsEnrolmentArrangementTypeId(Boolean value) {
        this.updateCcsEnrolmentArrangementTypeId = value;
    }

    /**
     * Gets the value of the updateCcsOtherSubsidyEligible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcsOtherSubsidyEligible() {
        return updateCcsOtherSubsidyEligible;
    }

    /**
     * Sets the value of the updateCcsOtherSubsidyEligible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcsOtherSubsidyEligible(Boolean value) {
        this.updateCcsOtherSubsidyEligible = value;
    }

    /**
     * Gets the value of the updateCcsServiceId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcsServiceId() {
        return updateCcsServiceId;
    }

    /**
     * Sets the value of the updateCcsServiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcsServiceId(Boolean value) {
        this.updateCcsServiceId = value;
    }

    /**
     * Gets the value of the updateCcsSessionTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCcsSessionTypeId() {
        return updateCcsSessionTypeId;
    }

    /**
     * Sets the value of the updateCcsSessionTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCcsSessionTypeId(Boolean value) {
        this.updateCcsSessionTypeId = value;
    }

    /**
     * Gets the value of the updateChargeId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateChargeId() {
        return updateChargeId;
    }

    /**
     * Sets the value of the updateChargeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateChargeId(Boolean value) {
        this.updateChargeId = value;
    }

    /**
     * Gets the value of the updateChildId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateChildId() {
        return updateChildId;
    }

    /**
     * Sets the value of the updateChildId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateChildId(Boolean value) {
        this.updateChildId = value;
    }

    /**
     * Gets the value of the updateDateTimeIn property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDateTimeIn() {
        return updateDateTimeIn;
    }

    /**
     * Sets the value of the updateDateTimeIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDateTimeIn(Boolean value) {
        this.updateDateTimeIn = value;
    }

    /**
     * Gets the value of the updateDateTimeOut property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDateTimeOut() {
        return updateDateTimeOut;
    }

    /**
     * Sets the value of the updateDateTimeOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDateTimeOut(Boolean value) {
        this.updateDateTimeOut = value;
    }

    /**
     * Gets the value of the updateGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateGroupId() {
        return updateGroupId;
    }

    /**
     * Sets the value of the updateGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateGroupId(Boolean value) {
        this.updateGroupId = value;
    }

    /**
     * Gets the value of the updateQuotedFee property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateQuotedFee() {
        return updateQuotedFee;
    }

    /**
     * Sets the value of the updateQuotedFee property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateQuotedFee(Boolean value) {
        this.updateQuotedFee = value;
    }

    /**
     * Gets the value of the updateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateRequest() {
        return updateRequest;
    }

    /**
     * Sets the value of the updateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateRequest(Boolean value) {
        this.updateRequest = value;
    }

    /**
     * Gets the value of the updateRequestStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateRequestStatus() {
        return updateRequestStatus;
    }

    /**
     * Sets the value of the updateRequestStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateRequestStatus(Boolean value) {
        this.updateRequestStatus = value;
    }

}
