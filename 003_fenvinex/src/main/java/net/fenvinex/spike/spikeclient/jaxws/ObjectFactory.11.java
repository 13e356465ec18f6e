package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The XmlRegistry annotation lets a JAXBContext built for this package find the XmlElementDecl
 * methods below. It uses them to map each element name in the service namespace to the Java class
 * that carries its content.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant pairs the shared service namespace with one element's local name. The trailing
     * slash is part of the namespace URI, so it must match the namespace in the matching
     * XmlElementDecl character for character. Marshalling writes the name held in this constant,
     * while unmarshalling looks elements up by the annotation. If the two drift apart, a document
     * this client writes is not one it can read back.
     */
    private final static QName _CreateEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeAttendanceResponse");
    /**
     * Request elements take the operation name in lower camel case. The paired response element
     * adds the suffix Response, as in createEmployeeQualification and
     * createEmployeeQualificationResponse.
     */
    private final static QName _CreateEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeQualification");
    private final static QName _CreateEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeQualificationResponse");
    private final static QName _CreateEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeRegistration");
    private final static QName _CreateEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeRegistrationResponse");
    /**
     * This name follows the same suffix rule. Its constant and the one in its factory method's
     * annotation must stay identical.
     */
    private final static QName _CreateEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeResponse");
    /**
     * The local name createGroup is an element name, not a method. The factory method for it is
     * therefore called createCreateGroup: the usual create prefix followed by the class name.
     */
    private final static QName _CreateGroup_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroup");
    private final static QName _CreateGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroupPreferredUtilisation");
    private final static QName _CreateGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroupPreferredUtilisationResponse");
    private final static QName _CreateGroupResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroupResponse");
    /**
     * The constants are kept in case-sensitive alphabetical order of local name. The order has no
     * effect at run time; it only makes a missing entry easy to spot.
     */
    private final static QName _CreateHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHealthCondition");
    private final static QName _CreateHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHealthConditionResponse");
    private final static QName _CreateHelpDeskSupportRequest_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHelpDeskSupportRequest");
    private final static QName _CreateHelpDeskSupportRequestResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHelpDeskSupportRequestResponse");
    private final static QName _CreatePerson_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createPerson");
    private final static QName _CreatePersonResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createPersonResponse");
    private final static QName _CreateRegistrationRequest_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createRegistrationRequest");
    private final static QName _CreateRegistrationRequestResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createRegistrationRequestResponse");
    private final static QName _CreateUserAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createUserAccount");
    private final static QName _CreateUserAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createUserAccountResponse");
    /**
     * Because of the alphabetical order, deleteAccount is followed by
     * deleteAccountBookingChargeConstraint before deleteAccountResponse. Adding a constant out of
     * order changes nothing at run time, but it breaks that lookup habit.
     */
    private final static QName _DeleteAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccount");
    private final static QName _DeleteAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountBookingChargeConstraint");
    private final static QName _DeleteAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountBookingChargeConstraintResponse");
    private final static QName _DeleteAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountResponse");
    private final static QName _DeleteAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountSubsidy");
    private final static QName _DeleteAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountSubsidyResponse");
    /**
     * The abbreviation Ccms is part of the element name as the service defines it. Changing its
     * case here would produce an element the service does not recognise.
     */
    private final static QName _DeleteAdministrationUnitCcmsServiceAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAdministrationUnitCcmsServiceAssociation");
    private final static QName _DeleteAdministrationUnitCcmsServiceAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAdministrationUnitCcmsServiceAssociationResponse");
    private final static QName _DeleteAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAttendance");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeAttendanceResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeAttendanceResponse")
    public JAXBElement<CreateEmployeeAttendanceResponse> createCreateEmployeeAttendanceResponse(CreateEmployeeAttendanceResponse value) {
        // A null scope declares a global element, so this wrapper can be marshalled as a document
        // root or as a payload on its own. The declared type is the class given here. If a
        // subclass instance is passed in, JAXB adds an xsi:type attribute to say so. A null value
        // is written as an element marked nil rather than being left out.
        return new JAXBElement<CreateEmployeeAttendanceResponse>(_CreateEmployeeAttendanceResponse_QNAME, CreateEmployeeAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeQualification }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeQualification")
    public JAXBElement<CreateEmployeeQualification> createCreateEmployeeQualification(CreateEmployeeQualification value) {
        // The returned wrapper is a new object on every call and is not cached. The value passed
        // in is held by reference, not copied, so later changes to it show up when the wrapper is
        // marshalled.
        return new JAXBElement<CreateEmployeeQualification>(_CreateEmployeeQualification_QNAME, CreateEmployeeQualification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeQualificationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeQualificationResponse")
    public JAXBElement<CreateEmployeeQualificationResponse> createCreateEmployeeQualificationResponse(CreateEmployeeQualificationResponse value) {
        // The response element for createEmployeeQualification. After an unmarshal, the content is
        // reached through the getValue method of the returned wrapper.
        return new JAXBElement<CreateEmployeeQualificationResponse>(_CreateEmployeeQualificationResponse_QNAME, CreateEmployeeQualificationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeRegistration }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeRegistration")
    public JAXBElement<CreateEmployeeRegistration> createCreateEmployeeRegistration(CreateEmployeeRegistration value) {
        // Same pattern as above: fixed name, fixed declared type, global scope. Only the value
        // varies between calls.
        return new JAXBElement<CreateEmployeeRegistration>(_CreateEmployeeRegistration_QNAME, CreateEmployeeRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeRegistrationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeRegistrationResponse")
    public JAXBElement<CreateEmployeeRegistrationResponse> createCreateEmployeeRegistrationResponse(CreateEmployeeRegistrationResponse value) {
        // Paired with createEmployeeRegistration through the Response suffix. Keep the annotation
        // and the constant in step if either name changes.
        return new JAXBElement<CreateEmployeeRegistrationResponse>(_CreateEmployeeRegistrationResponse_QNAME, CreateEmployeeRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeResponse")
    public JAXBElement<CreateEmployeeResponse> createCreateEmployeeResponse(CreateEmployeeResponse value) {
        // The annotation and the constant both use createEmployeeResponse. A change to one without
        // the other breaks the round trip described at the first constant.
        return new JAXBElement<CreateEmployeeResponse>(_CreateEmployeeResponse_QNAME, CreateEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createGroup")
    public JAXBElement<CreateGroup> createCreateGroup(CreateGroup value) {
        // The element createGroup maps to the class CreateGroup. Both the parameter type and the
        // class literal must name that same class, otherwise the generic type and the declared
        // type disagree.
        return new JAXBElement<CreateGroup>(_CreateGroup_QNAME, CreateGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateGroupPreferredUtilisation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createGroupPreferredUtilisation")
    public JAXBElement<CreateGroupPreferredUtilisation> createCreateGroupPreferredUtilisation(CreateGroupPreferredUtilisation value) {
        // The local name keeps the spelling Utilisation. The element name must match the service
        // exactly, so it cannot be respelled here alone.
        return new JAXBElement<CreateGroupPreferredUtilisation>(_CreateGroupPreferredUtilisation_QNAME, CreateGroupPreferredUtilisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateGroupPreferredUtilisationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createGroupPreferredUtilisationResponse")
    public JAXBElement<CreateGroupPreferredUtilisationResponse> createCreateGroupPreferredUtilisationResponse(CreateGroupPreferredUtilisationResponse value) {
        // The response wrapper for the preferred utilisation request, in the same global scope.
        return new JAXBElement<CreateGroupPreferredUtilisationResponse>(_CreateGroupPreferredUtilisationResponse_QNAME, CreateGroupPreferredUtilisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateGroupResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createGroupResponse")
    public JAXBElement<CreateGroupResponse> createCreateGroupResponse(CreateGroupResponse value) {
        // Sorted after the longer createGroupPreferredUtilisationResponse because the constants
        // follow alphabetical order, not request-then-response order.
        return new JAXBElement<CreateGroupResponse>(_CreateGroupResponse_QNAME, CreateGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateHealthCondition }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createHealthCondition")
    public JAXBElement<CreateHealthCondition> createCreateHealthCondition(CreateHealthCondition value) {
        // Scope stays null here as everywhere in this factory. Giving a non-null scope would limit
        // the element to inside that class and change how the context resolves it.
        return new JAXBElement<CreateHealthCondition>(_CreateHealthCondition_QNAME, CreateHealthCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateHealthConditionResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createHealthConditionResponse")
    public JAXBElement<CreateHealthConditionResponse> createCreateHealthConditionResponse(CreateHealthConditionResponse value) {
        // The response to createHealthCondition. The suffix rule from the constants applies.
        return new JAXBElement<CreateHealthConditionResponse>(_CreateHealthConditionResponse_QNAME, CreateHealthConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateHelpDeskSupportRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createHelpDeskSupportRequest")
    public JAXBElement<CreateHelpDeskSupportRequest> createCreateHelpDeskSupportRequest(CreateHelpDeskSupportRequest value) {
        // The element name includes the word Request, and its response then adds Response. The
        // result is createHelpDeskSupportRequestResponse, not a shortened form.
        return new JAXBElement<CreateHelpDeskSupportRequest>(_CreateHelpDeskSupportRequest_QNAME, CreateHelpDeskSupportRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateHelpDeskSupportRequestResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createHelpDeskSupportRequestResponse")
    public JAXBElement<CreateHelpDeskSupportRequestResponse> createCreateHelpDeskSupportRequestResponse(CreateHelpDeskSupportRequestResponse value) {
        // As with the help desk request, the full request name is kept before the suffix.
        return new JAXBElement<CreateHelpDeskSupportRequestResponse>(_CreateHelpDeskSupportRequestResponse_QNAME, CreateHelpDeskSupportRequestResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreatePerson }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createPerson")
    public JAXBElement<CreatePerson> createCreatePerson(CreatePerson value) {
        // This wrapper is what a JAX-WS client would marshal for createPerson. The value's own
        // fields are mapped by annotations on that class, not here.
        return new JAXBElement<CreatePerson>(_CreatePerson_QNAME, CreatePerson.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreatePersonResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createPersonResponse")
    public JAXBElement<CreatePersonResponse> createCreatePersonResponse(CreatePersonResponse value) {
        // The response wrapper for createPerson. Its content class is CreatePersonResponse.
        return new JAXBElement<CreatePersonResponse>(_CreatePersonResponse_QNAME, CreatePersonResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateRegistrationRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createRegistrationRequest")
    public JAXBElement<CreateRegistrationRequest> createCreateRegistrationRequest(CreateRegistrationRequest value) {
        // Same doubled naming as the help desk request: the request element itself ends in
        // Request.
        return new JAXBElement<CreateRegistrationRequest>(_CreateRegistrationRequest_QNAME, CreateRegistrationRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateRegistrationRequestResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createRegistrationRequestResponse")
    public JAXBElement<CreateRegistrationRequestResponse> createCreateRegistrationRequestResponse(CreateRegistrationRequestResponse value) {
        // The response keeps the full request name and appends Response.
        return new JAXBElement<CreateRegistrationRequestResponse>(_CreateRegistrationRequestResponse_QNAME, CreateRegistrationRequestResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateUserAccount }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createUserAccount")
    public JAXBElement<CreateUserAccount> createCreateUserAccount(CreateUserAccount value) {
        // A global element for the createUserAccount operation.
        return new JAXBElement<CreateUserAccount>(_CreateUserAccount_QNAME, CreateUserAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateUserAccountResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createUserAccountResponse")
    public JAXBElement<CreateUserAccountResponse> createCreateUserAccountResponse(CreateUserAccountResponse value) {
        // The response element for createUserAccount.
        return new JAXBElement<CreateUserAccountResponse>(_CreateUserAccountResponse_QNAME, CreateUserAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAccount }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAccount")
    public JAXBElement<DeleteAccount> createDeleteAccount(DeleteAccount value) {
        // Delete operations follow the same request/response pairing as the create operations
        // above.
        return new JAXBElement<DeleteAccount>(_DeleteAccount_QNAME, DeleteAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAccountBookingChargeConstraint }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAccountBookingChargeConstraint")
    public JAXBElement<DeleteAccountBookingChargeConstraint> createDeleteAccountBookingChargeConstraint(DeleteAccountBookingChargeConstraint value) {
        // The value is wrapped under deleteAccountBookingChargeConstraint whatever its contents
        // are. This method does no checks on the value.
        return new JAXBElement<DeleteAccountBookingChargeConstraint>(_DeleteAccountBookingChargeConstraint_QNAME, DeleteAccountBookingChargeConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAccountBookingChargeConstraintResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAccountBookingChargeConstraintResponse")
    public JAXBElement<DeleteAccountBookingChargeConstraintResponse> createDeleteAccountBookingChargeConstraintResponse(DeleteAccountBookingChargeConstraintResponse value) {
        // The response to the booking charge constraint delete.
        return new JAXBElement<DeleteAccountBookingChargeConstraintResponse>(_DeleteAccountBookingChargeConstraintResponse_QNAME, DeleteAccountBookingChargeConstraintResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAccountResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAccountResponse")
    public JAXBElement<DeleteAccountResponse> createDeleteAccountResponse(DeleteAccountResponse value) {
        // Sorted after the longer delete names because of the alphabetical order used throughout
        // this factory.
        return new JAXBElement<DeleteAccountResponse>(_DeleteAccountResponse_QNAME, DeleteAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAccountSubsidy }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAccountSubsidy")
    public JAXBElement<DeleteAccountSubsidy> createDeleteAccountSubsidy(DeleteAccountSubsidy value) {
        // The wrapper for deleteAccountSubsidy requests.
        return new JAXBElement<DeleteAccountSubsidy>(_DeleteAccountSubsidy_QNAME, DeleteAccountSubsidy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAccountSubsidyResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAccountSubsidyResponse")
    public JAXBElement<DeleteAccountSubsidyResponse> createDeleteAccountSubsidyResponse(DeleteAccountSubsidyResponse value) {
        // The response paired with deleteAccountSubsidy.
        return new JAXBElement<DeleteAccountSubsidyResponse>(_DeleteAccountSubsidyResponse_QNAME, DeleteAccountSubsidyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAdministrationUnitCcmsServiceAssociation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAdministrationUnitCcmsServiceAssociation")
    public JAXBElement<DeleteAdministrationUnitCcmsServiceAssociation> createDeleteAdministrationUnitCcmsServiceAssociation(DeleteAdministrationUnitCcmsServiceAssociation value) {
        // Ccms keeps its casing from the element name. The method name repeats it after the create
        // prefix.
        return new JAXBElement<DeleteAdministrationUnitCcmsServiceAssociation>(_DeleteAdministrationUnitCcmsServiceAssociation_QNAME, DeleteAdministrationUnitCcmsServiceAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAdministrationUnitCcmsServiceAssociationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAdministrationUnitCcmsServiceAssociationResponse")
    public JAXBElement<DeleteAdministrationUnitCcmsServiceAssociationResponse> createDeleteAdministrationUnitCcmsServiceAssociationResponse(DeleteAdministrationUnitCcmsServiceAssociationResponse value) {
        // The response element for the administration unit association delete.
        return new JAXBElement<DeleteAdministrationUnitCcmsServiceAssociationResponse>(_DeleteAdministrationUnitCcmsServiceAssociationResponse_QNAME, DeleteAdministrationUnitCcmsServiceAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAttendance }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAttendance")
    public JAXBElement<DeleteAttendance> createDeleteAttendance(DeleteAttendance value) {
        // The wrapper for deleteAttendance. It is sorted after the Ccms association names.
        return new JAXBElement<DeleteAttendance>(_DeleteAttendance_QNAME, DeleteAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAttendanceResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteAttendanceResponse")
    public JAXBElement<DeleteAttendanceResponse> createDeleteAttendanceResponse(DeleteAttendanceResponse value) {
        // The response paired with deleteAttendance.
        return new JAXBElement<DeleteAttendanceResponse>(_DeleteAttendanceResponse_QNAME, DeleteAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteBooking }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteBooking")
    public JAXBElement<DeleteBooking> createDeleteBooking(DeleteBooking value) {
        // The singular deleteBooking is a separate element from the plural deleteBookings further
        // down. Each has its own class and name.
        return new JAXBElement<DeleteBooking>(_DeleteBooking_QNAME, DeleteBooking.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteBookingRequestPolicy }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteBookingRequestPolicy")
    public JAXBElement<DeleteBookingRequestPolicy> createDeleteBookingRequestPolicy(DeleteBookingRequestPolicy value) {
        // The wrapper for the booking request policy delete.
        return new JAXBElement<DeleteBookingRequestPolicy>(_DeleteBookingRequestPolicy_QNAME, DeleteBookingRequestPolicy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteBookingRequestPolicyResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteBookingRequestPolicyResponse")
    public JAXBElement<DeleteBookingRequestPolicyResponse> createDeleteBookingRequestPolicyResponse(DeleteBookingRequestPolicyResponse value) {
        // The response to the booking request policy delete.
        return new JAXBElement<DeleteBookingRequestPolicyResponse>(_DeleteBookingRequestPolicyResponse_QNAME, DeleteBookingRequestPolicyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteBookingResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteBookingResponse")
    public JAXBElement<DeleteBookingResponse> createDeleteBookingResponse(DeleteBookingResponse value) {
        // The response for the singular booking delete, kept apart from the plural form.
        return new JAXBElement<DeleteBookingResponse>(_DeleteBookingResponse_QNAME, DeleteBookingResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteBookings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteBookings")
    public JAXBElement<DeleteBookings> createDeleteBookings(DeleteBookings value) {
        // The plural delete has its own element and class. It must not be merged with
        // deleteBooking, because the names differ on the wire.
        return new JAXBElement<DeleteBookings>(_DeleteBookings_QNAME, DeleteBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteBookingsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteBookingsResponse")
    public JAXBElement<DeleteBookingsResponse> createDeleteBookingsResponse(DeleteBookingsResponse value) {
        // The response for the plural booking delete.
        return new JAXBElement<DeleteBookingsResponse>(_DeleteBookingsResponse_QNAME, DeleteBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcbApprovalGroupAssociation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcbApprovalGroupAssociation")
    public JAXBElement<DeleteCcbApprovalGroupAssociation> createDeleteCcbApprovalGroupAssociation(DeleteCcbApprovalGroupAssociation value) {
        // Ccb is written as it stands in the element name.
        return new JAXBElement<DeleteCcbApprovalGroupAssociation>(_DeleteCcbApprovalGroupAssociation_QNAME, DeleteCcbApprovalGroupAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcbApprovalGroupAssociationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcbApprovalGroupAssociationResponse")
    public JAXBElement<DeleteCcbApprovalGroupAssociationResponse> createDeleteCcbApprovalGroupAssociationResponse(DeleteCcbApprovalGroupAssociationResponse value) {
        // The response for the Ccb approval group association delete.
        return new JAXBElement<DeleteCcbApprovalGroupAssociationResponse>(_DeleteCcbApprovalGroupAssociationResponse_QNAME, DeleteCcbApprovalGroupAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbChildrenInCare }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbChildrenInCare")
    public JAXBElement<DeleteCcmsCcbChildrenInCare> createDeleteCcmsCcbChildrenInCare(DeleteCcmsCcbChildrenInCare value) {
        // A global element for the children-in-care delete.
        return new JAXBElement<DeleteCcmsCcbChildrenInCare>(_DeleteCcmsCcbChildrenInCare_QNAME, DeleteCcmsCcbChildrenInCare.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbChildrenInCareResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbChildrenInCareResponse")
    public JAXBElement<DeleteCcmsCcbChildrenInCareResponse> createDeleteCcmsCcbChildrenInCareResponse(DeleteCcmsCcbChildrenInCareResponse value) {
        // The response paired with the children-in-care delete.
        return new JAXBElement<DeleteCcmsCcbChildrenInCareResponse>(_DeleteCcmsCcbChildrenInCareResponse_QNAME, DeleteCcmsCcbChildrenInCareResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbNominatedHours }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbNominatedHours")
    public JAXBElement<DeleteCcmsCcbNominatedHours> createDeleteCcmsCcbNominatedHours(DeleteCcmsCcbNominatedHours value) {
        // A global element for the nominated hours delete. It follows the same fixed name and
        // declared type pattern as every method here.
        return new JAXBElement<DeleteCcmsCcbNominatedHours>(_DeleteCcmsCcbNominatedHours_QNAME, DeleteCcmsCcbNominatedHours.class, null, value);
    }

}
