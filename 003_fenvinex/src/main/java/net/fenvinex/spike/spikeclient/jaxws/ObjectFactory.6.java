package net.fenvinex.spike.spikeclient.jaxws;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Every constant in this class uses this same namespace URI. QName equality compares the URI
     * as a plain string, together with the local part, and ignores any prefix. That makes the
     * trailing slash part of the identity: the URI written without it names a different namespace,
     * and elements from the service would no longer match any of these names.
     */
    private final static QName _GetSuggestedFinancialAccountCombinations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getSuggestedFinancialAccountCombinations");
    /**
     * Each operation has a request name and a response name, the response being the request name
     * with Response appended. A new operation needs both constants, or only one direction of the
     * exchange can be matched.
     */
    private final static QName _GetSuggestedFinancialAccountCombinationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getSuggestedFinancialAccountCombinationsResponse");
    private final static QName _GetTransactionProcessorUnfinalizedEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getTransactionProcessorUnfinalizedEftTransactions");
    private final static QName _GetTransactionProcessorUnfinalizedEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getTransactionProcessorUnfinalizedEftTransactionsResponse");
    private final static QName _GetUnfinalizedAccountBillPeriods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUnfinalizedAccountBillPeriods");
    private final static QName _GetUnfinalizedAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUnfinalizedAccountBillPeriodsResponse");
    private final static QName _GetUserAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccount");
    private final static QName _GetUserAccountPermissions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountPermissions");
    private final static QName _GetUserAccountPermissionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountPermissionsResponse");
    private final static QName _GetUserAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountResponse");
    private final static QName _GetUserAccountsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountsList");
    private final static QName _GetUserAccountsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountsListResponse");
    private final static QName _GetUserAdministrationUnits_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAdministrationUnits");
    private final static QName _GetUserAdministrationUnitsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAdministrationUnitsResponse");
    private final static QName _GetUserPermissionsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserPermissionsList");
    private final static QName _GetUserPermissionsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserPermissionsListResponse");
    private final static QName _GetUserRolesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserRolesList");
    private final static QName _GetUserRolesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserRolesListResponse");
    /**
     * The group names sort after every get name because r follows e in character order. They are
     * placed here by that rule, not by any grouping of operations.
     */
    private final static QName _GroupChangeCareProvided_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupChangeCareProvided");
    private final static QName _GroupChangeCareProvidedResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupChangeCareProvidedResponse");
    private final static QName _GroupClosure_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupClosure");
    private final static QName _GroupClosureResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupClosureResponse");
    private final static QName _PostDebtorsLedgerOffset_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffset");
    private final static QName _PostDebtorsLedgerOffsetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffsetResponse");
    /**
     * Singular and plural names, such as postDebtorsLedgerOffset and postDebtorsLedgerOffsets, are
     * different elements, each with its own response. Choosing the wrong constant binds a payload
     * to the wrong wrapper element.
     */
    private final static QName _PostDebtorsLedgerOffsets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffsets");
    private final static QName _PostDebtorsLedgerOffsetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffsetsResponse");
    private final static QName _PostMiscCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postMiscCharge");
    private final static QName _PostMiscChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postMiscChargeResponse");
    private final static QName _PostMiscCharges_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postMiscCharges");
    private final static QName _PostMiscChargesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postMiscChargesResponse");
    private final static QName _PostReceipt_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postReceipt");
    private final static QName _PostReceiptResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postReceiptResponse");
    /**
     * The local part is matched character for character against the element name in the XML, so it
     * has to stay exactly as spelled here. Renaming it on this side alone means the request and
     * response elements stop matching.
     */
    private final static QName _ProccessCcms_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "proccessCcms");
    private final static QName _ProccessCcmsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "proccessCcmsResponse");
    /**
     * This V2 pair is a separate element from proccessCcms, not an alias. Each has its own QName,
     * and the two are never interchangeable when binding.
     */
    private final static QName _ProccessCcmsV2_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "proccessCcmsV2");
    private final static QName _ProccessCcmsV2Response_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "proccessCcmsV2Response");
    /**
     * releaseEftTransactionsRequestLock sorts between proccessCcmsV2Response and
     * reverseDebtorsLedgerEntry because l comes before v in character order.
     */
    private final static QName _ReleaseEftTransactionsRequestLock_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "releaseEftTransactionsRequestLock");
    private final static QName _ReleaseEftTransactionsRequestLockResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "releaseEftTransactionsRequestLockResponse");
    private final static QName _ReverseDebtorsLedgerEntry_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerEntry");
    private final static QName _ReverseDebtorsLedgerEntryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerEntryResponse");
    private final static QName _ReverseDebtorsLedgerOffset_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerOffset");
    private final static QName _ReverseDebtorsLedgerOffsetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerOffsetResponse");
    private final static QName _ReverseDebtorsLedgerOffsets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerOffsets");
    private final static QName _ReverseDebtorsLedgerOffsetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "reverseDebtorsLedgerOffsetsResponse");
    private final static QName _SendRegistrationRequestNotification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "sendRegistrationRequestNotification");
    private final static QName _SendRegistrationRequestNotificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "sendRegistrationRequestNotificationResponse");
    /**
     * setAttendance and updateAttendance are unrelated element names as far as matching goes. Each
     * pairs only with its own Response constant.
     */
    private final static QName _SetAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendance");
    private final static QName _SetAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendanceResponse");
    private final static QName _SetAttendances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendances");
    private final static QName _SetAttendancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setAttendancesResponse");
    /**
     * The setCcms names each form a request and response pair. A setCcms name and the matching
     * updateCcms name, such as setCcmsFeeSet and updateCcmsFeeSet, are different elements and are
     * not interchangeable.
     */
    private final static QName _SetCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsFeeSet");
    private final static QName _SetCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsFeeSetResponse");
    private final static QName _SetCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsIsCase");
    private final static QName _SetCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsIsCaseResponse");
    private final static QName _SetCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsOperationalProfile");
    private final static QName _SetCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsOperationalProfileResponse");
    /**
     * As with every entry here, this is only an element name. The constant carries no content; the
     * values exchanged live in the elements bound under this name.
     */
    private final static QName _SetCcmsServicePassword_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServicePassword");
    private final static QName _SetCcmsServicePasswordResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServicePasswordResponse");
    private final static QName _SetCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServiceProfile");
    private final static QName _SetCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setCcmsServiceProfileResponse");
    private final static QName _SetChildConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsent");
    private final static QName _SetChildConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsentResponse");
    private final static QName _SetChildConsents_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsents");
    private final static QName _SetChildConsentsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildConsentsResponse");
    private final static QName _SetChildImmunisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisation");
    private final static QName _SetChildImmunisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisationResponse");
    private final static QName _SetChildImmunisations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisations");
    private final static QName _SetChildImmunisationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildImmunisationsResponse");
    private final static QName _SetChildRelationships_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildRelationships");
    private final static QName _SetChildRelationshipsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setChildRelationshipsResponse");
    private final static QName _SetEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setEmployee");
    private final static QName _SetEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setEmployeeResponse");
    private final static QName _SetMessage_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setMessage");
    private final static QName _SetMessageResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setMessageResponse");
    private final static QName _SetUserAccountPassword_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setUserAccountPassword");
    private final static QName _SetUserAccountPasswordResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setUserAccountPasswordResponse");
    private final static QName _SetUserAccountPermissions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setUserAccountPermissions");
    private final static QName _SetUserAccountPermissionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "setUserAccountPermissionsResponse");
    /**
     * This name and the one two lines below differ only in the s of BillPeriod versus BillPeriods.
     * They are distinct elements, so a new reference has to pick the exact one.
     */
    private final static QName _SubmitAccountBillPeriodCcsEnrolmentUpdates_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitAccountBillPeriodCcsEnrolmentUpdates");
    private final static QName _SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitAccountBillPeriodCcsEnrolmentUpdatesResponse");
    private final static QName _SubmitAccountBillPeriodsCcsEnrolmentUpdates_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitAccountBillPeriodsCcsEnrolmentUpdates");
    private final static QName _SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitAccountBillPeriodsCcsEnrolmentUpdatesResponse");
    private final static QName _SubmitCcsEnrolmentNotice_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitCcsEnrolmentNotice");
    private final static QName _SubmitCcsEnrolmentNoticeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitCcsEnrolmentNoticeResponse");
    private final static QName _SubmitCcsEnrolmentNotices_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitCcsEnrolmentNotices");
    private final static QName _SubmitCcsEnrolmentNoticesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "submitCcsEnrolmentNoticesResponse");
    /**
     * The response for updateAccount sorts after all the updateAccountBillPeriod and
     * updateAccountBookingChargeConstraint names. Its constant is therefore several lines below,
     * not directly after this one.
     */
    private final static QName _UpdateAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccount");
    /**
     * updateAccount2 is its own element with its own response name. It is distinct from
     * updateAccount, even though the two sit next to each other in the sort order.
     */
    private final static QName _UpdateAccount2_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccount2");
    private final static QName _UpdateAccount2Response_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccount2Response");
    private final static QName _UpdateAccountBillPeriod_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriod");
    /**
     * updateAccountBillPeriodEmailStatus and updateAccountBillPeriodEmailStatuses are separate
     * elements with separate responses. A response to one never matches the constant of the other.
     */
    private final static QName _UpdateAccountBillPeriodEmailStatus_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatus");
    private final static QName _UpdateAccountBillPeriodEmailStatusResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatusResponse");
    private final static QName _UpdateAccountBillPeriodEmailStatuses_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatuses");
    private final static QName _UpdateAccountBillPeriodEmailStatusesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodEmailStatusesResponse");
    private final static QName _UpdateAccountBillPeriodResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodResponse");
    private final static QName _UpdateAccountBillPeriods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriods");
    private final static QName _UpdateAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBillPeriodsResponse");
    private final static QName _UpdateAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBookingChargeConstraint");
    private final static QName _UpdateAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountBookingChargeConstraintResponse");
    private final static QName _UpdateAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAccountResponse");
    private final static QName _UpdateAdministrationUnit_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAdministrationUnit");
    private final static QName _UpdateAdministrationUnitResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAdministrationUnitResponse");
    private final static QName _UpdateAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAttendance");
    private final static QName _UpdateAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateAttendanceResponse");
    private final static QName _UpdateBasicAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBasicAccountSubsidy");
    private final static QName _UpdateBasicAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBasicAccountSubsidyResponse");
    private final static QName _UpdateBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBooking");
    private final static QName _UpdateBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingRequestPolicy");
    private final static QName _UpdateBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingRequestPolicyResponse");
    private final static QName _UpdateBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingResponse");
    private final static QName _UpdateBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookings");
    private final static QName _UpdateBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateBookingsResponse");
    /**
     * The updateCcmsCcb names run as five consecutive request and response pairs. Within each pair
     * the Response constant follows its request directly because no other local part falls between
     * them.
     */
    private final static QName _UpdateCcmsCcbApproval_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbApproval");
    private final static QName _UpdateCcmsCcbApprovalResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbApprovalResponse");
    private final static QName _UpdateCcmsCcbChildrenInCare_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbChildrenInCare");
    private final static QName _UpdateCcmsCcbChildrenInCareResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbChildrenInCareResponse");
    private final static QName _UpdateCcmsCcbNominatedHours_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbNominatedHours");
    private final static QName _UpdateCcmsCcbNominatedHoursResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbNominatedHoursResponse");
    private final static QName _UpdateCcmsCcbSpecialEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbSpecialEntitlement");
    private final static QName _UpdateCcmsCcbSpecialEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbSpecialEntitlementResponse");
    private final static QName _UpdateCcmsCcbSpecialIncreasedHoursEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbSpecialIncreasedHoursEntitlement");
    private final static QName _UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsCcbSpecialIncreasedHoursEntitlementResponse");
    private final static QName _UpdateCcmsFee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsFee");
    private final static QName _UpdateCcmsFeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsFeeResponse");
    private final static QName _UpdateCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsFeeSet");
    private final static QName _UpdateCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsFeeSetResponse");
    private final static QName _UpdateCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsIsCase");
    /**
     * updateCcmsIsCase and updateCcmsIsCaseEmployee share a prefix but are compared as whole
     * strings. A name that is a prefix of another never matches the longer one.
     */
    private final static QName _UpdateCcmsIsCaseEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsIsCaseEmployee");

}
