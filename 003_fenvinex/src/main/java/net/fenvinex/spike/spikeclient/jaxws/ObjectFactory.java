package net.fenvinex.spike.spikeclient.jaxws;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Every name here pairs the same namespace URI with a local part, and QName equality compares
     * both exactly, case included. The URI must match the service's namespace character for
     * character, trailing slash included, or elements stop matching. It does not follow the Java
     * package name, so don't align the two.
     */
    private final static QName _ApplicationException_QNAME = new QName("http://client.facades.server.spike.example/", "ApplicationException");
    /**
     * The capitalised local parts are named after exception classes and are matched as written.
     * Renaming the exception on one side only leaves the element unmatched.
     */
    private final static QName _BusinessRuleException_QNAME = new QName("http://client.facades.server.spike.example/", "BusinessRuleException");
    /**
     * CreateBookingsException and createBookings differ only in case and suffix. Since matching is
     * case-sensitive, they are separate elements and must stay so.
     */
    private final static QName _CreateBookingsException_QNAME = new QName("http://client.facades.server.spike.example/", "CreateBookingsException");
    private final static QName _PostDebtorsLedgerOffsetsException_QNAME = new QName("http://client.facades.server.spike.example/", "PostDebtorsLedgerOffsetsException");
    private final static QName _PostMiscChargesException_QNAME = new QName("http://client.facades.server.spike.example/", "PostMiscChargesException");
    private final static QName _SetChildConsentsException_QNAME = new QName("http://client.facades.server.spike.example/", "SetChildConsentsException");
    private final static QName _SetChildImmunisationsException_QNAME = new QName("http://client.facades.server.spike.example/", "SetChildImmunisationsException");
    /**
     * Operation elements come in pairs: the request takes the operation name as its local part,
     * and the reply appends "Response", as here with acquireEftTransactionsRequestLock and
     * acquireEftTransactionsRequestLockResponse. Adding an operation means adding both names in
     * that form.
     */
    private final static QName _AcquireEftTransactionsRequestLock_QNAME = new QName("http://client.facades.server.spike.example/", "acquireEftTransactionsRequestLock");
    /**
     * Each constant is a private static final QName. QName is immutable, so one instance per
     * element is shared by every use in this class.
     */
    private final static QName _AcquireEftTransactionsRequestLockResponse_QNAME = new QName("http://client.facades.server.spike.example/", "acquireEftTransactionsRequestLockResponse");
    private final static QName _AutoOffsetAccount_QNAME = new QName("http://client.facades.server.spike.example/", "autoOffsetAccount");
    private final static QName _AutoOffsetAccountResponse_QNAME = new QName("http://client.facades.server.spike.example/", "autoOffsetAccountResponse");
    private final static QName _AutoOffsetAccounts_QNAME = new QName("http://client.facades.server.spike.example/", "autoOffsetAccounts");
    private final static QName _AutoOffsetAccountsResponse_QNAME = new QName("http://client.facades.server.spike.example/", "autoOffsetAccountsResponse");
    private final static QName _Backup_QNAME = new QName("http://client.facades.server.spike.example/", "backup");
    private final static QName _BackupResponse_QNAME = new QName("http://client.facades.server.spike.example/", "backupResponse");
    private final static QName _CancelEftTransactions_QNAME = new QName("http://client.facades.server.spike.example/", "cancelEftTransactions");
    private final static QName _CancelEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.example/", "cancelEftTransactionsResponse");
    private final static QName _ChildEnrolment_QNAME = new QName("http://client.facades.server.spike.example/", "childEnrolment");
    private final static QName _ChildEnrolmentResponse_QNAME = new QName("http://client.facades.server.spike.example/", "childEnrolmentResponse");
    private final static QName _CopyBookings_QNAME = new QName("http://client.facades.server.spike.example/", "copyBookings");
    private final static QName _CopyBookingsResponse_QNAME = new QName("http://client.facades.server.spike.example/", "copyBookingsResponse");
    private final static QName _CreateAccount_QNAME = new QName("http://client.facades.server.spike.example/", "createAccount");
    /**
     * createAccount2 is an operation of its own, not a variant spelling of createAccount. Both
     * names must stay, each with its own response element.
     */
    private final static QName _CreateAccount2_QNAME = new QName("http://client.facades.server.spike.example/", "createAccount2");
    private final static QName _CreateAccount2Response_QNAME = new QName("http://client.facades.server.spike.example/", "createAccount2Response");
    private final static QName _CreateAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountBookingChargeConstraint");
    private final static QName _CreateAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountBookingChargeConstraintResponse");
    /**
     * createAccountPlus is another distinct operation beside createAccount and createAccount2.
     * Which one a caller uses decides which request element goes on the wire.
     */
    private final static QName _CreateAccountPlus_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountPlus");
    private final static QName _CreateAccountPlusResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountPlusResponse");
    private final static QName _CreateAccountRegistrationRequest_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountRegistrationRequest");
    private final static QName _CreateAccountRegistrationRequestResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountRegistrationRequestResponse");
    /**
     * The list is sorted by local part in plain character order, so createAccountResponse comes
     * after createAccountRegistrationRequestResponse ('s' after 'g'). Uppercase names sort before
     * all lowercase ones. The order has no effect on JAXB, but keeping it makes duplicates easy to
     * spot.
     */
    private final static QName _CreateAccountResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAccountResponse");
    private final static QName _CreateAdministrationUnit_QNAME = new QName("http://client.facades.server.spike.example/", "createAdministrationUnit");
    /**
     * Long compound names are kept whole. The local part must equal the service's element name
     * exactly, so shortening it breaks the match.
     */
    private final static QName _CreateAdministrationUnitCcmsServiceAssociation_QNAME = new QName("http://client.facades.server.spike.example/", "createAdministrationUnitCcmsServiceAssociation");
    private final static QName _CreateAdministrationUnitCcmsServiceAssociationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAdministrationUnitCcmsServiceAssociationResponse");
    private final static QName _CreateAdministrationUnitResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAdministrationUnitResponse");
    private final static QName _CreateAttendance_QNAME = new QName("http://client.facades.server.spike.example/", "createAttendance");
    private final static QName _CreateAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createAttendanceResponse");
    private final static QName _CreateBasicAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.example/", "createBasicAccountSubsidy");
    private final static QName _CreateBasicAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createBasicAccountSubsidyResponse");
    private final static QName _CreateBooking_QNAME = new QName("http://client.facades.server.spike.example/", "createBooking");
    /**
     * createBookingLocal is a separate element from createBooking, and its response name follows
     * the same suffix rule.
     */
    private final static QName _CreateBookingLocal_QNAME = new QName("http://client.facades.server.spike.example/", "createBookingLocal");
    private final static QName _CreateBookingLocalResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createBookingLocalResponse");
    private final static QName _CreateBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.example/", "createBookingRequestPolicy");
    private final static QName _CreateBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createBookingRequestPolicyResponse");
    private final static QName _CreateBookingResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createBookingResponse");
    private final static QName _CreateBookings_QNAME = new QName("http://client.facades.server.spike.example/", "createBookings");
    private final static QName _CreateBookingsResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createBookingsResponse");
    private final static QName _CreateCcbApprovalGroupAssociation_QNAME = new QName("http://client.facades.server.spike.example/", "createCcbApprovalGroupAssociation");
    private final static QName _CreateCcbApprovalGroupAssociationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcbApprovalGroupAssociationResponse");
    private final static QName _CreateCcmsCcbApproval_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbApproval");
    private final static QName _CreateCcmsCcbApprovalResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbApprovalResponse");
    private final static QName _CreateCcmsCcbChildrenInCare_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbChildrenInCare");
    private final static QName _CreateCcmsCcbChildrenInCareResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbChildrenInCareResponse");
    private final static QName _CreateCcmsCcbNominatedHours_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbNominatedHours");
    private final static QName _CreateCcmsCcbNominatedHoursResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbNominatedHoursResponse");
    private final static QName _CreateCcmsCcbSpecialEntitlement_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbSpecialEntitlement");
    private final static QName _CreateCcmsCcbSpecialEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbSpecialEntitlementResponse");
    private final static QName _CreateCcmsCcbSpecialIncreasedHoursEntitlement_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbSpecialIncreasedHoursEntitlement");
    private final static QName _CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCcbSpecialIncreasedHoursEntitlementResponse");
    private final static QName _CreateCcmsCpofrEntitlementAdjustment_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCpofrEntitlementAdjustment");
    private final static QName _CreateCcmsCpofrEntitlementAdjustmentResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsCpofrEntitlementAdjustmentResponse");
    private final static QName _CreateCcmsFee_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsFee");
    private final static QName _CreateCcmsFeeResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsFeeResponse");
    private final static QName _CreateCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsFeeSet");
    private final static QName _CreateCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsFeeSetResponse");
    private final static QName _CreateCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsIsCase");
    private final static QName _CreateCcmsIsCaseChild_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsIsCaseChild");
    private final static QName _CreateCcmsIsCaseChildResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsIsCaseChildResponse");
    private final static QName _CreateCcmsIsCaseEmployee_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsIsCaseEmployee");
    private final static QName _CreateCcmsIsCaseEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsIsCaseEmployeeResponse");
    private final static QName _CreateCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsIsCaseResponse");
    private final static QName _CreateCcmsJfaEntitlement_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsJfaEntitlement");
    private final static QName _CreateCcmsJfaEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsJfaEntitlementResponse");
    private final static QName _CreateCcmsOperationalHour_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsOperationalHour");
    private final static QName _CreateCcmsOperationalHourResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsOperationalHourResponse");
    private final static QName _CreateCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsOperationalProfile");
    private final static QName _CreateCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsOperationalProfileResponse");
    private final static QName _CreateCcmsService_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsService");
    private final static QName _CreateCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsServiceProfile");
    private final static QName _CreateCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsServiceProfileResponse");
    private final static QName _CreateCcmsServiceResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCcmsServiceResponse");
    private final static QName _CreateCharge_QNAME = new QName("http://client.facades.server.spike.example/", "createCharge");
    private final static QName _CreateChargeCategory_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeCategory");
    private final static QName _CreateChargeCategoryAssociation_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeCategoryAssociation");
    private final static QName _CreateChargeCategoryAssociationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeCategoryAssociationResponse");
    private final static QName _CreateChargeCategoryResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeCategoryResponse");
    private final static QName _CreateChargeParameter_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeParameter");
    private final static QName _CreateChargeParameterResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeParameterResponse");
    private final static QName _CreateChargeResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChargeResponse");
    private final static QName _CreateChild_QNAME = new QName("http://client.facades.server.spike.example/", "createChild");
    private final static QName _CreateChildArea_QNAME = new QName("http://client.facades.server.spike.example/", "createChildArea");
    private final static QName _CreateChildAreaResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChildAreaResponse");
    private final static QName _CreateChildHealthCondition_QNAME = new QName("http://client.facades.server.spike.example/", "createChildHealthCondition");
    private final static QName _CreateChildHealthConditionMedication_QNAME = new QName("http://client.facades.server.spike.example/", "createChildHealthConditionMedication");
    private final static QName _CreateChildHealthConditionMedicationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChildHealthConditionMedicationResponse");
    private final static QName _CreateChildHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChildHealthConditionResponse");
    private final static QName _CreateChildRegistration_QNAME = new QName("http://client.facades.server.spike.example/", "createChildRegistration");
    private final static QName _CreateChildRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChildRegistrationResponse");
    private final static QName _CreateChildRelationship_QNAME = new QName("http://client.facades.server.spike.example/", "createChildRelationship");
    private final static QName _CreateChildRelationshipResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChildRelationshipResponse");
    private final static QName _CreateChildResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createChildResponse");
    private final static QName _CreateConsent_QNAME = new QName("http://client.facades.server.spike.example/", "createConsent");
    private final static QName _CreateConsentResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createConsentResponse");
    private final static QName _CreateCorrespondence_QNAME = new QName("http://client.facades.server.spike.example/", "createCorrespondence");
    private final static QName _CreateCorrespondenceResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCorrespondenceResponse");
    private final static QName _CreateCostCentre_QNAME = new QName("http://client.facades.server.spike.example/", "createCostCentre");
    private final static QName _CreateCostCentreResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createCostCentreResponse");
    private final static QName _CreateEftBankAccount_QNAME = new QName("http://client.facades.server.spike.example/", "createEftBankAccount");
    private final static QName _CreateEftBankAccountResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEftBankAccountResponse");
    private final static QName _CreateEftCreditCard_QNAME = new QName("http://client.facades.server.spike.example/", "createEftCreditCard");
    private final static QName _CreateEftCreditCardResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEftCreditCardResponse");
    private final static QName _CreateEftTransaction_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransaction");
    private final static QName _CreateEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionProcessor");
    private final static QName _CreateEftTransactionProcessorAccount_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionProcessorAccount");
    private final static QName _CreateEftTransactionProcessorAccountResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionProcessorAccountResponse");
    private final static QName _CreateEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionProcessorResponse");
    private final static QName _CreateEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionResponse");
    private final static QName _CreateEftTransactionSchedule_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionSchedule");
    private final static QName _CreateEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEftTransactionScheduleResponse");
    private final static QName _CreateEmployee_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployee");
    private final static QName _CreateEmployeeAttendance_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeAttendance");
    private final static QName _CreateEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeAttendanceResponse");
    private final static QName _CreateEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeQualification");
    private final static QName _CreateEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeQualificationResponse");
    private final static QName _CreateEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeRegistration");
    private final static QName _CreateEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeRegistrationResponse");
    private final static QName _CreateEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createEmployeeResponse");
    private final static QName _CreateGroup_QNAME = new QName("http://client.facades.server.spike.example/", "createGroup");
    private final static QName _CreateGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.example/", "createGroupPreferredUtilisation");
    private final static QName _CreateGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createGroupPreferredUtilisationResponse");
    private final static QName _CreateGroupResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createGroupResponse");
    private final static QName _CreateHealthCondition_QNAME = new QName("http://client.facades.server.spike.example/", "createHealthCondition");
    private final static QName _CreateHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.example/", "createHealthConditionResponse");
    private final static QName _CreateHelpDeskSupportRequest_QNAME = new QName("http://client.facades.server.spike.example/", "createHelpDeskSupportRequest");

}
