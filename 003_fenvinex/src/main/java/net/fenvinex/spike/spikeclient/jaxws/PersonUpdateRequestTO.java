/*
 * Pairs a PersonTO with Boolean flags, each named after the PersonTO field it matches, as the
 * personUpdateRequestTO XML type. JAXB binds the fields directly in propOrder order, and every
 * accessor only reads or replaces one field. Each flag is a Boolean wrapper with three states
 * (true, false and null), and a null flag is left out of the XML. The PersonTO fields id, female,
 * isEmployee, organisationId, pincodeLength and requestEnrolmentAdvance have no matching flag
 * here.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists person first and then the flags in alphabetical order. A new flag needs a field,
 * accessors and an entry here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personUpdateRequestTO", propOrder = {
    "person",
    "updateAddress",
    "updateClientPortalAccess",
    "updateCrn",
    "updateDateOfBirth",
    "updateEmail",
    "updateFirstNames",
    "updateGender",
    "updateHomePhone",
    "updateLastName",
    "updateMobilePhone",
    "updateNotifyActivityMessage",
    "updateNotifyAlertMessage",
    "updateNotifyAnnouncementMessage",
    "updateNotifyAttendanceNote",
    "updateNotifyDirectMessage",
    "updateNotifyEnquiryMessage",
    "updateNotifyMessageComment",
    "updateNotifyMethod",
    "updateNotifyNewsletter",
    "updatePincode",
    "updateWebPushDeviceHint",
    "updateWebPushDeviceId",
    "updateWebPushSubscription",
    "updateWorkPhone"
})
public class PersonUpdateRequestTO {

    // setPerson stores the reference itself, so later changes to that PersonTO object show up in
    // this request as well.
    protected PersonTO person;
    // This single flag goes with the entire AddressTO in person.address, not with its individual
    // parts.
    protected Boolean updateAddress;
    protected Boolean updateClientPortalAccess;
    protected Boolean updateCrn;
    protected Boolean updateDateOfBirth;
    protected Boolean updateEmail;
    protected Boolean updateFirstNames;
    protected Boolean updateGender;
    protected Boolean updateHomePhone;
    protected Boolean updateLastName;
    protected Boolean updateMobilePhone;
    // From here through updateNotifyNewsletter there are nine flags, one for each of PersonTO's
    // nine notify fields.
    protected Boolean updateNotifyActivityMessage;
    protected Boolean updateNotifyAlertMessage;
    protected Boolean updateNotifyAnnouncementMessage;
    protected Boolean updateNotifyAttendanceNote;
    protected Boolean updateNotifyDirectMessage;
    protected Boolean updateNotifyEnquiryMessage;
    protected Boolean updateNotifyMessageComment;
    protected Boolean updateNotifyMethod;
    protected Boolean updateNotifyNewsletter;
    // This is the only flag for the pincode pair; pincodeLength has no flag of its own.
    protected Boolean updatePincode;
    // The three web-push flags are independent, and setting one does not set the others.
    protected Boolean updateWebPushDeviceHint;
    protected Boolean updateWebPushDeviceId;
    protected Boolean updateWebPushSubscription;
    protected Boolean updateWorkPhone;

    // Returns null until setPerson is called or the element is unmarshalled.
    public PersonTO getPerson() {
        return person;
    }

    public void setPerson(PersonTO value) {
        this.person = value;
    }

    // Returns the raw Boolean, which is null when the flag was never set or was absent from the
    // XML. Test it with Boolean.TRUE.equals(...) rather than unboxing it.
    public Boolean isUpdateAddress() {
        return updateAddress;
    }

    public void setUpdateAddress(Boolean value) {
        this.updateAddress = value;
    }

    public Boolean isUpdateClientPortalAccess() {
        return updateClientPortalAccess;
    }

    public void setUpdateClientPortalAccess(Boolean value) {
        this.updateClientPortalAccess = value;
    }

    public Boolean isUpdateCrn() {
        return updateCrn;
    }

    public void setUpdateCrn(Boolean value) {
        this.updateCrn = value;
    }

    public Boolean isUpdateDateOfBirth() {
        return updateDateOfBirth;
    }

    public void setUpdateDateOfBirth(Boolean value) {
        this.updateDateOfBirth = value;
    }

    public Boolean isUpdateEmail() {
        return updateEmail;
    }

    public void setUpdateEmail(Boolean value) {
        this.updateEmail = value;
    }

    public Boolean isUpdateFirstNames() {
        return updateFirstNames;
    }

    public void setUpdateFirstNames(Boolean value) {
        this.updateFirstNames = value;
    }

    public Boolean isUpdateGender() {
        return updateGender;
    }

    public void setUpdateGender(Boolean value) {
        this.updateGender = value;
    }

    public Boolean isUpdateHomePhone() {
        return updateHomePhone;
    }

    public void setUpdateHomePhone(Boolean value) {
        this.updateHomePhone = value;
    }

    public Boolean isUpdateLastName() {
        return updateLastName;
    }

    public void setUpdateLastName(Boolean value) {
        this.updateLastName = value;
    }

    public Boolean isUpdateMobilePhone() {
        return updateMobilePhone;
    }

    public void setUpdateMobilePhone(Boolean value) {
        this.updateMobilePhone = value;
    }

    public Boolean isUpdateNotifyActivityMessage() {
        return updateNotifyActivityMessage;
    }

    public void setUpdateNotifyActivityMessage(Boolean value) {
        this.updateNotifyActivityMessage = value;
    }

    public Boolean isUpdateNotifyAlertMessage() {
        return updateNotifyAlertMessage;
    }

    public void setUpdateNotifyAlertMessage(Boolean value) {
        this.updateNotifyAlertMessage = value;
    }

    public Boolean isUpdateNotifyAnnouncementMessage() {
        return updateNotifyAnnouncementMessage;
    }

    public void setUpdateNotifyAnnouncementMessage(Boolean value) {
        this.updateNotifyAnnouncementMessage = value;
    }

    public Boolean isUpdateNotifyAttendanceNote() {
        return updateNotifyAttendanceNote;
    }

    public void setUpdateNotifyAttendanceNote(Boolean value) {
        this.updateNotifyAttendanceNote = value;
    }

    public Boolean isUpdateNotifyDirectMessage() {
        return updateNotifyDirectMessage;
    }

    public void setUpdateNotifyDirectMessage(Boolean value) {
        this.updateNotifyDirectMessage = value;
    }

    public Boolean isUpdateNotifyEnquiryMessage() {
        return updateNotifyEnquiryMessage;
    }

    public void setUpdateNotifyEnquiryMessage(Boolean value) {
        this.updateNotifyEnquiryMessage = value;
    }

    public Boolean isUpdateNotifyMessageComment() {
        return updateNotifyMessageComment;
    }

    public void setUpdateNotifyMessageComment(Boolean value) {
        this.updateNotifyMessageComment = value;
    }

    // This flag is a Boolean even though the notifyMethod value it matches is a String.
    public Boolean isUpdateNotifyMethod() {
        return updateNotifyMethod;
    }

    public void setUpdateNotifyMethod(Boolean value) {
        this.updateNotifyMethod = value;
    }

    public Boolean isUpdateNotifyNewsletter() {
        return updateNotifyNewsletter;
    }

    public void setUpdateNotifyNewsletter(Boolean value) {
        this.updateNotifyNewsletter = value;
    }

    public Boolean isUpdatePincode() {
        return updatePincode;
    }

    public void setUpdatePincode(Boolean value) {
        this.updatePincode = value;
    }

    public Boolean isUpdateWebPushDeviceHint() {
        return updateWebPushDeviceHint;
    }

    public void setUpdateWebPushDeviceHint(Boolean value) {
        this.updateWebPushDeviceHint = value;
    }

    public Boolean isUpdateWebPushDeviceId() {
        return updateWebPushDeviceId;
    }

    public void setUpdateWebPushDeviceId(Boolean value) {
        this.updateWebPushDeviceId = value;
    }

    public Boolean isUpdateWebPushSubscription() {
        return updateWebPushSubscription;
    }

    public void setUpdateWebPushSubscription(Boolean value) {
        this.updateWebPushSubscription = value;
    }

    public Boolean isUpdateWorkPhone() {
        return updateWorkPhone;
    }

    public void setUpdateWorkPhone(Boolean value) {
        this.updateWorkPhone = value;
    }

}
