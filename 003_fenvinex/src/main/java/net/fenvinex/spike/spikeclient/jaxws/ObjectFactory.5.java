package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Every constant must use exactly this namespace string. QName equality compares the URI as a
     * plain string, so a copy without the trailing slash would name a different element. The
     * prefix takes no part in equality.
     */
    private final static QName _GetEftTransactionProcessors_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionProcessors");
    /**
     * Names come in request/response pairs: the request uses the operation name, and the response
     * uses that name plus "Response". Renaming one side of a pair on its own breaks the match with
     * the service's elements.
     */
    private final static QName _GetEftTransactionProcessorsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionProcessorsResponse");
    private final static QName _GetEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionResponse");
    /**
     * Local parts are compared case-sensitively. "getEmployee" and "GetEmployee" would be two
     * unrelated elements.
     */
    private final static QName _GetEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployee");
    private final static QName _GetEmployeeAttendances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeAttendances");
    private final static QName _GetEmployeeAttendancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeAttendancesResponse");
    private final static QName _GetEmployeeCcmsIsCases_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeCcmsIsCases");
    private final static QName _GetEmployeeCcmsIsCasesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeCcmsIsCasesResponse");
    private final static QName _GetEmployeeCcsIsCases_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeCcsIsCases");
    private final static QName _GetEmployeeCcsIsCasesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeCcsIsCasesResponse");
    private final static QName _GetEmployeeRegistrations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeRegistrations");
    private final static QName _GetEmployeeRegistrationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeRegistrationsResponse");
    /**
     * Constants are sorted by local part using plain character order, not grouped by pair. That is
     * why getEmployeeResponse sits after getEmployeeRegistrationsResponse instead of next to
     * getEmployee. The order has no effect at run time; it only makes lookup easier.
     */
    private final static QName _GetEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeeResponse");
    /**
     * getEmployeesList is a separate element from getEmployee. The plural "s" and the "List"
     * suffix are part of the name and must not be normalised away.
     */
    private final static QName _GetEmployeesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeesList");
    private final static QName _GetEmployeesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEmployeesListResponse");
    private final static QName _GetFinancialAccountBalance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountBalance");
    private final static QName _GetFinancialAccountBalanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountBalanceResponse");
    private final static QName _GetFinancialAccountDebtorLedgerEntries_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountDebtorLedgerEntries");
    private final static QName _GetFinancialAccountDebtorLedgerEntriesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountDebtorLedgerEntriesResponse");
    private final static QName _GetFinancialAccountEftCredentials_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountEftCredentials");
    private final static QName _GetFinancialAccountEftCredentialsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountEftCredentialsResponse");
    private final static QName _GetFinancialAccountEftTransactionSchedules_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountEftTransactionSchedules");
    private final static QName _GetFinancialAccountEftTransactionSchedulesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountEftTransactionSchedulesResponse");
    /**
     * Uppercase letters sort before lowercase in this ordering. So getFinancialAccountTypeList
     * ('T') precedes getFinancialAccountsList ('s'), even though "Accounts" reads as the shorter
     * stem.
     */
    private final static QName _GetFinancialAccountTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountTypeList");
    private final static QName _GetFinancialAccountTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountTypeListResponse");
    private final static QName _GetFinancialAccountsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountsList");
    private final static QName _GetFinancialAccountsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialAccountsListResponse");
    private final static QName _GetFinancialCostCentresList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialCostCentresList");
    private final static QName _GetFinancialCostCentresListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getFinancialCostCentresListResponse");
    private final static QName _GetGenders_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGenders");
    private final static QName _GetGendersResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGendersResponse");
    private final static QName _GetGeneralLedgerAccountTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGeneralLedgerAccountTypeList");
    private final static QName _GetGeneralLedgerAccountTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGeneralLedgerAccountTypeListResponse");
    /**
     * getGroup is a prefix of many later names, such as getGroupAttendances and getGroupBookings.
     * These are all distinct elements because matching is on the whole local part, never on a
     * prefix.
     */
    private final static QName _GetGroup_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroup");
    private final static QName _GetGroupAssociateableCcbApprovals_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupAssociateableCcbApprovals");
    private final static QName _GetGroupAssociateableCcbApprovalsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupAssociateableCcbApprovalsResponse");
    private final static QName _GetGroupAttendances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupAttendances");
    private final static QName _GetGroupAttendancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupAttendancesResponse");
    private final static QName _GetGroupBookingIds_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupBookingIds");
    private final static QName _GetGroupBookingIdsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupBookingIdsResponse");
    private final static QName _GetGroupBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupBookings");
    private final static QName _GetGroupBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupBookingsResponse");
    private final static QName _GetGroupCcbApprovals_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupCcbApprovals");
    private final static QName _GetGroupCcbApprovalsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupCcbApprovalsResponse");
    private final static QName _GetGroupCcsServices_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupCcsServices");
    private final static QName _GetGroupCcsServicesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupCcsServicesResponse");
    private final static QName _GetGroupList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupList");
    private final static QName _GetGroupListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupListResponse");
    /**
     * The singular getGroupPreferredUtilisation and the plural getGroupPreferredUtilisations (two
     * constants down) are separate elements. Each has its own response. Keep all four constants
     * distinct.
     */
    private final static QName _GetGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisation");
    private final static QName _GetGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisationResponse");
    private final static QName _GetGroupPreferredUtilisations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisations");
    private final static QName _GetGroupPreferredUtilisationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisationsResponse");
    /**
     * getGroupResponse lands here, well after getGroup, because 'R' sorts after 'P' in
     * getGroupPreferredUtilisations*. New entries should follow the same character order.
     */
    private final static QName _GetGroupResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupResponse");
    private final static QName _GetHealthConditionSeveritiesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getHealthConditionSeveritiesList");
    private final static QName _GetHealthConditionSeveritiesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getHealthConditionSeveritiesListResponse");
    private final static QName _GetHealthConditionsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getHealthConditionsList");
    private final static QName _GetHealthConditionsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getHealthConditionsListResponse");
    private final static QName _GetImmunisationSchedulesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getImmunisationSchedulesList");
    private final static QName _GetImmunisationSchedulesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getImmunisationSchedulesListResponse");
    private final static QName _GetImmunisationsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getImmunisationsList");
    private final static QName _GetImmunisationsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getImmunisationsListResponse");
    private final static QName _GetImmunitiesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getImmunitiesList");
    private final static QName _GetImmunitiesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getImmunitiesListResponse");
    private final static QName _GetLastModified_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getLastModified");
    private final static QName _GetLastModifiedResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getLastModifiedResponse");
    private final static QName _GetMessage_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getMessage");
    private final static QName _GetMessageResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getMessageResponse");
    private final static QName _GetMyChildWebsiteUrl_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getMyChildWebsiteUrl");
    private final static QName _GetMyChildWebsiteUrlResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getMyChildWebsiteUrlResponse");
    private final static QName _GetOrganisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getOrganisation");
    private final static QName _GetOrganisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getOrganisationResponse");
    private final static QName _GetPeopleList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPeopleList");
    private final static QName _GetPeopleListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPeopleListResponse");
    private final static QName _GetPerson_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPerson");
    /**
     * Long local parts like this one must match the service's element name character for
     * character. There is no shortening or aliasing between the Java constant name and the XML
     * name.
     */
    private final static QName _GetPersonAvailableCorrespondenceNotifyMethods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonAvailableCorrespondenceNotifyMethods");
    private final static QName _GetPersonAvailableCorrespondenceNotifyMethodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonAvailableCorrespondenceNotifyMethodsResponse");
    private final static QName _GetPersonCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCache");
    private final static QName _GetPersonCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCacheResponse");
    private final static QName _GetPersonCcmsCcbNominatedHours_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsCcbNominatedHours");
    private final static QName _GetPersonCcmsCcbNominatedHoursResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsCcbNominatedHoursResponse");
    private final static QName _GetPersonCcmsCcbSpecialEntitlements_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsCcbSpecialEntitlements");
    private final static QName _GetPersonCcmsCcbSpecialEntitlementsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsCcbSpecialEntitlementsResponse");
    private final static QName _GetPersonCcmsCcbSpecialIncreasedHoursEntitlements_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsCcbSpecialIncreasedHoursEntitlements");
    private final static QName _GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse");
    private final static QName _GetPersonCcmsJfaEntitlements_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsJfaEntitlements");
    private final static QName _GetPersonCcmsJfaEntitlementsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonCcmsJfaEntitlementsResponse");
    /**
     * getPersonResponse sits between the getPersonCcms* entries and getPersonUserAccounts because
     * 'C' < 'R' < 'U'.
     */
    private final static QName _GetPersonResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonResponse");
    private final static QName _GetPersonUserAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonUserAccounts");
    private final static QName _GetPersonUserAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonUserAccountsResponse");
    private final static QName _GetPostingAccountTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPostingAccountTypeList");
    private final static QName _GetPostingAccountTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPostingAccountTypeListResponse");
    private final static QName _GetPreviousAccountBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousAccountBooking");
    private final static QName _GetPreviousAccountBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousAccountBookingResponse");
    private final static QName _GetPreviousChildBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousChildBooking");
    private final static QName _GetPreviousChildBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPreviousChildBookingResponse");
    private final static QName _GetRecommendedCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsFeeSet");
    private final static QName _GetRecommendedCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsFeeSetResponse");
    /**
     * Ccms and Ccs are different stems: getRecommendedCcmsVacancies and getRecommendedCcsVacancies
     * are separate elements. Because 'm' < 's', the Ccms entries sort first, as with
     * getEmployeeCcmsIsCases.
     */
    private final static QName _GetRecommendedCcmsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsVacancies");
    private final static QName _GetRecommendedCcmsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcmsVacanciesResponse");
    private final static QName _GetRecommendedCcsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcsVacancies");
    private final static QName _GetRecommendedCcsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRecommendedCcsVacanciesResponse");
    private final static QName _GetRegisterableAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableAccounts");
    private final static QName _GetRegisterableAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableAccountsResponse");
    private final static QName _GetRegisterableChildren_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableChildren");
    private final static QName _GetRegisterableChildrenResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getRegisterableChildrenResponse");
    /**
     * getRegistrationRequestAdministrationFormUrl, getRegistrationRequestSignUpFormUrl and
     * getRegistrationRequestSummaries share a long prefix but are matched on the full local part.
     * A typo in the shared part would silently point at a non-existent element rather than fail at
     * compile time.
     */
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
    private final static QName _GetReport_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getReport");
    private final static QName _GetReportResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getReportResponse");
    private final static QName _GetReportsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getReportsList");
    private final static QName _GetReportsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getReportsListResponse");
    /**
     * getScheduledEftTransactions and getScheduledEftTransactionsPlusConfidence are two distinct
     * operations. The extended one is not a variant of the shorter element, and each keeps its own
     * response name.
     */
    private final static QName _GetScheduledEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getScheduledEftTransactions");
    /**
     * getScheduledEftTransactionsPlusConfidence sorts before getScheduledEftTransactionsResponse
     * because 'P' < 'R'. As a result, the plain operation's response appears after the extended
     * operation's pair.
     */
    private final static QName _GetScheduledEftTransactionsPlusConfidence_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getScheduledEftTransactionsPlusConfidence");
    private final static QName _GetScheduledEftTransactionsPlusConfidenceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getScheduledEftTransactionsPlusConfidenceResponse");
    private final static QName _GetScheduledEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getScheduledEftTransactionsResponse");
    private final static QName _GetServerInfo_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getServerInfo");
    private final static QName _GetServerInfoResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getServerInfoResponse");
    private final static QName _GetServiceTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getServiceTypes");
    private final static QName _GetServiceTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getServiceTypesResponse");
    private final static QName _GetSuggestedEmployeeQualifications_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getSuggestedEmployeeQualifications");
    /**
     * When adding an operation, add both the request and the "Response" constant. Use the same
     * namespace string and insert them at their place in character order.
     */
    private final static QName _GetSuggestedEmployeeQualificationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getSuggestedEmployeeQualificationsResponse");
}
