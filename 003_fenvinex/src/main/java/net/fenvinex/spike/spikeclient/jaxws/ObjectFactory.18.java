package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds the QName constants for the CCMS service operations and the factory methods that wrap
 * their request and response objects in JAXBElement instances.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every constant uses one namespace string, trailing slash included. QName equality compares
     * the URI text exactly, so a namespace that differs even by that slash names a different
     * element, and the service will not match it to any operation.
     */
    private static final QName _GetCcmsIsCaseTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseTypeList");
    /**
     * Each operation has a request name and a matching name with a "Response" suffix. Adding an
     * operation means adding both constants and both factory methods; otherwise replies for it
     * cannot be turned back into objects.
     */
    private static final QName _GetCcmsIsCaseTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseTypeListResponse");
    private static final QName _GetCcmsIsPaymentTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsPaymentTypeList");
    private static final QName _GetCcmsIsPaymentTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsPaymentTypeListResponse");
    private static final QName _GetCcmsIsServiceProvisionList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsServiceProvisionList");
    private static final QName _GetCcmsIsServiceProvisionListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsServiceProvisionListResponse");
    private static final QName _GetCcmsOperationalHourDayOfWeekList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalHourDayOfWeekList");
    private static final QName _GetCcmsOperationalHourDayOfWeekListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalHourDayOfWeekListResponse");
    private static final QName _GetCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfile");
    private static final QName _GetCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileResponse");
    private static final QName _GetCcmsOperationalProfileStatusList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusList");
    private static final QName _GetCcmsOperationalProfileStatusListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusListResponse");
    private static final QName _GetCcmsOperationalProfileStatusReasons_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusReasons");
    private static final QName _GetCcmsOperationalProfileStatusReasonsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusReasonsResponse");
    private static final QName _GetCcmsPersonnelHomeCarerStatusList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelHomeCarerStatusList");
    private static final QName _GetCcmsPersonnelHomeCarerStatusListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelHomeCarerStatusListResponse");
    private static final QName _GetCcmsPersonnelPositionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelPositionTypeList");
    private static final QName _GetCcmsPersonnelPositionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelPositionTypeListResponse");
    private static final QName _GetCcmsPersonnelRelationshipList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRelationshipList");
    private static final QName _GetCcmsPersonnelRelationshipListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRelationshipListResponse");
    private static final QName _GetCcmsPersonnelRoleList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRoleList");
    private static final QName _GetCcmsPersonnelRoleListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRoleListResponse");
    private static final QName _GetCcmsServiceAdministrationUnitAssociations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceAdministrationUnitAssociations");
    private static final QName _GetCcmsServiceAdministrationUnitAssociationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceAdministrationUnitAssociationsResponse");

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseTypeList")
    public JAXBElement<GetCcmsIsCaseTypeList> createGetCcmsIsCaseTypeList(GetCcmsIsCaseTypeList value) {
        // A null scope makes this a global element, which is also the scope the annotation
        // declares by default. The value is not checked, and a null value yields an element whose
        // isNil reports true.
        return new JAXBElement<GetCcmsIsCaseTypeList>(_GetCcmsIsCaseTypeList_QNAME, GetCcmsIsCaseTypeList.class, null, value);
    }

    /**
     * The namespace and name in the annotation must agree with the QName constant the method wraps
     * with. JAXB registers the annotation for reading elements, while the constant is the name
     * that gets written. If they disagree, a value is sent under one name and read back under
     * another, or not recognised at all.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseTypeListResponse")
    public JAXBElement<GetCcmsIsCaseTypeListResponse> createGetCcmsIsCaseTypeListResponse(GetCcmsIsCaseTypeListResponse value) {
        // The declared type passed here must be the same class as the generic parameter. JAXB
        // compares it with the runtime class of the value when writing, and a value of a subclass
        // is written with an added xsi:type.
        return new JAXBElement<GetCcmsIsCaseTypeListResponse>(_GetCcmsIsCaseTypeListResponse_QNAME, GetCcmsIsCaseTypeListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsPaymentTypeList")
    public JAXBElement<GetCcmsIsPaymentTypeList> createGetCcmsIsPaymentTypeList(GetCcmsIsPaymentTypeList value) {
        // Each call builds a fresh JAXBElement, so wrappers are never shared between messages.
        // Only the QName constants are shared, and QName is immutable.
        return new JAXBElement<GetCcmsIsPaymentTypeList>(_GetCcmsIsPaymentTypeList_QNAME, GetCcmsIsPaymentTypeList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsPaymentTypeListResponse")
    public JAXBElement<GetCcmsIsPaymentTypeListResponse> createGetCcmsIsPaymentTypeListResponse(GetCcmsIsPaymentTypeListResponse value) {
        // Response wrappers matter mostly on the reading side, where JAXB looks up this
        // declaration by element name to choose which class to build.
        return new JAXBElement<GetCcmsIsPaymentTypeListResponse>(_GetCcmsIsPaymentTypeListResponse_QNAME, GetCcmsIsPaymentTypeListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsServiceProvisionList")
    public JAXBElement<GetCcmsIsServiceProvisionList> createGetCcmsIsServiceProvisionList(GetCcmsIsServiceProvisionList value) {
        return new JAXBElement<GetCcmsIsServiceProvisionList>(_GetCcmsIsServiceProvisionList_QNAME, GetCcmsIsServiceProvisionList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsServiceProvisionListResponse")
    public JAXBElement<GetCcmsIsServiceProvisionListResponse> createGetCcmsIsServiceProvisionListResponse(GetCcmsIsServiceProvisionListResponse value) {
        return new JAXBElement<GetCcmsIsServiceProvisionListResponse>(_GetCcmsIsServiceProvisionListResponse_QNAME, GetCcmsIsServiceProvisionListResponse.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalHourDayOfWeekList")
    public JAXBElement<GetCcmsOperationalHourDayOfWeekList> createGetCcmsOperationalHourDayOfWeekList(GetCcmsOperationalHourDayOfWeekList value) {
        return new JAXBElement<GetCcmsOperationalHourDayOfWeekList>(_GetCcmsOperationalHourDayOfWeekList_QNAME, GetCcmsOperationalHourDayOfWeekList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalHourDayOfWeekListResponse")
    public JAXBElement<GetCcmsOperationalHourDayOfWeekListResponse> createGetCcmsOperationalHourDayOfWeekListResponse(GetCcmsOperationalHourDayOfWeekListResponse value) {
        return new JAXBElement<GetCcmsOperationalHourDayOfWeekListResponse>(_GetCcmsOperationalHourDayOfWeekListResponse_QNAME, GetCcmsOperationalHourDayOfWeekListResponse.class, null, value);
    }

	/**
	 * The same rules apply here as in the other pairs: the annotation name, the constant and the
	 * declared class must all refer to getCcmsOperationalProfile. The response method below must
	 * use the constant with the "Response" suffix.
	 */
	@XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalProfile")
	public JAXBElement<GetCcmsOperationalProfile> createGetCcmsOperationalProfile(GetCcmsOperationalProfile value) {
        return new JAXBElement<GetCcmsOperationalProfile>(_GetCcmsOperationalProfile_QNAME, GetCcmsOperationalProfile.class, null, value);
    }

	@XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalProfileResponse")
	public JAXBElement<GetCcmsOperationalProfileResponse> createGetCcmsOperationalProfileResponse(GetCcmsOperationalProfileResponse value) {
        return new JAXBElement<GetCcmsOperationalProfileResponse>(_GetCcmsOperationalProfileResponse_QNAME, GetCcmsOperationalProfileResponse.class, null, value);
    }
    
    /**
     * The list and reasons operations for operational profile status are separate elements. A
     * request built with one factory method cannot be answered by the other's response type.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalProfileStatusList")
    public JAXBElement<GetCcmsOperationalProfileStatusList> createGetCcmsOperationalProfileStatusList(GetCcmsOperationalProfileStatusList value) {
        return new JAXBElement<GetCcmsOperationalProfileStatusList>(_GetCcmsOperationalProfileStatusList_QNAME, GetCcmsOperationalProfileStatusList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalProfileStatusListResponse")
    public JAXBElement<GetCcmsOperationalProfileStatusListResponse> createGetCcmsOperationalProfileStatusListResponse(GetCcmsOperationalProfileStatusListResponse value) {
        return new JAXBElement<GetCcmsOperationalProfileStatusListResponse>(_GetCcmsOperationalProfileStatusListResponse_QNAME, GetCcmsOperationalProfileStatusListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalProfileStatusReasons")
    public JAXBElement<GetCcmsOperationalProfileStatusReasons> createGetCcmsOperationalProfileStatusReasons(GetCcmsOperationalProfileStatusReasons value) {
        return new JAXBElement<GetCcmsOperationalProfileStatusReasons>(_GetCcmsOperationalProfileStatusReasons_QNAME, GetCcmsOperationalProfileStatusReasons.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsOperationalProfileStatusReasonsResponse")
    public JAXBElement<GetCcmsOperationalProfileStatusReasonsResponse> createGetCcmsOperationalProfileStatusReasonsResponse(GetCcmsOperationalProfileStatusReasonsResponse value) {
        return new JAXBElement<GetCcmsOperationalProfileStatusReasonsResponse>(_GetCcmsOperationalProfileStatusReasonsResponse_QNAME, GetCcmsOperationalProfileStatusReasonsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelHomeCarerStatusList")
    public JAXBElement<GetCcmsPersonnelHomeCarerStatusList> createGetCcmsPersonnelHomeCarerStatusList(GetCcmsPersonnelHomeCarerStatusList value) {
        return new JAXBElement<GetCcmsPersonnelHomeCarerStatusList>(_GetCcmsPersonnelHomeCarerStatusList_QNAME, GetCcmsPersonnelHomeCarerStatusList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelHomeCarerStatusListResponse")
    public JAXBElement<GetCcmsPersonnelHomeCarerStatusListResponse> createGetCcmsPersonnelHomeCarerStatusListResponse(GetCcmsPersonnelHomeCarerStatusListResponse value) {
        return new JAXBElement<GetCcmsPersonnelHomeCarerStatusListResponse>(_GetCcmsPersonnelHomeCarerStatusListResponse_QNAME, GetCcmsPersonnelHomeCarerStatusListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelPositionTypeList")
    public JAXBElement<GetCcmsPersonnelPositionTypeList> createGetCcmsPersonnelPositionTypeList(GetCcmsPersonnelPositionTypeList value) {
        return new JAXBElement<GetCcmsPersonnelPositionTypeList>(_GetCcmsPersonnelPositionTypeList_QNAME, GetCcmsPersonnelPositionTypeList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelPositionTypeListResponse")
    public JAXBElement<GetCcmsPersonnelPositionTypeListResponse> createGetCcmsPersonnelPositionTypeListResponse(GetCcmsPersonnelPositionTypeListResponse value) {
        return new JAXBElement<GetCcmsPersonnelPositionTypeListResponse>(_GetCcmsPersonnelPositionTypeListResponse_QNAME, GetCcmsPersonnelPositionTypeListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelRelationshipList")
    public JAXBElement<GetCcmsPersonnelRelationshipList> createGetCcmsPersonnelRelationshipList(GetCcmsPersonnelRelationshipList value) {
        return new JAXBElement<GetCcmsPersonnelRelationshipList>(_GetCcmsPersonnelRelationshipList_QNAME, GetCcmsPersonnelRelationshipList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelRelationshipListResponse")
    public JAXBElement<GetCcmsPersonnelRelationshipListResponse> createGetCcmsPersonnelRelationshipListResponse(GetCcmsPersonnelRelationshipListResponse value) {
        return new JAXBElement<GetCcmsPersonnelRelationshipListResponse>(_GetCcmsPersonnelRelationshipListResponse_QNAME, GetCcmsPersonnelRelationshipListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelRoleList")
    public JAXBElement<GetCcmsPersonnelRoleList> createGetCcmsPersonnelRoleList(GetCcmsPersonnelRoleList value) {
        return new JAXBElement<GetCcmsPersonnelRoleList>(_GetCcmsPersonnelRoleList_QNAME, GetCcmsPersonnelRoleList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsPersonnelRoleListResponse")
    public JAXBElement<GetCcmsPersonnelRoleListResponse> createGetCcmsPersonnelRoleListResponse(GetCcmsPersonnelRoleListResponse value) {
        return new JAXBElement<GetCcmsPersonnelRoleListResponse>(_GetCcmsPersonnelRoleListResponse_QNAME, GetCcmsPersonnelRoleListResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceAdministrationUnitAssociations")
    public JAXBElement<GetCcmsServiceAdministrationUnitAssociations> createGetCcmsServiceAdministrationUnitAssociations(GetCcmsServiceAdministrationUnitAssociations value) {
        return new JAXBElement<GetCcmsServiceAdministrationUnitAssociations>(_GetCcmsServiceAdministrationUnitAssociations_QNAME, GetCcmsServiceAdministrationUnitAssociations.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceAdministrationUnitAssociationsResponse")
    public JAXBElement<GetCcmsServiceAdministrationUnitAssociationsResponse> createGetCcmsServiceAdministrationUnitAssociationsResponse(GetCcmsServiceAdministrationUnitAssociationsResponse value) {
        return new JAXBElement<GetCcmsServiceAdministrationUnitAssociationsResponse>(_GetCcmsServiceAdministrationUnitAssociationsResponse_QNAME, GetCcmsServiceAdministrationUnitAssociationsResponse.class, null, value);
    }
    
	/**
	 * The local part keeps the spelling "Associateable" and must match the service's element name
	 * character for character. Changing it here alone, in either the annotation or the constant,
	 * breaks the match.
	 */
	@XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceAssociateableAdministrationUnits")
	public JAXBElement<GetCcmsServiceAssociateableAdministrationUnits> createGetCcmsServiceAssociateableAdministrationUnits(GetCcmsServiceAssociateableAdministrationUnits value) {
        return new JAXBElement<GetCcmsServiceAssociateableAdministrationUnits>(_GetCcmsServiceAssociateableAdministrationUnits_QNAME, GetCcmsServiceAssociateableAdministrationUnits.class, null, value);
    }

    /**
     * This response name is the request name plus "Response". The pairing is by exact text, so the
     * two names have to change together.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceAssociateableAdministrationUnitsResponse")
	public JAXBElement<GetCcmsServiceAssociateableAdministrationUnitsResponse> createGetCcmsServiceAssociateableAdministrationUnitsResponse(GetCcmsServiceAssociateableAdministrationUnitsResponse value) {
        return new JAXBElement<GetCcmsServiceAssociateableAdministrationUnitsResponse>(_GetCcmsServiceAssociateableAdministrationUnitsResponse_QNAME, GetCcmsServiceAssociateableAdministrationUnitsResponse.class, null, value);
    }

    /**
     * The request and response for this operation are declared as a pair like the others. Removing
     * only one of them leaves the operation unable either to send requests or to read replies.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceCcbApprovals")
    public JAXBElement<GetCcmsServiceCcbApprovals> createGetCcmsServiceCcbApprovals(GetCcmsServiceCcbApprovals value) {
        return new JAXBElement<GetCcmsServiceCcbApprovals>(_GetCcmsServiceCcbApprovals_QNAME, GetCcmsServiceCcbApprovals.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceCcbApprovalsResponse")
    public JAXBElement<GetCcmsServiceCcbApprovalsResponse> createGetCcmsServiceCcbApprovalsResponse(GetCcmsServiceCcbApprovalsResponse value) {
        return new JAXBElement<GetCcmsServiceCcbApprovalsResponse>(_GetCcmsServiceCcbApprovalsResponse_QNAME, GetCcmsServiceCcbApprovalsResponse.class, null, value);
    }

    /**
     * The name getCcmsServiceList differs from getCcmsServiceTypeList further down. Both are
     * separate operations with their own constants and classes.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceList")
    public JAXBElement<GetCcmsServiceList> createGetCcmsServiceList(GetCcmsServiceList value) {
        return new JAXBElement<GetCcmsServiceList>(_GetCcmsServiceList_QNAME, GetCcmsServiceList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceListResponse")
    public JAXBElement<GetCcmsServiceListResponse> createGetCcmsServiceListResponse(GetCcmsServiceListResponse value) {
        return new JAXBElement<GetCcmsServiceListResponse>(_GetCcmsServiceListResponse_QNAME, GetCcmsServiceListResponse.class, null, value);
    }

    /**
     * This element and getCcmsServiceProfiles below differ only by a final "s". Each is a separate
     * operation, and each method must stay tied to its own constant, or a single-profile request
     * would be sent under the plural name.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceProfile")
    public JAXBElement<GetCcmsServiceProfile> createGetCcmsServiceProfile(GetCcmsServiceProfile value) {
        return new JAXBElement<GetCcmsServiceProfile>(_GetCcmsServiceProfile_QNAME, GetCcmsServiceProfile.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceProfileResponse")
    public JAXBElement<GetCcmsServiceProfileResponse> createGetCcmsServiceProfileResponse(GetCcmsServiceProfileResponse value) {
        return new JAXBElement<GetCcmsServiceProfileResponse>(_GetCcmsServiceProfileResponse_QNAME, GetCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * This is the plural form, a distinct element from getCcmsServiceProfile. Its request and
     * response classes are separate types, and the declared type argument has to name the plural
     * class.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceProfiles")
    public JAXBElement<GetCcmsServiceProfiles> createGetCcmsServiceProfiles(GetCcmsServiceProfiles value) {
        return new JAXBElement<GetCcmsServiceProfiles>(_GetCcmsServiceProfiles_QNAME, GetCcmsServiceProfiles.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceProfilesResponse")
    public JAXBElement<GetCcmsServiceProfilesResponse> createGetCcmsServiceProfilesResponse(GetCcmsServiceProfilesResponse value) {
        return new JAXBElement<GetCcmsServiceProfilesResponse>(_GetCcmsServiceProfilesResponse_QNAME, GetCcmsServiceProfilesResponse.class, null, value);
    }

    /**
     * This is the last request and response pair. Any new operation added after it needs its
     * constants declared alongside the others, using the same namespace string.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceTypeList")
    public JAXBElement<GetCcmsServiceTypeList> createGetCcmsServiceTypeList(GetCcmsServiceTypeList value) {
        return new JAXBElement<GetCcmsServiceTypeList>(_GetCcmsServiceTypeList_QNAME, GetCcmsServiceTypeList.class, null, value);
    }

    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsServiceTypeListResponse")
    public JAXBElement<GetCcmsServiceTypeListResponse> createGetCcmsServiceTypeListResponse(GetCcmsServiceTypeListResponse value) {
        return new JAXBElement<GetCcmsServiceTypeListResponse>(_GetCcmsServiceTypeListResponse_QNAME, GetCcmsServiceTypeListResponse.class, null, value);
    }

}
