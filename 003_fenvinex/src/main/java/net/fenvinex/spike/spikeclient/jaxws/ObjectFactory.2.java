package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The JAXB registry for the spike client's web service types. Holds the
 * qualified-name constants for the operation and response elements of the
 * client facade namespace.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every constant here uses the same namespace URI, and it has to match the service schema's
     * target namespace character for character, trailing slash included. QName equality compares
     * only the namespace URI and the local part, so the URI without its final slash would name a
     * different element, and no incoming element would match it.
     */
    private final static QName _CreateHelpDeskSupportRequestResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHelpDeskSupportRequestResponse");
    /**
     * A request element's local part is the operation name in lower camel case, e.g. createPerson.
     * The field name is that local part with its first letter capitalised, a leading underscore
     * and a _QNAME suffix. Local parts are case-sensitive, so createperson or CreatePerson would
     * be separate elements.
     */
    private final static QName _CreatePerson_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createPerson");
    /**
     * A response element adds "Response" to its operation name, so createPerson becomes
     * createPersonResponse. This follows the JAX-WS document/literal wrapped convention. If an
     * operation is renamed, its request and response constants have to change together.
     */
    private final static QName _CreatePersonResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createPersonResponse");
    /**
     * Read right to left, the namespace host segments give the dotted name
     * net.fenvinex.spike.server.facades.client. That name is only a string inside the URI
     * and is not used to resolve any class here.
     */
    private final static QName _CreateRegistrationRequest_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createRegistrationRequest");
    private final static QName _CreateRegistrationRequestResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createRegistrationRequestResponse");
    private final static QName _CreateUserAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createUserAccount");
    private final static QName _CreateUserAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createUserAccountResponse");
    /**
     * The constants are sorted by local name as plain strings. That is why
     * deleteAccountBookingChargeConstraint comes between deleteAccount and deleteAccountResponse.
     * The order has no effect at runtime, but keeping the sort makes a duplicated local name easy
     * to see.
     */
    private final static QName _DeleteAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccount");
    private final static QName _DeleteAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountBookingChargeConstraint");
    private final static QName _DeleteAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountBookingChargeConstraintResponse");
    /**
     * deleteAccountResponse sorts after deleteAccountBookingChargeConstraintResponse because 'B'
     * (66) is lower than 'R' (82) in the first position where the two names differ.
     */
    private final static QName _DeleteAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountResponse");
    private final static QName _DeleteAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountSubsidy");
    private final static QName _DeleteAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAccountSubsidyResponse");
    private final static QName _DeleteAdministrationUnitCcmsServiceAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAdministrationUnitCcmsServiceAssociation");
    private final static QName _DeleteAdministrationUnitCcmsServiceAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAdministrationUnitCcmsServiceAssociationResponse");
    private final static QName _DeleteAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAttendance");
    private final static QName _DeleteAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteAttendanceResponse");
    /**
     * deleteBooking and deleteBookings, defined below, are separate elements because their local
     * parts differ by the final "s". A mix-up between the singular and plural constants would
     * still compile and would only show up as an element that does not match.
     */
    private final static QName _DeleteBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteBooking");
    private final static QName _DeleteBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteBookingRequestPolicy");
    private final static QName _DeleteBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteBookingRequestPolicyResponse");
    private final static QName _DeleteBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteBookingResponse");
    /**
     * The plural operation has its own request and response pair, deleteBookings and
     * deleteBookingsResponse, separate from the singular pair above.
     */
    private final static QName _DeleteBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteBookings");
    private final static QName _DeleteBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteBookingsResponse");
    private final static QName _DeleteCcbApprovalGroupAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcbApprovalGroupAssociation");
    private final static QName _DeleteCcbApprovalGroupAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcbApprovalGroupAssociationResponse");
    private final static QName _DeleteCcmsCcbChildrenInCare_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbChildrenInCare");
    private final static QName _DeleteCcmsCcbChildrenInCareResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbChildrenInCareResponse");
    private final static QName _DeleteCcmsCcbNominatedHours_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbNominatedHours");
    private final static QName _DeleteCcmsCcbNominatedHoursResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbNominatedHoursResponse");
    private final static QName _DeleteCcmsCcbSpecialEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialEntitlement");
    private final static QName _DeleteCcmsCcbSpecialEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialEntitlementResponse");
    private final static QName _DeleteCcmsCcbSpecialIncreasedHoursEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialIncreasedHoursEntitlement");
    private final static QName _DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse");
    private final static QName _DeleteCcmsFee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFee");
    private final static QName _DeleteCcmsFeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFeeResponse");
    private final static QName _DeleteCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFeeSet");
    private final static QName _DeleteCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsFeeSetResponse");
    /**
     * deleteCcmsIsCase is followed by its Child and Employee variants and only then by
     * deleteCcmsIsCaseResponse. Upper-case 'C' (67) and 'E' (69) sort before 'R' (82), so the
     * response for the base operation comes after those variants.
     */
    private final static QName _DeleteCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCase");
    private final static QName _DeleteCcmsIsCaseChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseChild");
    private final static QName _DeleteCcmsIsCaseChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseChildResponse");
    private final static QName _DeleteCcmsIsCaseEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseEmployee");
    private final static QName _DeleteCcmsIsCaseEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseEmployeeResponse");
    /**
     * This is the response for deleteCcmsIsCase, not for either of the variants just above it.
     * Each variant has its own response constant.
     */
    private final static QName _DeleteCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsIsCaseResponse");
    private final static QName _DeleteCcmsJfaEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsJfaEntitlement");
    private final static QName _DeleteCcmsJfaEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsJfaEntitlementResponse");
    private final static QName _DeleteCcmsOperationalHour_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalHour");
    private final static QName _DeleteCcmsOperationalHourResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalHourResponse");
    private final static QName _DeleteCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalProfile");
    private final static QName _DeleteCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsOperationalProfileResponse");
    private final static QName _DeleteCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsServiceProfile");
    private final static QName _DeleteCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCcmsServiceProfileResponse");
    /**
     * The charge group shows the same interleaving. deleteChargeCategory,
     * deleteChargeCategoryAssociation and deleteChargeParameter all come before
     * deleteChargeResponse, because 'C' and 'P' sort before 'R'.
     */
    private final static QName _DeleteCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCharge");
    private final static QName _DeleteChargeCategory_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeCategory");
    private final static QName _DeleteChargeCategoryAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeCategoryAssociation");
    private final static QName _DeleteChargeCategoryAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeCategoryAssociationResponse");
    private final static QName _DeleteChargeCategoryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeCategoryResponse");
    private final static QName _DeleteChargeParameter_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeParameter");
    private final static QName _DeleteChargeParameterResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeParameterResponse");
    private final static QName _DeleteChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChargeResponse");
    private final static QName _DeleteChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChild");
    private final static QName _DeleteChildArea_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildArea");
    private final static QName _DeleteChildAreaResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildAreaResponse");
    private final static QName _DeleteChildHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildHealthCondition");
    private final static QName _DeleteChildHealthConditionMedication_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildHealthConditionMedication");
    private final static QName _DeleteChildHealthConditionMedicationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildHealthConditionMedicationResponse");
    private final static QName _DeleteChildHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildHealthConditionResponse");
    private final static QName _DeleteChildRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRegistration");
    private final static QName _DeleteChildRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRegistrationResponse");
    private final static QName _DeleteChildRelationship_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRelationship");
    private final static QName _DeleteChildRelationshipResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRelationshipResponse");
    private final static QName _DeleteChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildResponse");
    private final static QName _DeleteConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteConsent");
    private final static QName _DeleteConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteConsentResponse");
    private final static QName _DeleteCorrespondence_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCorrespondence");
    private final static QName _DeleteCorrespondenceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCorrespondenceResponse");
    private final static QName _DeleteCostCentre_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCostCentre");
    private final static QName _DeleteCostCentreResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCostCentreResponse");
    private final static QName _DeleteEftCredential_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftCredential");
    private final static QName _DeleteEftCredentialResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftCredentialResponse");
    private final static QName _DeleteEftTransaction_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransaction");
    private final static QName _DeleteEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionProcessor");
    private final static QName _DeleteEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionProcessorResponse");
    private final static QName _DeleteEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionResponse");
    private final static QName _DeleteEftTransactionSchedule_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionSchedule");
    private final static QName _DeleteEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionScheduleResponse");
    private final static QName _DeleteEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployee");
    private final static QName _DeleteEmployeeAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeAttendance");
    private final static QName _DeleteEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeAttendanceResponse");
    private final static QName _DeleteEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeQualification");
    private final static QName _DeleteEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeQualificationResponse");
    private final static QName _DeleteEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeRegistration");
    private final static QName _DeleteEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeRegistrationResponse");
    private final static QName _DeleteEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeResponse");
    private final static QName _DeleteGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteGroupPreferredUtilisation");
    private final static QName _DeleteGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteGroupPreferredUtilisationResponse");
    private final static QName _DeleteMessage_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteMessage");
    private final static QName _DeleteMessageResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteMessageResponse");
    private final static QName _DeletePerson_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deletePerson");
    private final static QName _DeletePersonResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deletePersonResponse");
    /**
     * echo and echoResponse follow the same request/response naming as every other operation, with
     * no suffix beyond "Response".
     */
    private final static QName _Echo_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "echo");
    private final static QName _EchoResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "echoResponse");
    private final static QName _EmailAccountTaxInvoice_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "emailAccountTaxInvoice");
    private final static QName _EmailAccountTaxInvoiceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "emailAccountTaxInvoiceResponse");
    private final static QName _EstimateAccountFee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "estimateAccountFee");
    private final static QName _EstimateAccountFeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "estimateAccountFeeResponse");
    private final static QName _FinalizeEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "finalizeEftTransactions");
    private final static QName _FinalizeEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "finalizeEftTransactionsResponse");
    /**
     * The "List" in getAbsenceTypesList is part of the operation name. The response local part
     * adds "Response" after it, giving getAbsenceTypesListResponse.
     */
    private final static QName _GetAbsenceTypesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAbsenceTypesList");
    private final static QName _GetAbsenceTypesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAbsenceTypesListResponse");
    /**
     * getAccount has many longer operation names sharing its prefix. Its response therefore does
     * not appear until the end of the group.
     */
    private final static QName _GetAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccount");
    private final static QName _GetAccountBillPeriods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBillPeriods");
    private final static QName _GetAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBillPeriodsResponse");
    private final static QName _GetAccountBookingChargeConstraintTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraintTypes");
    private final static QName _GetAccountBookingChargeConstraintTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraintTypesResponse");
    private final static QName _GetAccountBookingChargeConstraints_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraints");
    private final static QName _GetAccountBookingChargeConstraintsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraintsResponse");
    private final static QName _GetAccountBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookings");
    private final static QName _GetAccountBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingsResponse");
    private final static QName _GetAccountCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountCache");
    private final static QName _GetAccountCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountCacheResponse");
    private final static QName _GetAccountDebtorLedgerEntries_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountDebtorLedgerEntries");
    private final static QName _GetAccountDebtorLedgerEntriesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountDebtorLedgerEntriesResponse");
    private final static QName _GetAccountMessages_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountMessages");
    private final static QName _GetAccountMessagesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountMessagesResponse");
    private final static QName _GetAccountOutstandingDebtorsLedgerBalances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountOutstandingDebtorsLedgerBalances");
    private final static QName _GetAccountOutstandingDebtorsLedgerBalancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountOutstandingDebtorsLedgerBalancesResponse");
    private final static QName _GetAccountRecommendedDebtorsLedgerOffsets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountRecommendedDebtorsLedgerOffsets");
    private final static QName _GetAccountRecommendedDebtorsLedgerOffsetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountRecommendedDebtorsLedgerOffsetsResponse");
    /**
     * getAccountResponse sorts after getAccountRecommendedDebtorsLedgerOffsetsResponse. Both begin
     * "getAccountRe", and at the next character 'c' (99) is lower than 's' (115).
     */
    private final static QName _GetAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountResponse");
}
