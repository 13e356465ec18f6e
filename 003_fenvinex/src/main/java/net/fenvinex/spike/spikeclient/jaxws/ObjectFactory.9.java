package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

// Factory methods that wrap the create* request and response types for the CCMS and booking
// operations in JAXB elements.
@XmlRegistry
public class ObjectFactory {


    /**
     * Each QName pairs the service namespace with one element name. QName equality compares the
     * namespace URI as an exact string, so the trailing slash matters. A namespace that differs by
     * even one character names a different element.
     */
    private final static QName _CreateCcmsCcbApprovalResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbApprovalResponse");
    private final static QName _CreateCcmsCcbChildrenInCare_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbChildrenInCare");
    private final static QName _CreateCcmsCcbChildrenInCareResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbChildrenInCareResponse");
    private final static QName _CreateCcmsCcbNominatedHours_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbNominatedHours");
    private final static QName _CreateCcmsCcbNominatedHoursResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbNominatedHoursResponse");
    private final static QName _CreateCcmsCcbSpecialEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbSpecialEntitlement");
    private final static QName _CreateCcmsCcbSpecialEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbSpecialEntitlementResponse");
    private final static QName _CreateCcmsCcbSpecialIncreasedHoursEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbSpecialIncreasedHoursEntitlement");
    private final static QName _CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbSpecialIncreasedHoursEntitlementResponse");
    private final static QName _CreateCcmsCpofrEntitlementAdjustment_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCpofrEntitlementAdjustment");
    private final static QName _CreateCcmsCpofrEntitlementAdjustmentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCpofrEntitlementAdjustmentResponse");
    private final static QName _CreateCcmsFee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsFee");
    private final static QName _CreateCcmsFeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsFeeResponse");
    private final static QName _CreateBasicAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBasicAccountSubsidy");
    private final static QName _CreateBasicAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBasicAccountSubsidyResponse");
    private final static QName _CreateBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBooking");
    private final static QName _CreateBookingLocal_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookingLocal");
    private final static QName _CreateBookingLocalResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookingLocalResponse");
    private final static QName _CreateBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookingRequestPolicy");
    private final static QName _CreateBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookingRequestPolicyResponse");
    private final static QName _CreateBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookingResponse");
    private final static QName _CreateBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookings");
    private final static QName _CreateBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBookingsResponse");
    private final static QName _CreateCcbApprovalGroupAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcbApprovalGroupAssociation");
    private final static QName _CreateCcbApprovalGroupAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcbApprovalGroupAssociationResponse");
    private final static QName _CreateCcmsCcbApproval_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsCcbApproval");


    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsIsCaseEmployeeResponse")
    public JAXBElement<CreateCcmsIsCaseEmployeeResponse> createCreateCcmsIsCaseEmployeeResponse(CreateCcmsIsCaseEmployeeResponse value) {
        // A null scope makes this a global element rather than one local to an enclosing type. The
        // declared type must not be null, or the JAXBElement constructor throws
        // IllegalArgumentException. The value itself may be null, and then isNil() reports true.
        return new JAXBElement<CreateCcmsIsCaseEmployeeResponse>(_CreateCcmsIsCaseEmployeeResponse_QNAME, CreateCcmsIsCaseEmployeeResponse.class, null, value);
    }

    /**
     * Requests and replies come in pairs named after the operation, with the reply carrying a
     * Response suffix. Adding an operation means adding a QName constant and a factory method for
     * each side, with matching names.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbApprovalResponse")
    public JAXBElement<CreateCcmsCcbApprovalResponse> createCreateCcmsCcbApprovalResponse(CreateCcmsCcbApprovalResponse value) {
        return new JAXBElement<CreateCcmsCcbApprovalResponse>(_CreateCcmsCcbApprovalResponse_QNAME, CreateCcmsCcbApprovalResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbChildrenInCare")
    public JAXBElement<CreateCcmsCcbChildrenInCare> createCreateCcmsCcbChildrenInCare(CreateCcmsCcbChildrenInCare value) {
        return new JAXBElement<CreateCcmsCcbChildrenInCare>(_CreateCcmsCcbChildrenInCare_QNAME, CreateCcmsCcbChildrenInCare.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbChildrenInCareResponse")
    public JAXBElement<CreateCcmsCcbChildrenInCareResponse> createCreateCcmsCcbChildrenInCareResponse(CreateCcmsCcbChildrenInCareResponse value) {
        return new JAXBElement<CreateCcmsCcbChildrenInCareResponse>(_CreateCcmsCcbChildrenInCareResponse_QNAME, CreateCcmsCcbChildrenInCareResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbNominatedHours")
    public JAXBElement<CreateCcmsCcbNominatedHours> createCreateCcmsCcbNominatedHours(CreateCcmsCcbNominatedHours value) {
        return new JAXBElement<CreateCcmsCcbNominatedHours>(_CreateCcmsCcbNominatedHours_QNAME, CreateCcmsCcbNominatedHours.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbNominatedHoursResponse")
    public JAXBElement<CreateCcmsCcbNominatedHoursResponse> createCreateCcmsCcbNominatedHoursResponse(CreateCcmsCcbNominatedHoursResponse value) {
        return new JAXBElement<CreateCcmsCcbNominatedHoursResponse>(_CreateCcmsCcbNominatedHoursResponse_QNAME, CreateCcmsCcbNominatedHoursResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbSpecialEntitlement")
    public JAXBElement<CreateCcmsCcbSpecialEntitlement> createCreateCcmsCcbSpecialEntitlement(CreateCcmsCcbSpecialEntitlement value) {
        return new JAXBElement<CreateCcmsCcbSpecialEntitlement>(_CreateCcmsCcbSpecialEntitlement_QNAME, CreateCcmsCcbSpecialEntitlement.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbSpecialEntitlementResponse")
    public JAXBElement<CreateCcmsCcbSpecialEntitlementResponse> createCreateCcmsCcbSpecialEntitlementResponse(CreateCcmsCcbSpecialEntitlementResponse value) {
        return new JAXBElement<CreateCcmsCcbSpecialEntitlementResponse>(_CreateCcmsCcbSpecialEntitlementResponse_QNAME, CreateCcmsCcbSpecialEntitlementResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbSpecialIncreasedHoursEntitlement")
    public JAXBElement<CreateCcmsCcbSpecialIncreasedHoursEntitlement> createCreateCcmsCcbSpecialIncreasedHoursEntitlement(CreateCcmsCcbSpecialIncreasedHoursEntitlement value) {
        return new JAXBElement<CreateCcmsCcbSpecialIncreasedHoursEntitlement>(_CreateCcmsCcbSpecialIncreasedHoursEntitlement_QNAME, CreateCcmsCcbSpecialIncreasedHoursEntitlement.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    public JAXBElement<CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse> createCreateCcmsCcbSpecialIncreasedHoursEntitlementResponse(CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse value) {
        return new JAXBElement<CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse>(_CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME, CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCpofrEntitlementAdjustment")
    public JAXBElement<CreateCcmsCpofrEntitlementAdjustment> createCreateCcmsCpofrEntitlementAdjustment(CreateCcmsCpofrEntitlementAdjustment value) {
        return new JAXBElement<CreateCcmsCpofrEntitlementAdjustment>(_CreateCcmsCpofrEntitlementAdjustment_QNAME, CreateCcmsCpofrEntitlementAdjustment.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCpofrEntitlementAdjustmentResponse")
    public JAXBElement<CreateCcmsCpofrEntitlementAdjustmentResponse> createCreateCcmsCpofrEntitlementAdjustmentResponse(CreateCcmsCpofrEntitlementAdjustmentResponse value) {
        return new JAXBElement<CreateCcmsCpofrEntitlementAdjustmentResponse>(_CreateCcmsCpofrEntitlementAdjustmentResponse_QNAME, CreateCcmsCpofrEntitlementAdjustmentResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsFee")
    public JAXBElement<CreateCcmsFee> createCreateCcmsFee(CreateCcmsFee value) {
        return new JAXBElement<CreateCcmsFee>(_CreateCcmsFee_QNAME, CreateCcmsFee.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsFeeResponse")
    public JAXBElement<CreateCcmsFeeResponse> createCreateCcmsFeeResponse(CreateCcmsFeeResponse value) {
        return new JAXBElement<CreateCcmsFeeResponse>(_CreateCcmsFeeResponse_QNAME, CreateCcmsFeeResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBasicAccountSubsidy")
    public JAXBElement<CreateBasicAccountSubsidy> createCreateBasicAccountSubsidy(CreateBasicAccountSubsidy value) {
        return new JAXBElement<CreateBasicAccountSubsidy>(_CreateBasicAccountSubsidy_QNAME, CreateBasicAccountSubsidy.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBasicAccountSubsidyResponse")
    public JAXBElement<CreateBasicAccountSubsidyResponse> createCreateBasicAccountSubsidyResponse(CreateBasicAccountSubsidyResponse value) {
        return new JAXBElement<CreateBasicAccountSubsidyResponse>(_CreateBasicAccountSubsidyResponse_QNAME, CreateBasicAccountSubsidyResponse.class, null, value);
    }

    /**
     * createBooking, createBookingLocal and createBookings are three separate elements, each bound
     * to its own class. Calling the wrong factory method wraps the payload under another element
     * name, so it is read as a different operation.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBooking")
    public JAXBElement<CreateBooking> createCreateBooking(CreateBooking value) {
        return new JAXBElement<CreateBooking>(_CreateBooking_QNAME, CreateBooking.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookingLocal")
    public JAXBElement<CreateBookingLocal> createCreateBookingLocal(CreateBookingLocal value) {
        return new JAXBElement<CreateBookingLocal>(_CreateBookingLocal_QNAME, CreateBookingLocal.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookingLocalResponse")
    public JAXBElement<CreateBookingLocalResponse> createCreateBookingLocalResponse(CreateBookingLocalResponse value) {
        return new JAXBElement<CreateBookingLocalResponse>(_CreateBookingLocalResponse_QNAME, CreateBookingLocalResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookingRequestPolicy")
    public JAXBElement<CreateBookingRequestPolicy> createCreateBookingRequestPolicy(CreateBookingRequestPolicy value) {
        return new JAXBElement<CreateBookingRequestPolicy>(_CreateBookingRequestPolicy_QNAME, CreateBookingRequestPolicy.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookingRequestPolicyResponse")
    public JAXBElement<CreateBookingRequestPolicyResponse> createCreateBookingRequestPolicyResponse(CreateBookingRequestPolicyResponse value) {
        return new JAXBElement<CreateBookingRequestPolicyResponse>(_CreateBookingRequestPolicyResponse_QNAME, CreateBookingRequestPolicyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookingResponse")
    public JAXBElement<CreateBookingResponse> createCreateBookingResponse(CreateBookingResponse value) {
        return new JAXBElement<CreateBookingResponse>(_CreateBookingResponse_QNAME, CreateBookingResponse.class, null, value);
    }

    /**
     * A new JAXBElement is built on every call and nothing is cached here. Two calls with the same
     * value give two distinct wrappers around that one value.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookings")
    public JAXBElement<CreateBookings> createCreateBookings(CreateBookings value) {
        return new JAXBElement<CreateBookings>(_CreateBookings_QNAME, CreateBookings.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createBookingsResponse")
    public JAXBElement<CreateBookingsResponse> createCreateBookingsResponse(CreateBookingsResponse value) {
        return new JAXBElement<CreateBookingsResponse>(_CreateBookingsResponse_QNAME, CreateBookingsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcbApprovalGroupAssociation")
    public JAXBElement<CreateCcbApprovalGroupAssociation> createCreateCcbApprovalGroupAssociation(CreateCcbApprovalGroupAssociation value) {
        return new JAXBElement<CreateCcbApprovalGroupAssociation>(_CreateCcbApprovalGroupAssociation_QNAME, CreateCcbApprovalGroupAssociation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcbApprovalGroupAssociationResponse")
    public JAXBElement<CreateCcbApprovalGroupAssociationResponse> createCreateCcbApprovalGroupAssociationResponse(CreateCcbApprovalGroupAssociationResponse value) {
        return new JAXBElement<CreateCcbApprovalGroupAssociationResponse>(_CreateCcbApprovalGroupAssociationResponse_QNAME, CreateCcbApprovalGroupAssociationResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsCcbApproval")
    public JAXBElement<CreateCcmsCcbApproval> createCreateCcmsCcbApproval(CreateCcmsCcbApproval value) {
        return new JAXBElement<CreateCcmsCcbApproval>(_CreateCcmsCcbApproval_QNAME, CreateCcmsCcbApproval.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsFeeSet")
    public JAXBElement<CreateCcmsFeeSet> createCreateCcmsFeeSet(CreateCcmsFeeSet value) {
        return new JAXBElement<CreateCcmsFeeSet>(_CreateCcmsFeeSet_QNAME, CreateCcmsFeeSet.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsFeeSetResponse")
    public JAXBElement<CreateCcmsFeeSetResponse> createCreateCcmsFeeSetResponse(CreateCcmsFeeSetResponse value) {
        return new JAXBElement<CreateCcmsFeeSetResponse>(_CreateCcmsFeeSetResponse_QNAME, CreateCcmsFeeSetResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsIsCase")
    public JAXBElement<CreateCcmsIsCase> createCreateCcmsIsCase(CreateCcmsIsCase value) {
        return new JAXBElement<CreateCcmsIsCase>(_CreateCcmsIsCase_QNAME, CreateCcmsIsCase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsIsCaseChild")
    public JAXBElement<CreateCcmsIsCaseChild> createCreateCcmsIsCaseChild(CreateCcmsIsCaseChild value) {
        return new JAXBElement<CreateCcmsIsCaseChild>(_CreateCcmsIsCaseChild_QNAME, CreateCcmsIsCaseChild.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsIsCaseChildResponse")
    public JAXBElement<CreateCcmsIsCaseChildResponse> createCreateCcmsIsCaseChildResponse(CreateCcmsIsCaseChildResponse value) {
        return new JAXBElement<CreateCcmsIsCaseChildResponse>(_CreateCcmsIsCaseChildResponse_QNAME, CreateCcmsIsCaseChildResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsIsCaseEmployee")
    public JAXBElement<CreateCcmsIsCaseEmployee> createCreateCcmsIsCaseEmployee(CreateCcmsIsCaseEmployee value) {
        return new JAXBElement<CreateCcmsIsCaseEmployee>(_CreateCcmsIsCaseEmployee_QNAME, CreateCcmsIsCaseEmployee.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsIsCaseResponse")
    public JAXBElement<CreateCcmsIsCaseResponse> createCreateCcmsIsCaseResponse(CreateCcmsIsCaseResponse value) {
        return new JAXBElement<CreateCcmsIsCaseResponse>(_CreateCcmsIsCaseResponse_QNAME, CreateCcmsIsCaseResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsJfaEntitlement")
    public JAXBElement<CreateCcmsJfaEntitlement> createCreateCcmsJfaEntitlement(CreateCcmsJfaEntitlement value) {
        return new JAXBElement<CreateCcmsJfaEntitlement>(_CreateCcmsJfaEntitlement_QNAME, CreateCcmsJfaEntitlement.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsJfaEntitlementResponse")
    public JAXBElement<CreateCcmsJfaEntitlementResponse> createCreateCcmsJfaEntitlementResponse(CreateCcmsJfaEntitlementResponse value) {
        return new JAXBElement<CreateCcmsJfaEntitlementResponse>(_CreateCcmsJfaEntitlementResponse_QNAME, CreateCcmsJfaEntitlementResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsOperationalHour")
    public JAXBElement<CreateCcmsOperationalHour> createCreateCcmsOperationalHour(CreateCcmsOperationalHour value) {
        return new JAXBElement<CreateCcmsOperationalHour>(_CreateCcmsOperationalHour_QNAME, CreateCcmsOperationalHour.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsOperationalHourResponse")
    public JAXBElement<CreateCcmsOperationalHourResponse> createCreateCcmsOperationalHourResponse(CreateCcmsOperationalHourResponse value) {
        return new JAXBElement<CreateCcmsOperationalHourResponse>(_CreateCcmsOperationalHourResponse_QNAME, CreateCcmsOperationalHourResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsOperationalProfile")
    public JAXBElement<CreateCcmsOperationalProfile> createCreateCcmsOperationalProfile(CreateCcmsOperationalProfile value) {
        return new JAXBElement<CreateCcmsOperationalProfile>(_CreateCcmsOperationalProfile_QNAME, CreateCcmsOperationalProfile.class, null, value);
    }

}
