package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Declares the qualified-name constants for a group of service operations and the
 * factory methods that wrap their request and response types as JAXB elements.
 */
@XmlRegistry
public class ObjectFactory {
    private static final QName _ReverseDebtorsLedgerOffsets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerOffsets");
    /**
     * Each response name is its request name with "Response" appended, the usual JAX-WS wrapper
     * pairing. Renaming one side of a pair without the other breaks the match between the
     * operation and its reply.
     */
    private static final QName _ReverseDebtorsLedgerOffsetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerOffsetsResponse");
    /**
     * These constants are static and final, so every element this factory creates for an operation
     * shares one QName instance. QName is immutable, so sharing the instance needs no copying.
     */
    private static final QName _SendRegistrationRequestNotification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "sendRegistrationRequestNotification");
    private static final QName _SendRegistrationRequestNotificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "sendRegistrationRequestNotificationResponse");
    private static final QName _SetAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendance");
    private static final QName _SetAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendanceResponse");
    /**
     * The plural names, such as setAttendances next to setAttendance, are separate elements with
     * their own wrapper types, not aliases of the singular ones.
     */
    private static final QName _SetAttendances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendances");
    private static final QName _SetAttendancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendancesResponse");
    private static final QName _SetCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsFeeSet");
    private static final QName _SetCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsFeeSetResponse");
    private static final QName _SetCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsIsCase");
    private static final QName _SetCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsIsCaseResponse");
    private static final QName _SetCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsOperationalProfile");
    private static final QName _SetCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsOperationalProfileResponse");
    private static final QName _SetCcmsServicePassword_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServicePassword");
    private static final QName _SetCcmsServicePasswordResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServicePasswordResponse");
    private static final QName _SetCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServiceProfile");
    private static final QName _SetCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServiceProfileResponse");
    private static final QName _SetChildConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsent");
    private static final QName _SetChildConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsentResponse");
    private static final QName _SetChildConsents_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsents");
    private static final QName _SetChildConsentsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsentsResponse");
    private static final QName _SetChildImmunisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisation");
    private static final QName _SetChildImmunisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisationResponse");
    private static final QName _SetChildImmunisations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisations");
    private static final QName _SetChildImmunisationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisationsResponse");
    private static final QName _SetChildRelationships_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildRelationships");
    private static final QName _SetChildRelationshipsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildRelationshipsResponse");
    /**
     * The local part of each name is case-sensitive and starts in lower case, while the wrapper
     * class starts in upper case. Keep the element name as written here, not as the class name.
     */
    private static final QName _SetEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setEmployee");
    private static final QName _SetEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setEmployeeResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerOffsets }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerOffsets")
    public JAXBElement<ReverseDebtorsLedgerOffsets> createReverseDebtorsLedgerOffsets(ReverseDebtorsLedgerOffsets value) {
        // The third argument is the scope. Null declares a global element, which agrees with the
        // default scope of @XmlElementDecl. Passing a class instead would tie this element name to
        // that class's content only.
        return new JAXBElement<ReverseDebtorsLedgerOffsets>(_ReverseDebtorsLedgerOffsets_QNAME, ReverseDebtorsLedgerOffsets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerOffsetsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerOffsetsResponse")
    public JAXBElement<ReverseDebtorsLedgerOffsetsResponse> createReverseDebtorsLedgerOffsetsResponse(ReverseDebtorsLedgerOffsetsResponse value) {
        // The declared type is the class passed as the second argument. If the value's runtime
        // class is a subclass of it, the marshaller adds xsi:type to record the actual class.
        return new JAXBElement<ReverseDebtorsLedgerOffsetsResponse>(_ReverseDebtorsLedgerOffsetsResponse_QNAME, ReverseDebtorsLedgerOffsetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendRegistrationRequestNotification }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "sendRegistrationRequestNotification")
    public JAXBElement<SendRegistrationRequestNotification> createSendRegistrationRequestNotification(SendRegistrationRequestNotification value) {
        // A null value is accepted here. JAXBElement.isNil() then reports true, so the element is
        // written as nil rather than left out.
        return new JAXBElement<SendRegistrationRequestNotification>(_SendRegistrationRequestNotification_QNAME, SendRegistrationRequestNotification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendRegistrationRequestNotificationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "sendRegistrationRequestNotificationResponse")
    public JAXBElement<SendRegistrationRequestNotificationResponse> createSendRegistrationRequestNotificationResponse(SendRegistrationRequestNotificationResponse value) {
        // Each call builds a new wrapper around the given value, so the factory holds no state
        // between calls.
        return new JAXBElement<SendRegistrationRequestNotificationResponse>(_SendRegistrationRequestNotificationResponse_QNAME, SendRegistrationRequestNotificationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendance }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendance")
    public JAXBElement<SetAttendance> createSetAttendance(SetAttendance value) {
        // JAXB finds these methods through @XmlRegistry and the @XmlElementDecl on each one, not
        // by method name. The annotation's namespace and name must agree with the QName passed
        // here, or the two declarations of the same element disagree.
        return new JAXBElement<SetAttendance>(_SetAttendance_QNAME, SetAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendanceResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendanceResponse")
    public JAXBElement<SetAttendanceResponse> createSetAttendanceResponse(SetAttendanceResponse value) {
        // A response wrapper is built the same way as a request wrapper. Only the QName and the
        // declared class differ, and both must name the response element.
        return new JAXBElement<SetAttendanceResponse>(_SetAttendanceResponse_QNAME, SetAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendances }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendances")
    public JAXBElement<SetAttendances> createSetAttendances(SetAttendances value) {
        // This element takes a collection-style operation and must not reuse the singular
        // setAttendance QName. If it did, both classes would claim one element name.
        return new JAXBElement<SetAttendances>(_SetAttendances_QNAME, SetAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendancesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendancesResponse")
    public JAXBElement<SetAttendancesResponse> createSetAttendancesResponse(SetAttendancesResponse value) {
        // The declared class must be the same type as the generic parameter. A different class
        // here would make the wrapper report a type that does not match the value it holds.
        return new JAXBElement<SetAttendancesResponse>(_SetAttendancesResponse_QNAME, SetAttendancesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsFeeSet }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsFeeSet")
    public JAXBElement<SetCcmsFeeSet> createSetCcmsFeeSet(SetCcmsFeeSet value) {
        // The fee set operation uses the same global, null-scope wrapping as the others, so it can
        // appear as the top-level body element of a message.
        return new JAXBElement<SetCcmsFeeSet>(_SetCcmsFeeSet_QNAME, SetCcmsFeeSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsFeeSetResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsFeeSetResponse")
    public JAXBElement<SetCcmsFeeSetResponse> createSetCcmsFeeSetResponse(SetCcmsFeeSetResponse value) {
        return new JAXBElement<SetCcmsFeeSetResponse>(_SetCcmsFeeSetResponse_QNAME, SetCcmsFeeSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsIsCase }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsIsCase")
    public JAXBElement<SetCcmsIsCase> createSetCcmsIsCase(SetCcmsIsCase value) {
        // The element name keeps "Is" inside it as written. Changing the casing of any letter
        // yields a different QName.
        return new JAXBElement<SetCcmsIsCase>(_SetCcmsIsCase_QNAME, SetCcmsIsCase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsIsCaseResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsIsCaseResponse")
    public JAXBElement<SetCcmsIsCaseResponse> createSetCcmsIsCaseResponse(SetCcmsIsCaseResponse value) {
        return new JAXBElement<SetCcmsIsCaseResponse>(_SetCcmsIsCaseResponse_QNAME, SetCcmsIsCaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsOperationalProfile }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsOperationalProfile")
    public JAXBElement<SetCcmsOperationalProfile> createSetCcmsOperationalProfile(SetCcmsOperationalProfile value) {
        return new JAXBElement<SetCcmsOperationalProfile>(_SetCcmsOperationalProfile_QNAME, SetCcmsOperationalProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsOperationalProfileResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsOperationalProfileResponse")
    public JAXBElement<SetCcmsOperationalProfileResponse> createSetCcmsOperationalProfileResponse(SetCcmsOperationalProfileResponse value) {
        return new JAXBElement<SetCcmsOperationalProfileResponse>(_SetCcmsOperationalProfileResponse_QNAME, SetCcmsOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServicePassword }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServicePassword")
    public JAXBElement<SetCcmsServicePassword> createSetCcmsServicePassword(SetCcmsServicePassword value) {
        // The wrapper carries the value as given. Nothing here masks or changes the password field
        // before marshalling.
        return new JAXBElement<SetCcmsServicePassword>(_SetCcmsServicePassword_QNAME, SetCcmsServicePassword.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServicePasswordResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServicePasswordResponse")
    public JAXBElement<SetCcmsServicePasswordResponse> createSetCcmsServicePasswordResponse(SetCcmsServicePasswordResponse value) {
        return new JAXBElement<SetCcmsServicePasswordResponse>(_SetCcmsServicePasswordResponse_QNAME, SetCcmsServicePasswordResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServiceProfile }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServiceProfile")
    public JAXBElement<SetCcmsServiceProfile> createSetCcmsServiceProfile(SetCcmsServiceProfile value) {
        return new JAXBElement<SetCcmsServiceProfile>(_SetCcmsServiceProfile_QNAME, SetCcmsServiceProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServiceProfileResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServiceProfileResponse")
    public JAXBElement<SetCcmsServiceProfileResponse> createSetCcmsServiceProfileResponse(SetCcmsServiceProfileResponse value) {
        return new JAXBElement<SetCcmsServiceProfileResponse>(_SetCcmsServiceProfileResponse_QNAME, SetCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsent }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsent")
    public JAXBElement<SetChildConsent> createSetChildConsent(SetChildConsent value) {
        // Singular and plural consent operations are distinct elements. Pick the factory method
        // whose element name matches the operation being called.
        return new JAXBElement<SetChildConsent>(_SetChildConsent_QNAME, SetChildConsent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsentResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsentResponse")
    public JAXBElement<SetChildConsentResponse> createSetChildConsentResponse(SetChildConsentResponse value) {
        return new JAXBElement<SetChildConsentResponse>(_SetChildConsentResponse_QNAME, SetChildConsentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsents }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsents")
    public JAXBElement<SetChildConsents> createSetChildConsents(SetChildConsents value) {
        return new JAXBElement<SetChildConsents>(_SetChildConsents_QNAME, SetChildConsents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsentsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsentsResponse")
    public JAXBElement<SetChildConsentsResponse> createSetChildConsentsResponse(SetChildConsentsResponse value) {
        return new JAXBElement<SetChildConsentsResponse>(_SetChildConsentsResponse_QNAME, SetChildConsentsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisation }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisation")
    public JAXBElement<SetChildImmunisation> createSetChildImmunisation(SetChildImmunisation value) {
        // Singular and plural immunisation operations are distinct elements in the same way as the
        // consent pair above.
        return new JAXBElement<SetChildImmunisation>(_SetChildImmunisation_QNAME, SetChildImmunisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisationResponse")
    public JAXBElement<SetChildImmunisationResponse> createSetChildImmunisationResponse(SetChildImmunisationResponse value) {
        return new JAXBElement<SetChildImmunisationResponse>(_SetChildImmunisationResponse_QNAME, SetChildImmunisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisations }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisations")
    public JAXBElement<SetChildImmunisations> createSetChildImmunisations(SetChildImmunisations value) {
        return new JAXBElement<SetChildImmunisations>(_SetChildImmunisations_QNAME, SetChildImmunisations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisationsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisationsResponse")
    public JAXBElement<SetChildImmunisationsResponse> createSetChildImmunisationsResponse(SetChildImmunisationsResponse value) {
        return new JAXBElement<SetChildImmunisationsResponse>(_SetChildImmunisationsResponse_QNAME, SetChildImmunisationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildRelationships }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildRelationships")
    public JAXBElement<SetChildRelationships> createSetChildRelationships(SetChildRelationships value) {
        // Only the plural relationships operation is declared in this group. No singular
        // setChildRelationship element sits beside it.
        return new JAXBElement<SetChildRelationships>(_SetChildRelationships_QNAME, SetChildRelationships.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildRelationshipsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildRelationshipsResponse")
    public JAXBElement<SetChildRelationshipsResponse> createSetChildRelationshipsResponse(SetChildRelationshipsResponse value) {
        return new JAXBElement<SetChildRelationshipsResponse>(_SetChildRelationshipsResponse_QNAME, SetChildRelationshipsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetEmployee }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setEmployee")
    public JAXBElement<SetEmployee> createSetEmployee(SetEmployee value) {
        return new JAXBElement<SetEmployee>(_SetEmployee_QNAME, SetEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetEmployeeResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setEmployeeResponse")
    public JAXBElement<SetEmployeeResponse> createSetEmployeeResponse(SetEmployeeResponse value) {
        return new JAXBElement<SetEmployeeResponse>(_SetEmployeeResponse_QNAME, SetEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetMessage }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setMessage")
    public JAXBElement<SetMessage> createSetMessage(SetMessage value) {
        // The QName constant named here must be declared with the namespace and the "setMessage"
        // local part from the annotation above. Otherwise the element is written under a different
        // name than the one declared.
        return new JAXBElement<SetMessage>(_SetMessage_QNAME, SetMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetMessageResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setMessageResponse")
    public JAXBElement<SetMessageResponse> createSetMessageResponse(SetMessageResponse value) {
        return new JAXBElement<SetMessageResponse>(_SetMessageResponse_QNAME, SetMessageResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPassword }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPassword")
    public JAXBElement<SetUserAccountPassword> createSetUserAccountPassword(SetUserAccountPassword value) {
        // The same rule applies to this user account pair: the constant's local part must read
        // "setUserAccountPassword", exactly as in the annotation.
        return new JAXBElement<SetUserAccountPassword>(_SetUserAccountPassword_QNAME, SetUserAccountPassword.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPasswordResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPasswordResponse")
    public JAXBElement<SetUserAccountPasswordResponse> createSetUserAccountPasswordResponse(SetUserAccountPasswordResponse value) {
        return new JAXBElement<SetUserAccountPasswordResponse>(_SetUserAccountPasswordResponse_QNAME, SetUserAccountPasswordResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPermissions }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPermissions")
    public JAXBElement<SetUserAccountPermissions> createSetUserAccountPermissions(SetUserAccountPermissions value) {
        return new JAXBElement<SetUserAccountPermissions>(_SetUserAccountPermissions_QNAME, SetUserAccountPermissions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPermissionsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPermissionsResponse")
    public JAXBElement<SetUserAccountPermissionsResponse> createSetUserAccountPermissionsResponse(SetUserAccountPermissionsResponse value) {
        return new JAXBElement<SetUserAccountPermissionsResponse>(_SetUserAccountPermissionsResponse_QNAME, SetUserAccountPermissionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodCcsEnrolmentUpdates }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodCcsEnrolmentUpdates")
    public JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdates> createSubmitAccountBillPeriodCcsEnrolmentUpdates(SubmitAccountBillPeriodCcsEnrolmentUpdates value) {
        // This element and the one two methods below differ by a single letter ("BillPeriod"
        // against "BillPeriods"). They are separate operations with separate wrapper types, so
        // check which one a caller needs.
        return new JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdates>(_SubmitAccountBillPeriodCcsEnrolmentUpdates_QNAME, SubmitAccountBillPeriodCcsEnrolmentUpdates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodCcsEnrolmentUpdatesResponse")
    public JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse> createSubmitAccountBillPeriodCcsEnrolmentUpdatesResponse(SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse value) {
        return new JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse>(_SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse_QNAME, SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodsCcsEnrolmentUpdates }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodsCcsEnrolmentUpdates")
    public JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdates> createSubmitAccountBillPeriodsCcsEnrolmentUpdates(SubmitAccountBillPeriodsCcsEnrolmentUpdates value) {
        // This is the plural "BillPeriods" form. Its QName, annotation name and declared class
        // must all use the plural spelling together.
        return new JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdates>(_SubmitAccountBillPeriodsCcsEnrolmentUpdates_QNAME, SubmitAccountBillPeriodsCcsEnrolmentUpdates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodsCcsEnrolmentUpdatesResponse")
    public JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse> createSubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse(SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse value) {
        return new JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse>(_SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse_QNAME, SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNotice }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNotice")
    public JAXBElement<SubmitCcsEnrolmentNotice> createSubmitCcsEnrolmentNotice(SubmitCcsEnrolmentNotice value) {
        return new JAXBElement<SubmitCcsEnrolmentNotice>(_SubmitCcsEnrolmentNotice_QNAME, SubmitCcsEnrolmentNotice.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNoticeResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNoticeResponse")
    public JAXBElement<SubmitCcsEnrolmentNoticeResponse> createSubmitCcsEnrolmentNoticeResponse(SubmitCcsEnrolmentNoticeResponse value) {
        // Adding a new operation means adding a matching QName constant, a request method and a
        // response method, each with the same namespace. JAXB only recognises elements declared
        // through this registry.
        return new JAXBElement<SubmitCcsEnrolmentNoticeResponse>(_SubmitCcsEnrolmentNoticeResponse_QNAME, SubmitCcsEnrolmentNoticeResponse.class, null, value);
    }

}
