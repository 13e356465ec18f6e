package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the constant qualified-name fields used to identify the
 * service's operation and response elements.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every name here uses the same namespace URI. QName equality compares only the namespace URI
     * and the local part, never the prefix, so the URI must match the service's schema character
     * for character, including the trailing slash. An element in any other namespace is not
     * matched by these names, even if its local part is the same. The URI only identifies the
     * namespace and is never fetched. Changing it means changing every field below, because each
     * one repeats the literal.
     */
    private final static QName _GetAccountSubsidies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidies");
    /**
     * Each response name is its request name with "Response" appended. The two fields sit next to
     * each other here, so renaming an operation means changing both local parts together.
     */
    private final static QName _GetAccountSubsidiesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidiesResponse");
    private final static QName _GetAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidy");
    private final static QName _GetAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidyResponse");
    private final static QName _GetAccountsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountsList");
    private final static QName _GetAccountsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountsListResponse");
    private final static QName _GetActiveAccountHoldersCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountHoldersCache");
    private final static QName _GetActiveAccountHoldersCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountHoldersCacheResponse");
    private final static QName _GetActiveAccountsCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountsCache");
    private final static QName _GetActiveAccountsCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountsCacheResponse");
    private final static QName _GetActiveChildAssociatesCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveChildAssociatesCache");
    private final static QName _GetActiveChildAssociatesCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveChildAssociatesCacheResponse");
    private final static QName _GetActiveChildrenCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveChildrenCache");
    private final static QName _GetActiveChildrenCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveChildrenCacheResponse");
    private final static QName _GetActiveEmployeesCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveEmployeesCache");
    private final static QName _GetActiveEmployeesCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveEmployeesCacheResponse");
    /**
     * The local part is sent exactly as written. A single character changed anywhere in it
     * produces a name that no longer equals the one the service uses.
     */
    private final static QName _GetActiveFinancialAccountEftCredentials_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveFinancialAccountEftCredentials");
    private final static QName _GetActiveFinancialAccountEftCredentialsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveFinancialAccountEftCredentialsResponse");
    /**
     * The fields are ordered by the local part of the name, not by field name and not strictly by
     * request/response pair. A name that is a prefix of other names sorts before them. Here
     * "getAdministrationUnit" comes before "getAdministrationUnitAccountBillPeriods", while its
     * own response lands much further down.
     */
    private final static QName _GetAdministrationUnit_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnit");
    /**
     * Only the local parts decide this ordering, because the namespace is the same throughout.
     * Keep the ordering when inserting a new pair, so that a missing or duplicate name shows up as
     * a gap or a repeat in the sequence.
     */
    private final static QName _GetAdministrationUnitAccountBillPeriods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitAccountBillPeriods");
    private final static QName _GetAdministrationUnitAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitAccountBillPeriodsResponse");
    private final static QName _GetAdministrationUnitAccountSubsidies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitAccountSubsidies");
    private final static QName _GetAdministrationUnitAccountSubsidiesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitAccountSubsidiesResponse");
    private final static QName _GetAdministrationUnitAttendances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitAttendances");
    private final static QName _GetAdministrationUnitAttendancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitAttendancesResponse");
    private final static QName _GetAdministrationUnitBookingRequestJournals_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitBookingRequestJournals");
    private final static QName _GetAdministrationUnitBookingRequestJournalsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitBookingRequestJournalsResponse");
    private final static QName _GetAdministrationUnitCcmsCcbApprovals_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcmsCcbApprovals");
    private final static QName _GetAdministrationUnitCcmsCcbApprovalsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcmsCcbApprovalsResponse");
    private final static QName _GetAdministrationUnitCcmsServiceAssociations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcmsServiceAssociations");
    private final static QName _GetAdministrationUnitCcmsServiceAssociationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcmsServiceAssociationsResponse");
    private final static QName _GetAdministrationUnitCcsServices_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcsServices");
    private final static QName _GetAdministrationUnitCcsServicesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcsServicesResponse");
    private final static QName _GetAdministrationUnitCcsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcsVacancies");
    private final static QName _GetAdministrationUnitCcsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCcsVacanciesResponse");
    private final static QName _GetAdministrationUnitChargeCategories_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitChargeCategories");
    private final static QName _GetAdministrationUnitChargeCategoriesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitChargeCategoriesResponse");
    private final static QName _GetAdministrationUnitChildAreas_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitChildAreas");
    private final static QName _GetAdministrationUnitChildAreasResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitChildAreasResponse");
    private final static QName _GetAdministrationUnitChildren_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitChildren");
    private final static QName _GetAdministrationUnitChildrenResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitChildrenResponse");
    private final static QName _GetAdministrationUnitConsents_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitConsents");
    private final static QName _GetAdministrationUnitConsentsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitConsentsResponse");
    private final static QName _GetAdministrationUnitCorrespondences_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCorrespondences");
    private final static QName _GetAdministrationUnitCorrespondencesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitCorrespondencesResponse");
    private final static QName _GetAdministrationUnitEmployeeRegistrations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitEmployeeRegistrations");
    private final static QName _GetAdministrationUnitEmployeeRegistrationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitEmployeeRegistrationsResponse");
    private final static QName _GetAdministrationUnitFinancialAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitFinancialAccounts");
    private final static QName _GetAdministrationUnitFinancialAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitFinancialAccountsResponse");
    private final static QName _GetAdministrationUnitList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitList");
    private final static QName _GetAdministrationUnitListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitListResponse");
    private final static QName _GetAdministrationUnitMessages_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitMessages");
    private final static QName _GetAdministrationUnitMessagesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitMessagesResponse");
    private final static QName _GetAdministrationUnitMiscChargeAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitMiscChargeAccounts");
    private final static QName _GetAdministrationUnitMiscChargeAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitMiscChargeAccountsResponse");
    private final static QName _GetAdministrationUnitReceiptingAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitReceiptingAccounts");
    private final static QName _GetAdministrationUnitReceiptingAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitReceiptingAccountsResponse");
    /**
     * This pairs with the request at 32 but sorts here, after the Receipting entries. The two
     * local parts first differ at "getAdministrationUnitRe": "c" (0x63) in "Receipting" sorts
     * before "s" (0x73) in "Response".
     */
    private final static QName _GetAdministrationUnitResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitResponse");
    private final static QName _GetAdministrationUnitSubsidyTypeFinancialAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitSubsidyTypeFinancialAccounts");
    private final static QName _GetAdministrationUnitSubsidyTypeFinancialAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitSubsidyTypeFinancialAccountsResponse");
    private final static QName _GetAggregatedEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAggregatedEftTransactions");
    private final static QName _GetAggregatedEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAggregatedEftTransactionsResponse");
    private final static QName _GetAllSubsidyTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAllSubsidyTypes");
    private final static QName _GetAllSubsidyTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAllSubsidyTypesResponse");
    private final static QName _GetAssociatableChildren_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAssociatableChildren");
    private final static QName _GetAssociatableChildrenResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAssociatableChildrenResponse");
    private final static QName _GetAssociatablePeople_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAssociatablePeople");
    private final static QName _GetAssociatablePeopleResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAssociatablePeopleResponse");
    private final static QName _GetBookingChargeParameter_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingChargeParameter");
    private final static QName _GetBookingChargeParameterResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingChargeParameterResponse");
    private final static QName _GetBookingDates_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingDates");
    private final static QName _GetBookingDatesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingDatesResponse");
    private final static QName _GetBookingDialogData_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingDialogData");
    private final static QName _GetBookingDialogDataResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingDialogDataResponse");
    private final static QName _GetBookingIds_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingIds");
    private final static QName _GetBookingIdsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingIdsResponse");
    private final static QName _GetBookingRequestPolicies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicies");
    private final static QName _GetBookingRequestPoliciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPoliciesResponse");
    private final static QName _GetBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicy");
    /**
     * "getBookingRequestPolicy" sorts before "getBookingRequestPolicyActions", since it is a
     * prefix of it. "getBookingRequestPolicyActions" then sorts before
     * "getBookingRequestPolicyResponse", since "A" (0x41) sorts before "R" (0x52). So the response
     * for the request at 92 sits at 95, not at 93.
     */
    private final static QName _GetBookingRequestPolicyActions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicyActions");
    private final static QName _GetBookingRequestPolicyActionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicyActionsResponse");
    /**
     * This is the response to the request at 92. The Actions pair comes between them because of
     * the ordering explained at 93.
     */
    private final static QName _GetBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicyResponse");
    private final static QName _GetBookingRequestStatusTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestStatusTypes");
    private final static QName _GetBookingRequestStatusTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestStatusTypesResponse");
    private final static QName _GetBookingRequestTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestTypes");
    private final static QName _GetBookingRequestTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestTypesResponse");
    /**
     * "getCcmsCcbApproval" is a prefix of many names after it, so its response only appears at
     * 111. That is after the FeeSets, IsCases, List and OperationalProfiles entries ("F", "I",
     * "L", "O" all sort before "R") and before SessionClasses ("S" sorts after "R").
     */
    private final static QName _GetCcmsCcbApproval_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApproval");
    private final static QName _GetCcmsCcbApprovalFeeSets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalFeeSets");
    private final static QName _GetCcmsCcbApprovalFeeSetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalFeeSetsResponse");
    private final static QName _GetCcmsCcbApprovalIsCases_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalIsCases");
    private final static QName _GetCcmsCcbApprovalIsCasesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalIsCasesResponse");
    private final static QName _GetCcmsCcbApprovalList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalList");
    private final static QName _GetCcmsCcbApprovalListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalListResponse");
    private final static QName _GetCcmsCcbApprovalOperationalProfiles_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalOperationalProfiles");
    private final static QName _GetCcmsCcbApprovalOperationalProfilesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalOperationalProfilesResponse");
    private final static QName _GetCcmsCcbApprovalRecommendedOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalRecommendedOperationalProfile");
    private final static QName _GetCcmsCcbApprovalRecommendedOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalRecommendedOperationalProfileResponse");
    /**
     * This is the response to the request at 100. It sorts after the
     * "RecommendedOperationalProfile" pair because at the first difference "c" (0x63) sorts before
     * "s" (0x73).
     */
    private final static QName _GetCcmsCcbApprovalResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalResponse");
    private final static QName _GetCcmsCcbApprovalSessionClasses_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalSessionClasses");
    private final static QName _GetCcmsCcbApprovalSessionClassesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbApprovalSessionClassesResponse");
    /**
     * The two "SpecialEntitlementReasonList" names and the two
     * "SpecialIncreasedHoursEntitlementReasonList" names differ only after "getCcmsCcbSpecial".
     * "E" (0x45) sorts before "I" (0x49), so the shorter operation comes first.
     */
    private final static QName _GetCcmsCcbSpecialEntitlementReasonList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialEntitlementReasonList");
    private final static QName _GetCcmsCcbSpecialEntitlementReasonListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialEntitlementReasonListResponse");
    private final static QName _GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialIncreasedHoursEntitlementReasonList");
    private final static QName _GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse");
    private final static QName _GetCcmsCpofrEntitlementAdjustmentReasonList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCpofrEntitlementAdjustmentReasonList");
    private final static QName _GetCcmsCpofrEntitlementAdjustmentReasonListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsCpofrEntitlementAdjustmentReasonListResponse");
    /**
     * From here on the fee-related names ("getCcmsFee...") are again in local-part order:
     * AgeGroup, EducationalProgram, Inclusion, IncursionExcursion, PeriodList. "Inclusion" sorts
     * before "Incursion" because "l" (0x6C) sorts before "u" (0x75).
     */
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
    private final static QName _GetCcmsFeePeriodList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeePeriodList");
    private final static QName _GetCcmsFeePeriodListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeePeriodListResponse");
    /**
     * "getCcmsFeeSet" sorts after "getCcmsFeePeriodListResponse" because "S" (0x53) sorts after
     * "P" (0x50).
     */
    private final static QName _GetCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeSet");
}
