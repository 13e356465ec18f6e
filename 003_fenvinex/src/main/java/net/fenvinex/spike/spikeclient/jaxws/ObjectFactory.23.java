package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

// Holds factory methods that wrap request and response objects in JAXBElement values,
// each tied to a qualified name.
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName joins the service namespace to one element's local name. QName equality is an
     * exact string match, so the trailing slash in the namespace matters: without it the URI
     * counts as a different namespace.
     */
    private final static QName _GetPersonUserAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonUserAccountsResponse");
    /**
     * A request element uses the operation name as its local name. Its response uses the same name
     * with "Response" appended, as with getPostingAccountTypeList and
     * getPostingAccountTypeListResponse. Renaming either side breaks the match with the messages
     * exchanged under that name.
     */
    private final static QName _GetPostingAccountTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPostingAccountTypeList");
    private final static QName _GetPostingAccountTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPostingAccountTypeListResponse");
    private final static QName _GetPreviousAccountBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousAccountBooking");
    private final static QName _GetPreviousAccountBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousAccountBookingResponse");
    private final static QName _GetPreviousChildBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousChildBooking");
    private final static QName _GetPreviousChildBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousChildBookingResponse");
    private final static QName _GetRecommendedCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsFeeSet");
    private final static QName _GetRecommendedCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsFeeSetResponse");
    private final static QName _GetRecommendedCcmsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsVacancies");
    private final static QName _GetRecommendedCcmsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsVacanciesResponse");
    private final static QName _GetRecommendedCcsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcsVacancies");
    private final static QName _GetRecommendedCcsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcsVacanciesResponse");
    private final static QName _GetRegisterableAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableAccounts");
    private final static QName _GetRegisterableAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableAccountsResponse");
    private final static QName _GetRegisterableChildren_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableChildren");
    private final static QName _GetRegisterableChildrenResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableChildrenResponse");
    private final static QName _GetRegistrationRequestAdministrationFormUrl_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegistrationRequestAdministrationFormUrl");
    private final static QName _GetRegistrationRequestAdministrationFormUrlResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegistrationRequestAdministrationFormUrlResponse");
    private final static QName _GetRegistrationRequestSignUpFormUrl_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegistrationRequestSignUpFormUrl");
    private final static QName _GetRegistrationRequestSignUpFormUrlResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegistrationRequestSignUpFormUrlResponse");
    private final static QName _GetRegistrationRequestSummaries_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegistrationRequestSummaries");
    private final static QName _GetRegistrationRequestSummariesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegistrationRequestSummariesResponse");
    private final static QName _GetRelatedChildrenIds_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRelatedChildrenIds");
    private final static QName _GetRelatedChildrenIdsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRelatedChildrenIdsResponse");
    private final static QName _GetRelationshipTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRelationshipTypeList");
    private final static QName _GetRelationshipTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRelationshipTypeListResponse");

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonUserAccountsResponse")
    public JAXBElement<GetPersonUserAccountsResponse> createGetPersonUserAccountsResponse(GetPersonUserAccountsResponse value) {
        // The null scope makes this a global element rather than one local to an enclosing type,
        // so it can stand at the top of a message body. The Class argument must be the same type
        // as the generic parameter. JAXB uses it to decide how to marshal the value and which
        // class to build on unmarshalling.
        return new JAXBElement<GetPersonUserAccountsResponse>(_GetPersonUserAccountsResponse_QNAME, GetPersonUserAccountsResponse.class, null, value);
    }

    
    /**
     * Methods are ordered alphabetically by local name, so a request is usually followed directly
     * by its response.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPostingAccountTypeList")
    public JAXBElement<GetPostingAccountTypeList> createGetPostingAccountTypeList(GetPostingAccountTypeList value) {
        return new JAXBElement<GetPostingAccountTypeList>(_GetPostingAccountTypeList_QNAME, GetPostingAccountTypeList.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPostingAccountTypeListResponse")
    public JAXBElement<GetPostingAccountTypeListResponse> createGetPostingAccountTypeListResponse(GetPostingAccountTypeListResponse value) {
        return new JAXBElement<GetPostingAccountTypeListResponse>(_GetPostingAccountTypeListResponse_QNAME, GetPostingAccountTypeListResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPreviousAccountBooking")
    public JAXBElement<GetPreviousAccountBooking> createGetPreviousAccountBooking(GetPreviousAccountBooking value) {
        return new JAXBElement<GetPreviousAccountBooking>(_GetPreviousAccountBooking_QNAME, GetPreviousAccountBooking.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPreviousAccountBookingResponse")
    public JAXBElement<GetPreviousAccountBookingResponse> createGetPreviousAccountBookingResponse(GetPreviousAccountBookingResponse value) {
        return new JAXBElement<GetPreviousAccountBookingResponse>(_GetPreviousAccountBookingResponse_QNAME, GetPreviousAccountBookingResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPreviousChildBooking")
    public JAXBElement<GetPreviousChildBooking> createGetPreviousChildBooking(GetPreviousChildBooking value) {
        return new JAXBElement<GetPreviousChildBooking>(_GetPreviousChildBooking_QNAME, GetPreviousChildBooking.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPreviousChildBookingResponse")
    public JAXBElement<GetPreviousChildBookingResponse> createGetPreviousChildBookingResponse(GetPreviousChildBookingResponse value) {
        return new JAXBElement<GetPreviousChildBookingResponse>(_GetPreviousChildBookingResponse_QNAME, GetPreviousChildBookingResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRecommendedCcmsFeeSet")
    public JAXBElement<GetRecommendedCcmsFeeSet> createGetRecommendedCcmsFeeSet(GetRecommendedCcmsFeeSet value) {
        return new JAXBElement<GetRecommendedCcmsFeeSet>(_GetRecommendedCcmsFeeSet_QNAME, GetRecommendedCcmsFeeSet.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRecommendedCcmsFeeSetResponse")
    public JAXBElement<GetRecommendedCcmsFeeSetResponse> createGetRecommendedCcmsFeeSetResponse(GetRecommendedCcmsFeeSetResponse value) {
        return new JAXBElement<GetRecommendedCcmsFeeSetResponse>(_GetRecommendedCcmsFeeSetResponse_QNAME, GetRecommendedCcmsFeeSetResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRecommendedCcmsVacancies")
    public JAXBElement<GetRecommendedCcmsVacancies> createGetRecommendedCcmsVacancies(GetRecommendedCcmsVacancies value) {
        return new JAXBElement<GetRecommendedCcmsVacancies>(_GetRecommendedCcmsVacancies_QNAME, GetRecommendedCcmsVacancies.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRecommendedCcmsVacanciesResponse")
    public JAXBElement<GetRecommendedCcmsVacanciesResponse> createGetRecommendedCcmsVacanciesResponse(GetRecommendedCcmsVacanciesResponse value) {
        return new JAXBElement<GetRecommendedCcmsVacanciesResponse>(_GetRecommendedCcmsVacanciesResponse_QNAME, GetRecommendedCcmsVacanciesResponse.class, null, value);
    }

    
    /**
     * getRecommendedCcsVacancies and getRecommendedCcmsVacancies are separate elements with
     * separate classes. Their names differ by only one letter, so check both pairs whenever either
     * one changes.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRecommendedCcsVacancies")
    public JAXBElement<GetRecommendedCcsVacancies> createGetRecommendedCcsVacancies(GetRecommendedCcsVacancies value) {
        return new JAXBElement<GetRecommendedCcsVacancies>(_GetRecommendedCcsVacancies_QNAME, GetRecommendedCcsVacancies.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRecommendedCcsVacanciesResponse")
    public JAXBElement<GetRecommendedCcsVacanciesResponse> createGetRecommendedCcsVacanciesResponse(GetRecommendedCcsVacanciesResponse value) {
        return new JAXBElement<GetRecommendedCcsVacanciesResponse>(_GetRecommendedCcsVacanciesResponse_QNAME, GetRecommendedCcsVacanciesResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegisterableAccounts")
    public JAXBElement<GetRegisterableAccounts> createGetRegisterableAccounts(GetRegisterableAccounts value) {
        return new JAXBElement<GetRegisterableAccounts>(_GetRegisterableAccounts_QNAME, GetRegisterableAccounts.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegisterableAccountsResponse")
    public JAXBElement<GetRegisterableAccountsResponse> createGetRegisterableAccountsResponse(GetRegisterableAccountsResponse value) {
        return new JAXBElement<GetRegisterableAccountsResponse>(_GetRegisterableAccountsResponse_QNAME, GetRegisterableAccountsResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegisterableChildren")
    public JAXBElement<GetRegisterableChildren> createGetRegisterableChildren(GetRegisterableChildren value) {
        return new JAXBElement<GetRegisterableChildren>(_GetRegisterableChildren_QNAME, GetRegisterableChildren.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegisterableChildrenResponse")
    public JAXBElement<GetRegisterableChildrenResponse> createGetRegisterableChildrenResponse(GetRegisterableChildrenResponse value) {
        return new JAXBElement<GetRegisterableChildrenResponse>(_GetRegisterableChildrenResponse_QNAME, GetRegisterableChildrenResponse.class, null, value);
    }

    
    /**
     * The local name here matches the request class name with only its first letter lowered. Keep
     * that correspondence when adding or renaming an element, so that the QName, the annotation
     * and the class stay in step.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegistrationRequestAdministrationFormUrl")
    public JAXBElement<GetRegistrationRequestAdministrationFormUrl> createGetRegistrationRequestAdministrationFormUrl(GetRegistrationRequestAdministrationFormUrl value) {
        return new JAXBElement<GetRegistrationRequestAdministrationFormUrl>(_GetRegistrationRequestAdministrationFormUrl_QNAME, GetRegistrationRequestAdministrationFormUrl.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegistrationRequestAdministrationFormUrlResponse")
    public JAXBElement<GetRegistrationRequestAdministrationFormUrlResponse> createGetRegistrationRequestAdministrationFormUrlResponse(GetRegistrationRequestAdministrationFormUrlResponse value) {
        return new JAXBElement<GetRegistrationRequestAdministrationFormUrlResponse>(_GetRegistrationRequestAdministrationFormUrlResponse_QNAME, GetRegistrationRequestAdministrationFormUrlResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegistrationRequestSignUpFormUrl")
    public JAXBElement<GetRegistrationRequestSignUpFormUrl> createGetRegistrationRequestSignUpFormUrl(GetRegistrationRequestSignUpFormUrl value) {
        return new JAXBElement<GetRegistrationRequestSignUpFormUrl>(_GetRegistrationRequestSignUpFormUrl_QNAME, GetRegistrationRequestSignUpFormUrl.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegistrationRequestSignUpFormUrlResponse")
    public JAXBElement<GetRegistrationRequestSignUpFormUrlResponse> createGetRegistrationRequestSignUpFormUrlResponse(GetRegistrationRequestSignUpFormUrlResponse value) {
        return new JAXBElement<GetRegistrationRequestSignUpFormUrlResponse>(_GetRegistrationRequestSignUpFormUrlResponse_QNAME, GetRegistrationRequestSignUpFormUrlResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegistrationRequestSummaries")
    public JAXBElement<GetRegistrationRequestSummaries> createGetRegistrationRequestSummaries(GetRegistrationRequestSummaries value) {
        return new JAXBElement<GetRegistrationRequestSummaries>(_GetRegistrationRequestSummaries_QNAME, GetRegistrationRequestSummaries.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRegistrationRequestSummariesResponse")
    public JAXBElement<GetRegistrationRequestSummariesResponse> createGetRegistrationRequestSummariesResponse(GetRegistrationRequestSummariesResponse value) {
        return new JAXBElement<GetRegistrationRequestSummariesResponse>(_GetRegistrationRequestSummariesResponse_QNAME, GetRegistrationRequestSummariesResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRelatedChildrenIds")
    public JAXBElement<GetRelatedChildrenIds> createGetRelatedChildrenIds(GetRelatedChildrenIds value) {
        return new JAXBElement<GetRelatedChildrenIds>(_GetRelatedChildrenIds_QNAME, GetRelatedChildrenIds.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRelatedChildrenIdsResponse")
    public JAXBElement<GetRelatedChildrenIdsResponse> createGetRelatedChildrenIdsResponse(GetRelatedChildrenIdsResponse value) {
        return new JAXBElement<GetRelatedChildrenIdsResponse>(_GetRelatedChildrenIdsResponse_QNAME, GetRelatedChildrenIdsResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRelationshipTypeList")
    public JAXBElement<GetRelationshipTypeList> createGetRelationshipTypeList(GetRelationshipTypeList value) {
        return new JAXBElement<GetRelationshipTypeList>(_GetRelationshipTypeList_QNAME, GetRelationshipTypeList.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getRelationshipTypeListResponse")
    public JAXBElement<GetRelationshipTypeListResponse> createGetRelationshipTypeListResponse(GetRelationshipTypeListResponse value) {
        return new JAXBElement<GetRelationshipTypeListResponse>(_GetRelationshipTypeListResponse_QNAME, GetRelationshipTypeListResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getReport")
    public JAXBElement<GetReport> createGetReport(GetReport value) {
        return new JAXBElement<GetReport>(_GetReport_QNAME, GetReport.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getReportResponse")
    public JAXBElement<GetReportResponse> createGetReportResponse(GetReportResponse value) {
        return new JAXBElement<GetReportResponse>(_GetReportResponse_QNAME, GetReportResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getReportsList")
    public JAXBElement<GetReportsList> createGetReportsList(GetReportsList value) {
        return new JAXBElement<GetReportsList>(_GetReportsList_QNAME, GetReportsList.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getReportsListResponse")
    public JAXBElement<GetReportsListResponse> createGetReportsListResponse(GetReportsListResponse value) {
        return new JAXBElement<GetReportsListResponse>(_GetReportsListResponse_QNAME, GetReportsListResponse.class, null, value);
    }

    
    /**
     * This request element is followed by the PlusConfidence pair, not by its own response. The
     * alphabetical order places getScheduledEftTransactionsPlusConfidence and its response before
     * getScheduledEftTransactionsResponse.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getScheduledEftTransactions")
    public JAXBElement<GetScheduledEftTransactions> createGetScheduledEftTransactions(GetScheduledEftTransactions value) {
        return new JAXBElement<GetScheduledEftTransactions>(_GetScheduledEftTransactions_QNAME, GetScheduledEftTransactions.class, null, value);
    }

    
    /**
     * This is a different element from getScheduledEftTransactions, with its own request and
     * response classes. Wrapping a value from one under the other's QName would send a message
     * under the wrong element name.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getScheduledEftTransactionsPlusConfidence")
    public JAXBElement<GetScheduledEftTransactionsPlusConfidence> createGetScheduledEftTransactionsPlusConfidence(GetScheduledEftTransactionsPlusConfidence value) {
        return new JAXBElement<GetScheduledEftTransactionsPlusConfidence>(_GetScheduledEftTransactionsPlusConfidence_QNAME, GetScheduledEftTransactionsPlusConfidence.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getScheduledEftTransactionsPlusConfidenceResponse")
    public JAXBElement<GetScheduledEftTransactionsPlusConfidenceResponse> createGetScheduledEftTransactionsPlusConfidenceResponse(GetScheduledEftTransactionsPlusConfidenceResponse value) {
        return new JAXBElement<GetScheduledEftTransactionsPlusConfidenceResponse>(_GetScheduledEftTransactionsPlusConfidenceResponse_QNAME, GetScheduledEftTransactionsPlusConfidenceResponse.class, null, value);
    }

    
    /**
     * This response belongs to the getScheduledEftTransactions request declared above the
     * PlusConfidence pair.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getScheduledEftTransactionsResponse")
    public JAXBElement<GetScheduledEftTransactionsResponse> createGetScheduledEftTransactionsResponse(GetScheduledEftTransactionsResponse value) {
        return new JAXBElement<GetScheduledEftTransactionsResponse>(_GetScheduledEftTransactionsResponse_QNAME, GetScheduledEftTransactionsResponse.class, null, value);
    }

    
    /**
     * Each request and response pair needs both factory methods. Without the response method, JAXB
     * would find no declaration for the element that comes back.
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getServerInfo")
    public JAXBElement<GetServerInfo> createGetServerInfo(GetServerInfo value) {
        return new JAXBElement<GetServerInfo>(_GetServerInfo_QNAME, GetServerInfo.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getServerInfoResponse")
    public JAXBElement<GetServerInfoResponse> createGetServerInfoResponse(GetServerInfoResponse value) {
        return new JAXBElement<GetServerInfoResponse>(_GetServerInfoResponse_QNAME, GetServerInfoResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getServiceTypes")
    public JAXBElement<GetServiceTypes> createGetServiceTypes(GetServiceTypes value) {
        return new JAXBElement<GetServiceTypes>(_GetServiceTypes_QNAME, GetServiceTypes.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getServiceTypesResponse")
    public JAXBElement<GetServiceTypesResponse> createGetServiceTypesResponse(GetServiceTypesResponse value) {
        return new JAXBElement<GetServiceTypesResponse>(_GetServiceTypesResponse_QNAME, GetServiceTypesResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getSuggestedEmployeeQualifications")
    public JAXBElement<GetSuggestedEmployeeQualifications> createGetSuggestedEmployeeQualifications(GetSuggestedEmployeeQualifications value) {
        return new JAXBElement<GetSuggestedEmployeeQualifications>(_GetSuggestedEmployeeQualifications_QNAME, GetSuggestedEmployeeQualifications.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getSuggestedEmployeeQualificationsResponse")
    public JAXBElement<GetSuggestedEmployeeQualificationsResponse> createGetSuggestedEmployeeQualificationsResponse(GetSuggestedEmployeeQualificationsResponse value) {
        return new JAXBElement<GetSuggestedEmployeeQualificationsResponse>(_GetSuggestedEmployeeQualificationsResponse_QNAME, GetSuggestedEmployeeQualificationsResponse.class, null, value);
    }

}
