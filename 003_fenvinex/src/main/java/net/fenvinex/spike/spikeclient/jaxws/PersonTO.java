/*
 * Holds one person's address, contact details, date of birth, identifiers, notification switches,
 * pincode and web-push registration as the personTO XML type. JAXB binds the fields directly, in
 * propOrder sequence, and each accessor only reads or replaces one field with no checks. Every
 * field is a wrapper or object type, so null stands for an element that was absent. The Boolean
 * accessors are named is... but return Boolean, so callers must test for null before unboxing.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With FIELD access, JAXB reads and writes the protected fields themselves, so logic added to an
 * accessor has no effect on the XML. propOrder fixes the element order and must name every bound
 * field, so a new field needs an entry here as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personTO", propOrder = {
    "address",
    "clientPortalAccess",
    "crn",
    "dateOfBirth",
    "email",
    "female",
    "firstNames",
    "gender",
    "homePhone",
    "id",
    "isEmployee",
    "lastName",
    "mobilePhone",
    "notifyActivityMessage",
    "notifyAlertMessage",
    "notifyAnnouncementMessage",
    "notifyAttendanceNote",
    "notifyDirectMessage",
    "notifyEnquiryMessage",
    "notifyMessageComment",
    "notifyMethod",
    "notifyNewsletter",
    "organisationId",
    "pincode",
    "pincodeLength",
    "requestEnrolmentAdvance",
    "webPushDeviceHint",
    "webPushDeviceId",
    "webPushSubscription",
    "workPhone"
})
public class PersonTO {

    // setAddress replaces the whole AddressTO reference and never merges it with the previous one.
    protected AddressTO address;
    protected Boolean clientPortalAccess;
    protected String crn;
    // Bound as xsd:dateTime, so a date of birth is written with a time part, and with an offset if
    // the calendar has one set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfBirth;
    protected String email;
    // female and gender are separate fields, and nothing in this class keeps them in step, so a
    // caller setting one should decide what to send for the other.
    protected Boolean female;
    protected String firstNames;
    protected String gender;
    protected String homePhone;
    protected Long id;
    // The field is named isEmployee in the XML too, which is why its getter comes out as
    // isIsEmployee.
    protected Boolean isEmployee;
    protected String lastName;
    protected String mobilePhone;
    protected Boolean notifyActivityMessage;
    protected Boolean notifyAlertMessage;
    protected Boolean notifyAnnouncementMessage;
    protected Boolean notifyAttendanceNote;
    protected Boolean notifyDirectMessage;
    protected Boolean notifyEnquiryMessage;
    protected Boolean notifyMessageComment;
    // A free-text String, unlike the Boolean notify switches around it; this class enforces no set
    // of allowed values.
    protected String notifyMethod;
    protected Boolean notifyNewsletter;
    // organisationId and id are independent Long values, each null when not sent.
    protected Long organisationId;
    // Held as an Integer, so leading zeros are not kept: the text 0042 would be stored as 42.
    // pincodeLength is a separate Integer that this class never derives from pincode.
    protected Integer pincode;
    protected Integer pincodeLength;
    protected Boolean requestEnrolmentAdvance;
    // The three web-push fields are plain Strings, and this class keeps no link between them.
    protected String webPushDeviceHint;
    protected String webPushDeviceId;
    protected String webPushSubscription;
    protected String workPhone;

    public AddressTO getAddress() {
        return address;
    }

    public void setAddress(AddressTO value) {
        this.address = value;
    }

    // Returns null, not false, when the element was absent, and unboxing that straight into a
    // boolean throws NullPointerException.
    public Boolean isClientPortalAccess() {
        return clientPortalAccess;
    }

    public void setClientPortalAccess(Boolean value) {
        this.clientPortalAccess = value;
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String value) {
        this.crn = value;
    }

    public XMLGregorianCalendar getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(XMLGregorianCalendar value) {
        this.dateOfBirth = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public Boolean isFemale() {
        return female;
    }

    public void setFemale(Boolean value) {
        this.female = value;
    }

    public String getFirstNames() {
        return firstNames;
    }

    public void setFirstNames(String value) {
        this.firstNames = value;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String value) {
        this.gender = value;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String value) {
        this.homePhone = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    // Like the other Boolean getters, this may return null.
    public Boolean isIsEmployee() {
        return isEmployee;
    }

    public void setIsEmployee(Boolean value) {
        this.isEmployee = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String value) {
        this.mobilePhone = value;
    }

    public Boolean isNotifyActivityMessage() {
        return notifyActivityMessage;
    }

    public void setNotifyActivityMessage(Boolean value) {
        this.notifyActivityMessage = value;
    }

    public Boolean isNotifyAlertMessage() {
        return notifyAlertMessage;
    }

    public void setNotifyAlertMessage(Boolean value) {
        this.notifyAlertMessage = value;
    }

    public Boolean isNotifyAnnouncementMessage() {
        return notifyAnnouncementMessage;
    }

    public void setNotifyAnnouncementMessage(Boolean value) {
        this.notifyAnnouncementMessage = value;
    }

    public Boolean isNotifyAttendanceNote() {
        return notifyAttendanceNote;
    }

    public void setNotifyAttendanceNote(Boolean value) {
        this.notifyAttendanceNote = value;
    }

    public Boolean isNotifyDirectMessage() {
        return notifyDirectMessage;
    }

    public void setNotifyDirectMessage(Boolean value) {
        this.notifyDirectMessage = value;
    }

    public Boolean isNotifyEnquiryMessage() {
        return notifyEnquiryMessage;
    }

    public void setNotifyEnquiryMessage(Boolean value) {
        this.notifyEnquiryMessage = value;
    }

    public Boolean isNotifyMessageComment() {
        return notifyMessageComment;
    }

    public void setNotifyMessageComment(Boolean value) {
        this.notifyMessageComment = value;
    }

    public String getNotifyMethod() {
        return notifyMethod;
    }

    public void setNotifyMethod(String value) {
        this.notifyMethod = value;
    }

    public Boolean isNotifyNewsletter() {
        return notifyNewsletter;
    }

    public void setNotifyNewsletter(Boolean value) {
        this.notifyNewsletter = value;
    }

    public Long getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Long value) {
        this.organisationId = value;
    }

    // Returns the stored Integer as it is, or null when none was sent.
    public Integer getPincode() {
        return pincode;
    }

    public void setPincode(Integer value) {
        this.pincode = value;
    }

    public Integer getPincodeLength() {
        return pincodeLength;
    }

    public void setPincodeLength(Integer value) {
        this.pincodeLength = value;
    }

    public Boolean isRequestEnrolmentAdvance() {
        return requestEnrolmentAdvance;
    }

    public void setRequestEnrolmentAdvance(Boolean value) {
        this.requestEnrolmentAdvance = value;
    }

    public String getWebPushDeviceHint() {
        return webPushDeviceHint;
    }

    public void setWebPushDeviceHint(String value) {
        this.webPushDeviceHint = value;
    }

    public String getWebPushDeviceId() {
        return webPushDeviceId;
    }

    public void setWebPushDeviceId(String value) {
        this.webPushDeviceId = value;
    }

    public String getWebPushSubscription() {
        return webPushSubscription;
    }

    public void setWebPushSubscription(String value) {
        this.webPushSubscription = value;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String value) {
        this.workPhone = value;
    }

}
