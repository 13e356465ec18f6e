package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds the QName constants and factory methods for the CCMS fee, entitlement and
 * case-related operations.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetCcmsCcbApprovalRecommendedOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalRecommendedOperationalProfile");
    /**
     * Each response element is named after its request with "Response" appended. Unmarshalling
     * picks the Java type only from this exact namespace and local name, so renaming one side
     * alone breaks the mapping.
     */
    private final static QName _GetCcmsCcbApprovalRecommendedOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalRecommendedOperationalProfileResponse");
    /**
     * This response name has no request QName or factory method in this class, so only the
     * response side of this operation is registered here.
     */
    private final static QName _GetCcmsCcbApprovalResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalResponse");
    /**
     * The local name is case-sensitive and starts lower-case, matching the XML element rather than
     * the Java class name.
     */
    private final static QName _GetCcmsCcbApprovalSessionClasses_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalSessionClasses");
    private final static QName _GetCcmsCcbApprovalSessionClassesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalSessionClassesResponse");
    private final static QName _GetCcmsCcbSpecialEntitlementReasonList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialEntitlementReasonList");
    private final static QName _GetCcmsCcbSpecialEntitlementReasonListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialEntitlementReasonListResponse");
    private final static QName _GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialIncreasedHoursEntitlementReasonList");
    private final static QName _GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse");
    /**
     * "Cpofr" is kept exactly as it appears in the element name; any change in spelling or case
     * makes it a different element.
     */
    private final static QName _GetCcmsCpofrEntitlementAdjustmentReasonList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCpofrEntitlementAdjustmentReasonList");
    private final static QName _GetCcmsCpofrEntitlementAdjustmentReasonListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCpofrEntitlementAdjustmentReasonListResponse");
    private final static QName _GetCcmsEnrolmentClassesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsEnrolmentClassesList");
    private final static QName _GetCcmsEnrolmentClassesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsEnrolmentClassesListResponse");
    private final static QName _GetCcmsFeeAgeGroupList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeAgeGroupList");
    private final static QName _GetCcmsFeeAgeGroupListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeAgeGroupListResponse");
    private final static QName _GetCcmsFeeEducationalProgramList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeEducationalProgramList");
    private final static QName _GetCcmsFeeEducationalProgramListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeEducationalProgramListResponse");
    private final static QName _GetCcmsFeeInclusionList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeInclusionList");
    private final static QName _GetCcmsFeeInclusionListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeInclusionListResponse");
    private final static QName _GetCcmsFeeIncursionExcursionList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeIncursionExcursionList");
    private final static QName _GetCcmsFeeIncursionExcursionListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeIncursionExcursionListResponse");
    /**
     * These constants are static and final, so they are built when the class loads, before any
     * factory method can run and use them.
     */
    private final static QName _GetCcmsFeePeriodList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeePeriodList");
    private final static QName _GetCcmsFeePeriodListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeePeriodListResponse");

    /**
     * Create an instance of {@link GetCcmsCcbApprovalRecommendedOperationalProfile }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalRecommendedOperationalProfile")
    public JAXBElement<GetCcmsCcbApprovalRecommendedOperationalProfile> createGetCcmsCcbApprovalRecommendedOperationalProfile(GetCcmsCcbApprovalRecommendedOperationalProfile value) {
        // The null third argument is the scope and marks this as a global element, matching the
        // @XmlElementDecl above, which gives no scope. When marshalling, the element name comes
        // from this QName rather than from the annotation, so the two must agree or the output
        // cannot be read back as this type.
        return new JAXBElement<GetCcmsCcbApprovalRecommendedOperationalProfile>(_GetCcmsCcbApprovalRecommendedOperationalProfile_QNAME, GetCcmsCcbApprovalRecommendedOperationalProfile.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbApprovalRecommendedOperationalProfileResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalRecommendedOperationalProfileResponse")
    public JAXBElement<GetCcmsCcbApprovalRecommendedOperationalProfileResponse> createGetCcmsCcbApprovalRecommendedOperationalProfileResponse(GetCcmsCcbApprovalRecommendedOperationalProfileResponse value) {
        // The declared type passed here must be the same class as the type parameter. A different
        // class would make the element carry that class's binding instead of the response type.
        return new JAXBElement<GetCcmsCcbApprovalRecommendedOperationalProfileResponse>(_GetCcmsCcbApprovalRecommendedOperationalProfileResponse_QNAME, GetCcmsCcbApprovalRecommendedOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbApprovalResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalResponse")
    public JAXBElement<GetCcmsCcbApprovalResponse> createGetCcmsCcbApprovalResponse(GetCcmsCcbApprovalResponse value) {
        // The value may be null. The element then reports itself as nil instead of holding
        // content, so callers must check for that before reading it.
        return new JAXBElement<GetCcmsCcbApprovalResponse>(_GetCcmsCcbApprovalResponse_QNAME, GetCcmsCcbApprovalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbApprovalSessionClasses }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalSessionClasses")
    public JAXBElement<GetCcmsCcbApprovalSessionClasses> createGetCcmsCcbApprovalSessionClasses(GetCcmsCcbApprovalSessionClasses value) {
        // A new wrapper is built on every call and holds the caller's object as its value. Changes
        // made to that object after this call still show when the element is marshalled.
        return new JAXBElement<GetCcmsCcbApprovalSessionClasses>(_GetCcmsCcbApprovalSessionClasses_QNAME, GetCcmsCcbApprovalSessionClasses.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbApprovalSessionClassesResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalSessionClassesResponse")
    public JAXBElement<GetCcmsCcbApprovalSessionClassesResponse> createGetCcmsCcbApprovalSessionClassesResponse(GetCcmsCcbApprovalSessionClassesResponse value) {
        // Responses are normally built by the unmarshaller through this registry, not by callers.
        // The factory only has to stay consistent with the annotation for that lookup to work.
        return new JAXBElement<GetCcmsCcbApprovalSessionClassesResponse>(_GetCcmsCcbApprovalSessionClassesResponse_QNAME, GetCcmsCcbApprovalSessionClassesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbSpecialEntitlementReasonList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbSpecialEntitlementReasonList")
    public JAXBElement<GetCcmsCcbSpecialEntitlementReasonList> createGetCcmsCcbSpecialEntitlementReasonList(GetCcmsCcbSpecialEntitlementReasonList value) {
        // Like the other methods here, the only differences are the QName constant and the class,
        // so copying a method to add an operation means changing both together.
        return new JAXBElement<GetCcmsCcbSpecialEntitlementReasonList>(_GetCcmsCcbSpecialEntitlementReasonList_QNAME, GetCcmsCcbSpecialEntitlementReasonList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbSpecialEntitlementReasonListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbSpecialEntitlementReasonListResponse")
    public JAXBElement<GetCcmsCcbSpecialEntitlementReasonListResponse> createGetCcmsCcbSpecialEntitlementReasonListResponse(GetCcmsCcbSpecialEntitlementReasonListResponse value) {
        // Pairs with the request factory above. The request and response share the same namespace
        // constant text and differ only in the "Response" suffix.
        return new JAXBElement<GetCcmsCcbSpecialEntitlementReasonListResponse>(_GetCcmsCcbSpecialEntitlementReasonListResponse_QNAME, GetCcmsCcbSpecialEntitlementReasonListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbSpecialIncreasedHoursEntitlementReasonList")
    public JAXBElement<GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList> createGetCcmsCcbSpecialIncreasedHoursEntitlementReasonList(GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList value) {
        // The JAXBElement constructor rejects a null name or declared type, so this line fails if
        // the constant it uses is missing or null.
        return new JAXBElement<GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList>(_GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList_QNAME, GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse")
    public JAXBElement<GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse> createGetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse(GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse value) {
        return new JAXBElement<GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse>(_GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse_QNAME, GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCpofrEntitlementAdjustmentReasonList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCpofrEntitlementAdjustmentReasonList")
    public JAXBElement<GetCcmsCpofrEntitlementAdjustmentReasonList> createGetCcmsCpofrEntitlementAdjustmentReasonList(GetCcmsCpofrEntitlementAdjustmentReasonList value) {
        return new JAXBElement<GetCcmsCpofrEntitlementAdjustmentReasonList>(_GetCcmsCpofrEntitlementAdjustmentReasonList_QNAME, GetCcmsCpofrEntitlementAdjustmentReasonList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsCpofrEntitlementAdjustmentReasonListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCpofrEntitlementAdjustmentReasonListResponse")
    public JAXBElement<GetCcmsCpofrEntitlementAdjustmentReasonListResponse> createGetCcmsCpofrEntitlementAdjustmentReasonListResponse(GetCcmsCpofrEntitlementAdjustmentReasonListResponse value) {
        // Global scope (null) is used throughout this class. A non-null scope would restrict the
        // declaration to elements inside that class and stop it matching as a top-level element.
        return new JAXBElement<GetCcmsCpofrEntitlementAdjustmentReasonListResponse>(_GetCcmsCpofrEntitlementAdjustmentReasonListResponse_QNAME, GetCcmsCpofrEntitlementAdjustmentReasonListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsEnrolmentClassesList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsEnrolmentClassesList")
    public JAXBElement<GetCcmsEnrolmentClassesList> createGetCcmsEnrolmentClassesList(GetCcmsEnrolmentClassesList value) {
        // The element name written on the wire is the QName's local name, not the simple class
        // name, so renaming the Java class leaves the XML unchanged.
        return new JAXBElement<GetCcmsEnrolmentClassesList>(_GetCcmsEnrolmentClassesList_QNAME, GetCcmsEnrolmentClassesList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsEnrolmentClassesListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsEnrolmentClassesListResponse")
    public JAXBElement<GetCcmsEnrolmentClassesListResponse> createGetCcmsEnrolmentClassesListResponse(GetCcmsEnrolmentClassesListResponse value) {
        return new JAXBElement<GetCcmsEnrolmentClassesListResponse>(_GetCcmsEnrolmentClassesListResponse_QNAME, GetCcmsEnrolmentClassesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeAgeGroupList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeAgeGroupList")
    public JAXBElement<GetCcmsFeeAgeGroupList> createGetCcmsFeeAgeGroupList(GetCcmsFeeAgeGroupList value) {
        // The wrapper adds only the element name around the value. The fields inside the value are
        // marshalled according to that class's own annotations.
        return new JAXBElement<GetCcmsFeeAgeGroupList>(_GetCcmsFeeAgeGroupList_QNAME, GetCcmsFeeAgeGroupList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeAgeGroupListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeAgeGroupListResponse")
    public JAXBElement<GetCcmsFeeAgeGroupListResponse> createGetCcmsFeeAgeGroupListResponse(GetCcmsFeeAgeGroupListResponse value) {
        return new JAXBElement<GetCcmsFeeAgeGroupListResponse>(_GetCcmsFeeAgeGroupListResponse_QNAME, GetCcmsFeeAgeGroupListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeEducationalProgramList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeEducationalProgramList")
    public JAXBElement<GetCcmsFeeEducationalProgramList> createGetCcmsFeeEducationalProgramList(GetCcmsFeeEducationalProgramList value) {
        return new JAXBElement<GetCcmsFeeEducationalProgramList>(_GetCcmsFeeEducationalProgramList_QNAME, GetCcmsFeeEducationalProgramList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeEducationalProgramListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeEducationalProgramListResponse")
    public JAXBElement<GetCcmsFeeEducationalProgramListResponse> createGetCcmsFeeEducationalProgramListResponse(GetCcmsFeeEducationalProgramListResponse value) {
        return new JAXBElement<GetCcmsFeeEducationalProgramListResponse>(_GetCcmsFeeEducationalProgramListResponse_QNAME, GetCcmsFeeEducationalProgramListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeInclusionList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeInclusionList")
    public JAXBElement<GetCcmsFeeInclusionList> createGetCcmsFeeInclusionList(GetCcmsFeeInclusionList value) {
        // Annotation name and QName local name must stay in step here as well. Changing only one
        // makes reads and writes use different element names.
        return new JAXBElement<GetCcmsFeeInclusionList>(_GetCcmsFeeInclusionList_QNAME, GetCcmsFeeInclusionList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeInclusionListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeInclusionListResponse")
    public JAXBElement<GetCcmsFeeInclusionListResponse> createGetCcmsFeeInclusionListResponse(GetCcmsFeeInclusionListResponse value) {
        return new JAXBElement<GetCcmsFeeInclusionListResponse>(_GetCcmsFeeInclusionListResponse_QNAME, GetCcmsFeeInclusionListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeIncursionExcursionList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeIncursionExcursionList")
    public JAXBElement<GetCcmsFeeIncursionExcursionList> createGetCcmsFeeIncursionExcursionList(GetCcmsFeeIncursionExcursionList value) {
        return new JAXBElement<GetCcmsFeeIncursionExcursionList>(_GetCcmsFeeIncursionExcursionList_QNAME, GetCcmsFeeIncursionExcursionList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeIncursionExcursionListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeIncursionExcursionListResponse")
    public JAXBElement<GetCcmsFeeIncursionExcursionListResponse> createGetCcmsFeeIncursionExcursionListResponse(GetCcmsFeeIncursionExcursionListResponse value) {
        return new JAXBElement<GetCcmsFeeIncursionExcursionListResponse>(_GetCcmsFeeIncursionExcursionListResponse_QNAME, GetCcmsFeeIncursionExcursionListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeePeriodList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeePeriodList")
    public JAXBElement<GetCcmsFeePeriodList> createGetCcmsFeePeriodList(GetCcmsFeePeriodList value) {
        // The request element for this operation is built the same way as the others. Sending it
        // without this wrapper would leave the object without a root element name.
        return new JAXBElement<GetCcmsFeePeriodList>(_GetCcmsFeePeriodList_QNAME, GetCcmsFeePeriodList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeePeriodListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeePeriodListResponse")
    public JAXBElement<GetCcmsFeePeriodListResponse> createGetCcmsFeePeriodListResponse(GetCcmsFeePeriodListResponse value) {
        return new JAXBElement<GetCcmsFeePeriodListResponse>(_GetCcmsFeePeriodListResponse_QNAME, GetCcmsFeePeriodListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeSet }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeSet")
    public JAXBElement<GetCcmsFeeSet> createGetCcmsFeeSet(GetCcmsFeeSet value) {
        // Builds the element from the QName constant and declared type; both must be non-null for
        // construction to succeed.
        return new JAXBElement<GetCcmsFeeSet>(_GetCcmsFeeSet_QNAME, GetCcmsFeeSet.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeSetResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeSetResponse")
    public JAXBElement<GetCcmsFeeSetResponse> createGetCcmsFeeSetResponse(GetCcmsFeeSetResponse value) {
        // Unmarshalled responses arrive as this JAXBElement type, so callers take the payload from
        // its value, which may be null when the element is nil.
        return new JAXBElement<GetCcmsFeeSetResponse>(_GetCcmsFeeSetResponse_QNAME, GetCcmsFeeSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeTransportServiceList }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeTransportServiceList")
    public JAXBElement<GetCcmsFeeTransportServiceList> createGetCcmsFeeTransportServiceList(GetCcmsFeeTransportServiceList value) {
        return new JAXBElement<GetCcmsFeeTransportServiceList>(_GetCcmsFeeTransportServiceList_QNAME, GetCcmsFeeTransportServiceList.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsFeeTransportServiceListResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsFeeTransportServiceListResponse")
    public JAXBElement<GetCcmsFeeTransportServiceListResponse> createGetCcmsFeeTransportServiceListResponse(GetCcmsFeeTransportServiceListResponse value) {
        return new JAXBElement<GetCcmsFeeTransportServiceListResponse>(_GetCcmsFeeTransportServiceListResponse_QNAME, GetCcmsFeeTransportServiceListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCase }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCase")
    public JAXBElement<GetCcmsIsCase> createGetCcmsIsCase(GetCcmsIsCase value) {
        // The request and its response share a name prefix with several other operations, such as
        // the PaymentTypes and ServiceProvisions ones. Each has its own constant, so they must not
        // be swapped when editing.
        return new JAXBElement<GetCcmsIsCase>(_GetCcmsIsCase_QNAME, GetCcmsIsCase.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCasePaymentTypes }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCasePaymentTypes")
    public JAXBElement<GetCcmsIsCasePaymentTypes> createGetCcmsIsCasePaymentTypes(GetCcmsIsCasePaymentTypes value) {
        return new JAXBElement<GetCcmsIsCasePaymentTypes>(_GetCcmsIsCasePaymentTypes_QNAME, GetCcmsIsCasePaymentTypes.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCasePaymentTypesResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCasePaymentTypesResponse")
    public JAXBElement<GetCcmsIsCasePaymentTypesResponse> createGetCcmsIsCasePaymentTypesResponse(GetCcmsIsCasePaymentTypesResponse value) {
        return new JAXBElement<GetCcmsIsCasePaymentTypesResponse>(_GetCcmsIsCasePaymentTypesResponse_QNAME, GetCcmsIsCasePaymentTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCaseResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseResponse")
    public JAXBElement<GetCcmsIsCaseResponse> createGetCcmsIsCaseResponse(GetCcmsIsCaseResponse value) {
        // The "Response" suffix comes after the full operation name. That gives
        // getCcmsIsCaseResponse here, distinct from the longer names of the related operations.
        return new JAXBElement<GetCcmsIsCaseResponse>(_GetCcmsIsCaseResponse_QNAME, GetCcmsIsCaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCaseServiceProvisions }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseServiceProvisions")
    public JAXBElement<GetCcmsIsCaseServiceProvisions> createGetCcmsIsCaseServiceProvisions(GetCcmsIsCaseServiceProvisions value) {
        return new JAXBElement<GetCcmsIsCaseServiceProvisions>(_GetCcmsIsCaseServiceProvisions_QNAME, GetCcmsIsCaseServiceProvisions.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCaseServiceProvisionsResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseServiceProvisionsResponse")
    public JAXBElement<GetCcmsIsCaseServiceProvisionsResponse> createGetCcmsIsCaseServiceProvisionsResponse(GetCcmsIsCaseServiceProvisionsResponse value) {
        return new JAXBElement<GetCcmsIsCaseServiceProvisionsResponse>(_GetCcmsIsCaseServiceProvisionsResponse_QNAME, GetCcmsIsCaseServiceProvisionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCaseSessionClasses }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseSessionClasses")
    public JAXBElement<GetCcmsIsCaseSessionClasses> createGetCcmsIsCaseSessionClasses(GetCcmsIsCaseSessionClasses value) {
        return new JAXBElement<GetCcmsIsCaseSessionClasses>(_GetCcmsIsCaseSessionClasses_QNAME, GetCcmsIsCaseSessionClasses.class, null, value);
    }

    /**
     * Create an instance of {@link GetCcmsIsCaseSessionClassesResponse }
     *
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsIsCaseSessionClassesResponse")
    public JAXBElement<GetCcmsIsCaseSessionClassesResponse> createGetCcmsIsCaseSessionClassesResponse(GetCcmsIsCaseSessionClassesResponse value) {
        // Last of the request and response pairs. Each pair needs a constant, a method and a
        // matching annotation, or that operation's element will not map to its class.
        return new JAXBElement<GetCcmsIsCaseSessionClassesResponse>(_GetCcmsIsCaseSessionClassesResponse_QNAME, GetCcmsIsCaseSessionClassesResponse.class, null, value);
    }

}
