package net.fenvinex.spike.spikeclient.jaxws;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Every name here pairs the same namespace URI with a local part, and QName equality compares
     * both exactly, case included. The URI must match the service's namespace character for
     * character, trailing slash included, or elements stop matching.
     */
    private final static QName _ApplicationException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "ApplicationException");
    /**
     * The capitalised local parts are named after exception classes and are matched as written.
     * Renaming the exception on one side only leaves the element unmatched.
     */
    private final static QName _BusinessRuleException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "BusinessRuleException");
    /**
     * CreateBookingsException and createBookings differ only in case and suffix. Since matching is
     * case-sensitive, they are separate elements and must stay so.
     */
    private final static QName _CreateBookingsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "CreateBookingsException");
    private final static QName _PostDebtorsLedgerOffsetsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "PostDebtorsLedgerOffsetsException");
    private final static QName _PostMiscChargesException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "PostMiscChargesException");
    private final static QName _SetChildConsentsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "SetChildConsentsException");
    private final static QName _SetChildImmunisationsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "SetChildImmunisationsException");
    /**
     * Operation elements come in pairs: the request takes the operation name as its local part,
     * and the reply appends "Response", as here with acquireEftTransactionsRequestLock and
     * acquireEftTransactionsRequestLockResponse. Adding an operation means adding both names in
     * that form.
     */
    private final static QName _AcquireEftTransactionsRequestLock_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "acquireEftTransactionsRequestLock");
    /**
     * Each constant is a private static final QName. QName is immutable, so one instance per
     * element is shared by every use in this class.
     */
    private final static QName _AcquireEftTransactionsRequestLockResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "acquireEftTransactionsRequestLockResponse");
    private final static QName _AutoOffsetAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "autoOffsetAccount");
    private final static QName _AutoOffsetAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "autoOffsetAccountResponse");
    private final static QName _AutoOffsetAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "autoOffsetAccounts");
    private final static QName _AutoOffsetAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "autoOffsetAccountsResponse");
    private final static QName _Backup_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "backup");
    private final static QName _BackupResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "backupResponse");
    private final static QName _CancelEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "cancelEftTransactions");
    private final static QName _CancelEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "cancelEftTransactionsResponse");
    private final static QName _ChildEnrolment_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "childEnrolment");
    private final static QName _ChildEnrolmentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "childEnrolmentResponse");
    private final static QName _CopyBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "copyBookings");
    private final static QName _CopyBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "copyBookingsResponse");
    private final static QName _CreateAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccount");
    /**
     * createAccount2 is an operation of its own, not a variant spelling of createAccount. Both
     * names must stay, each with its own response element.
     */
    private final static QName _CreateAccount2_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccount2");
    private final static QName _CreateAccount2Response_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccount2Response");
    private final static QName _CreateAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountBookingChargeConstraint");
    private final static QName _CreateAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountBookingChargeConstraintResponse");
    /**
     * createAccountPlus is another distinct operation beside createAccount and createAccount2.
     * Which one a caller uses decides which request element goes on the wire.
     */
    private final static QName _CreateAccountPlus_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountPlus");
    private final static QName _CreateAccountPlusResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountPlusResponse");
    private final static QName _CreateAccountRegistrationRequest_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountRegistrationRequest");
    private final static QName _CreateAccountRegistrationRequestResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountRegistrationRequestResponse");
    /**
     * The list is sorted by local part in plain character order, so createAccountResponse comes
     * after createAccountRegistrationRequestResponse ('s' after 'g'). Uppercase names sort before
     * all lowercase ones. The order has no effect on JAXB, but keeping it makes duplicates easy to
     * spot.
     */
    private final static QName _CreateAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountResponse");
    private final static QName _CreateAdministrationUnit_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAdministrationUnit");
    /**
     * Long compound names are kept whole. The local part must equal the service's element name
     * exactly, so shortening it breaks the match.
     */
    private final static QName _CreateAdministrationUnitCcmsServiceAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAdministrationUnitCcmsServiceAssociation");
    private final static QName _CreateAdministrationUnitCcmsServiceAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAdministrationUnitCcmsServiceAssociationResponse");
    private final static QName _CreateAdministrationUnitResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAdministrationUnitResponse");
    private final static QName _CreateAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAttendance");
    private final static QName _CreateAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAttendanceResponse");
    private final static QName _CreateBasicAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBasicAccountSubsidy");
    private final static QName _CreateBasicAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBasicAccountSubsidyResponse");
    private final static QName _CreateBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createBooking");
    /**
     * createBookingLocal is a separate element from createBooking, and its response name follows
     * the same suffix rule.
     */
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
    private final static QName _CreateCcmsFeeSet_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsFeeSet");
    private final static QName _CreateCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsFeeSetResponse");
    private final static QName _CreateCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsIsCase");
    private final static QName _CreateCcmsIsCaseChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsIsCaseChild");
    private final static QName _CreateCcmsIsCaseChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsIsCaseChildResponse");
    private final static QName _CreateCcmsIsCaseEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsIsCaseEmployee");
    private final static QName _CreateCcmsIsCaseEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsIsCaseEmployeeResponse");
    private final static QName _CreateCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsIsCaseResponse");
    private final static QName _CreateCcmsJfaEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsJfaEntitlement");
    private final static QName _CreateCcmsJfaEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsJfaEntitlementResponse");
    private final static QName _CreateCcmsOperationalHour_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsOperationalHour");
    private final static QName _CreateCcmsOperationalHourResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsOperationalHourResponse");
    private final static QName _CreateCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsOperationalProfile");
    private final static QName _CreateCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsOperationalProfileResponse");
    private final static QName _CreateCcmsService_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsService");
    private final static QName _CreateCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsServiceProfile");
    private final static QName _CreateCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsServiceProfileResponse");
    private final static QName _CreateCcmsServiceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsServiceResponse");
    private final static QName _CreateCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCharge");
    private final static QName _CreateChargeCategory_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategory");
    private final static QName _CreateChargeCategoryAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategoryAssociation");
    private final static QName _CreateChargeCategoryAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategoryAssociationResponse");
    private final static QName _CreateChargeCategoryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategoryResponse");
    private final static QName _CreateChargeParameter_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeParameter");
    private final static QName _CreateChargeParameterResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeParameterResponse");
    private final static QName _CreateChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeResponse");
    private final static QName _CreateChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChild");
    private final static QName _CreateChildArea_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildArea");
    private final static QName _CreateChildAreaResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildAreaResponse");
    private final static QName _CreateChildHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthCondition");
    private final static QName _CreateChildHealthConditionMedication_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthConditionMedication");
    private final static QName _CreateChildHealthConditionMedicationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthConditionMedicationResponse");
    private final static QName _CreateChildHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthConditionResponse");
    private final static QName _CreateChildRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRegistration");
    private final static QName _CreateChildRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRegistrationResponse");
    private final static QName _CreateChildRelationship_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRelationship");
    private final static QName _CreateChildRelationshipResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRelationshipResponse");
    private final static QName _CreateChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildResponse");
    private final static QName _CreateConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createConsent");
    private final static QName _CreateConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createConsentResponse");
    private final static QName _CreateCorrespondence_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCorrespondence");
    private final static QName _CreateCorrespondenceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCorrespondenceResponse");
    private final static QName _CreateCostCentre_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCostCentre");
    private final static QName _CreateCostCentreResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCostCentreResponse");
    private final static QName _CreateEftBankAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftBankAccount");
    private final static QName _CreateEftBankAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftBankAccountResponse");
    private final static QName _CreateEftCreditCard_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftCreditCard");
    private final static QName _CreateEftCreditCardResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftCreditCardResponse");
    private final static QName _CreateEftTransaction_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransaction");
    private final static QName _CreateEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionProcessor");
    private final static QName _CreateEftTransactionProcessorAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionProcessorAccount");
    private final static QName _CreateEftTransactionProcessorAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionProcessorAccountResponse");
    private final static QName _CreateEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionProcessorResponse");
    private final static QName _CreateEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionResponse");
    private final static QName _CreateEftTransactionSchedule_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionSchedule");
    private final static QName _CreateEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEftTransactionScheduleResponse");
    private final static QName _CreateEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployee");
    private final static QName _CreateEmployeeAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeAttendance");
    private final static QName _CreateEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeAttendanceResponse");
    private final static QName _CreateEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeQualification");
    private final static QName _CreateEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeQualificationResponse");
    private final static QName _CreateEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeRegistration");
    private final static QName _CreateEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeRegistrationResponse");
    private final static QName _CreateEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createEmployeeResponse");
    private final static QName _CreateGroup_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroup");
    private final static QName _CreateGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroupPreferredUtilisation");
    private final static QName _CreateGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroupPreferredUtilisationResponse");
    private final static QName _CreateGroupResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createGroupResponse");
    private final static QName _CreateHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHealthCondition");
    private final static QName _CreateHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHealthConditionResponse");
    private final static QName _CreateHelpDeskSupportRequest_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createHelpDeskSupportRequest");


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

    /**
     * Every constant below pairs the same namespace URI with a local name, and QName equality
     * compares both strings exactly while ignoring any prefix. Dropping the trailing slash or
     * changing the case of the URI yields a different name, and elements carrying it would no
     * longer match. Keep the URI identical to the one the service declares, in every constant.
     */
    private final static QName _GetCcmsFeeSetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeSetResponse");
    /**
     * The fields are private static final. Only code inside this class can reach them, and each
     * QName is built once when the class loads. QName is immutable, so the same instances can be
     * shared by all threads without copying.
     */
    private final static QName _GetCcmsFeeTransportServiceList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeTransportServiceList");
    private final static QName _GetCcmsFeeTransportServiceListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsFeeTransportServiceListResponse");
    /**
     * getCcmsIsCase and getCcmsIsCaseResponse are split apart by longer names that share the
     * getCcmsIsCase prefix. This follows from the string ordering used throughout, not from any
     * link between those elements.
     */
    private final static QName _GetCcmsIsCase_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCase");
    private final static QName _GetCcmsIsCasePaymentTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCasePaymentTypes");
    private final static QName _GetCcmsIsCasePaymentTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCasePaymentTypesResponse");
    private final static QName _GetCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseResponse");
    private final static QName _GetCcmsIsCaseServiceProvisions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseServiceProvisions");
    private final static QName _GetCcmsIsCaseServiceProvisionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseServiceProvisionsResponse");
    private final static QName _GetCcmsIsCaseSessionClasses_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseSessionClasses");
    private final static QName _GetCcmsIsCaseSessionClassesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseSessionClassesResponse");
    private final static QName _GetCcmsIsCaseTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseTypeList");
    private final static QName _GetCcmsIsCaseTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsCaseTypeListResponse");
    private final static QName _GetCcmsIsPaymentTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsPaymentTypeList");
    private final static QName _GetCcmsIsPaymentTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsPaymentTypeListResponse");
    private final static QName _GetCcmsIsServiceProvisionList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsServiceProvisionList");
    private final static QName _GetCcmsIsServiceProvisionListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsIsServiceProvisionListResponse");
    private final static QName _GetCcmsOperationalHourDayOfWeekList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalHourDayOfWeekList");
    private final static QName _GetCcmsOperationalHourDayOfWeekListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalHourDayOfWeekListResponse");
    private final static QName _GetCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfile");
    private final static QName _GetCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileResponse");
    private final static QName _GetCcmsOperationalProfileStatusList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusList");
    private final static QName _GetCcmsOperationalProfileStatusListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusListResponse");
    private final static QName _GetCcmsOperationalProfileStatusReasons_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusReasons");
    private final static QName _GetCcmsOperationalProfileStatusReasonsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsOperationalProfileStatusReasonsResponse");
    private final static QName _GetCcmsPersonnelHomeCarerStatusList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelHomeCarerStatusList");
    private final static QName _GetCcmsPersonnelHomeCarerStatusListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelHomeCarerStatusListResponse");
    private final static QName _GetCcmsPersonnelPositionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelPositionTypeList");
    private final static QName _GetCcmsPersonnelPositionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelPositionTypeListResponse");
    private final static QName _GetCcmsPersonnelRelationshipList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRelationshipList");
    private final static QName _GetCcmsPersonnelRelationshipListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRelationshipListResponse");
    private final static QName _GetCcmsPersonnelRoleList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRoleList");
    private final static QName _GetCcmsPersonnelRoleListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsPersonnelRoleListResponse");
    private final static QName _GetCcmsServiceAdministrationUnitAssociations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceAdministrationUnitAssociations");
    private final static QName _GetCcmsServiceAdministrationUnitAssociationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceAdministrationUnitAssociationsResponse");
    private final static QName _GetCcmsServiceAssociateableAdministrationUnits_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceAssociateableAdministrationUnits");
    private final static QName _GetCcmsServiceAssociateableAdministrationUnitsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceAssociateableAdministrationUnitsResponse");
    private final static QName _GetCcmsServiceCcbApprovals_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceCcbApprovals");
    private final static QName _GetCcmsServiceCcbApprovalsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceCcbApprovalsResponse");
    private final static QName _GetCcmsServiceList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceList");
    private final static QName _GetCcmsServiceListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceListResponse");
    private final static QName _GetCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceProfile");
    private final static QName _GetCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceProfileResponse");
    private final static QName _GetCcmsServiceProfiles_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceProfiles");
    private final static QName _GetCcmsServiceProfilesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceProfilesResponse");
    private final static QName _GetCcmsServiceTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceTypeList");
    private final static QName _GetCcmsServiceTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsServiceTypeListResponse");
    private final static QName _GetCcmsSessionClassesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsSessionClassesList");
    private final static QName _GetCcmsSessionClassesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsSessionClassesListResponse");
    private final static QName _GetCcmsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancies");
    private final static QName _GetCcmsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacanciesResponse");
    private final static QName _GetCcmsVacancyAgeGroupList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyAgeGroupList");
    private final static QName _GetCcmsVacancyAgeGroupListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyAgeGroupListResponse");
    private final static QName _GetCcmsVacancyBasisList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyBasisList");
    private final static QName _GetCcmsVacancyBasisListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancyBasisListResponse");
    private final static QName _GetCcmsVacancySessionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancySessionTypeList");
    private final static QName _GetCcmsVacancySessionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcmsVacancySessionTypeListResponse");
    private final static QName _GetCcsEnrolmentArrangementTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsEnrolmentArrangementTypeList");
    private final static QName _GetCcsEnrolmentArrangementTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsEnrolmentArrangementTypeListResponse");
    /**
     * The getCcs... names are separate elements from the similar getCcms... names above, for
     * example getCcsIsCasePaymentTypes versus getCcmsIsCasePaymentTypes. They differ by one
     * letter, so do not merge, reuse or rename one to the other. Each pair must keep its own
     * constant.
     */
    private final static QName _GetCcsIsCasePaymentTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCasePaymentTypes");
    private final static QName _GetCcsIsCasePaymentTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCasePaymentTypesResponse");
    private final static QName _GetCcsIsCaseServiceProvisions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCaseServiceProvisions");
    private final static QName _GetCcsIsCaseServiceProvisionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsCaseServiceProvisionsResponse");
    private final static QName _GetCcsIsPaymentTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsPaymentTypeList");
    private final static QName _GetCcsIsPaymentTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsPaymentTypeListResponse");
    private final static QName _GetCcsIsServiceProvisionList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsServiceProvisionList");
    private final static QName _GetCcsIsServiceProvisionListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsIsServiceProvisionListResponse");
    private final static QName _GetCcsPeaEnrolmentArrangementReasons_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsPeaEnrolmentArrangementReasons");
    private final static QName _GetCcsPeaEnrolmentArrangementReasonsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsPeaEnrolmentArrangementReasonsResponse");
    private final static QName _GetCcsServiceList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceList");
    private final static QName _GetCcsServiceListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceListResponse");
    private final static QName _GetCcsServiceSessionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceSessionTypeList");
    private final static QName _GetCcsServiceSessionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceSessionTypeListResponse");
    private final static QName _GetCcsServiceTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceTypeList");
    private final static QName _GetCcsServiceTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsServiceTypeListResponse");
    private final static QName _GetCcsSessionTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsSessionTypeList");
    private final static QName _GetCcsSessionTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCcsSessionTypeListResponse");
    private final static QName _GetCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCharge");
    private final static QName _GetChargeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChargeList");
    private final static QName _GetChargeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChargeListResponse");
    /**
     * The constants are sorted by plain string order of the local name, which is why
     * getChargeResponse comes after getChargeList and getChargeListResponse rather than next to
     * getCharge. Insert new names by the same ordering so request and response entries stay easy
     * to pair up by eye.
     */
    private final static QName _GetChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChargeResponse");
    private final static QName _GetChargeTypeList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChargeTypeList");
    private final static QName _GetChargeTypeListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChargeTypeListResponse");
    /**
     * getChild and getChildResponse are likewise separated by every longer getChild... name.
     * getChildResponse appears only after getChildRegistrationsResponse.
     */
    private final static QName _GetChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChild");
    private final static QName _GetChildArea_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildArea");
    private final static QName _GetChildAreaResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildAreaResponse");
    private final static QName _GetChildBookingIds_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildBookingIds");
    private final static QName _GetChildBookingIdsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildBookingIdsResponse");
    private final static QName _GetChildBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildBookings");
    private final static QName _GetChildBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildBookingsResponse");
    private final static QName _GetChildCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildCache");
    private final static QName _GetChildCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildCacheResponse");
    private final static QName _GetChildConsents_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildConsents");
    private final static QName _GetChildConsentsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildConsentsResponse");
    private final static QName _GetChildHealthConditionMedications_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildHealthConditionMedications");
    private final static QName _GetChildHealthConditionMedicationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildHealthConditionMedicationsResponse");
    private final static QName _GetChildHealthConditions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildHealthConditions");
    private final static QName _GetChildHealthConditionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildHealthConditionsResponse");
    private final static QName _GetChildImmunisations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildImmunisations");
    private final static QName _GetChildImmunisationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildImmunisationsResponse");
    private final static QName _GetChildInteractions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildInteractions");
    private final static QName _GetChildInteractionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildInteractionsResponse");
    /**
     * getChildRegistrations, getChildRegistrationsByAccount and getChildRegistrationsList are
     * three distinct elements that share a prefix. Matching is on the whole local name, so a
     * prefix or partial match never selects the wrong one. A typo here still gives a valid QName,
     * so nothing fails until a message with that element is processed.
     */
    private final static QName _GetChildRegistrations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrations");
    private final static QName _GetChildRegistrationsByAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsByAccount");
    private final static QName _GetChildRegistrationsByAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsByAccountResponse");
    private final static QName _GetChildRegistrationsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsList");
    private final static QName _GetChildRegistrationsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsListResponse");
    private final static QName _GetChildRegistrationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsResponse");
    private final static QName _GetChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildResponse");
    private final static QName _GetChildrenList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildrenList");
    private final static QName _GetChildrenListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildrenListResponse");
    private final static QName _GetCorrespondenceNotifyMethods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCorrespondenceNotifyMethods");
    private final static QName _GetCorrespondenceNotifyMethodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCorrespondenceNotifyMethodsResponse");
    private final static QName _GetCostCentreList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCostCentreList");
    private final static QName _GetCostCentreListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCostCentreListResponse");
    private final static QName _GetCreditCardTypesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCreditCardTypesList");
    private final static QName _GetCreditCardTypesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCreditCardTypesListResponse");
    private final static QName _GetDebtorsLedgerEntry_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getDebtorsLedgerEntry");
    private final static QName _GetDebtorsLedgerEntryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getDebtorsLedgerEntryResponse");
    private final static QName _GetEftCredential_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftCredential");
    private final static QName _GetEftCredentialResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftCredentialResponse");
    /**
     * getEftTransaction, getEftTransactionFrequencies and getEftTransactionProcessor are
     * independent local names. The sort order interleaves them with their Response partners, so
     * check the full string when pairing a request with its response.
     */
    private final static QName _GetEftTransaction_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransaction");
    private final static QName _GetEftTransactionFrequencies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionFrequencies");
    private final static QName _GetEftTransactionFrequenciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionFrequenciesResponse");
    private final static QName _GetEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionProcessor");
    private final static QName _GetEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getEftTransactionProcessorResponse");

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

    /**
     * Each QName pairs one namespace URI with a local element name. JAXB matches an element on
     * both parts, so a one-character change to either string stops elements under the old name
     * from binding to this constant. All the constants from here down to
     * waiveCcsEntitlementGapFeesResponse share the same namespace URI. Keep it identical when
     * adding a constant, or the new element lands in a different namespace from its siblings.
     */
    private static final QName _UpdateCcmsIsCaseEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsIsCaseEmployeeResponse");
    private static final QName _UpdateCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsIsCaseResponse");
    /**
     * These constants are sorted by field name, not grouped by request and reply. That is why
     * _UpdateChargeResponse_QNAME sits after _UpdateChargeParameterResponse_QNAME. The order has
     * no effect on behaviour, because each static initialiser is independent of the others.
     */
    private static final QName _UpdateCcmsJfaEntitlement_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsJfaEntitlement");
    private static final QName _UpdateCcmsJfaEntitlementResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsJfaEntitlementResponse");
    private static final QName _UpdateCcmsOperationalHour_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsOperationalHour");
    private static final QName _UpdateCcmsOperationalHourResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsOperationalHourResponse");
    private static final QName _UpdateCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsOperationalProfile");
    private static final QName _UpdateCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsOperationalProfileResponse");
    private static final QName _UpdateCcmsService_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsService");
    private static final QName _UpdateCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsServiceProfile");
    private static final QName _UpdateCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsServiceProfileResponse");
    private static final QName _UpdateCcmsServiceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsServiceResponse");
    private static final QName _UpdateCcmsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsVacancies");
    private static final QName _UpdateCcmsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcmsVacanciesResponse");
    /**
     * updateCcsVacancies and updateCcmsVacancies are two separate local names that differ by one
     * letter. They are matched as different elements, so neither one stands in for the other.
     */
    private static final QName _UpdateCcsVacancies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcsVacancies");
    private static final QName _UpdateCcsVacanciesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCcsVacanciesResponse");
    private static final QName _UpdateCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCharge");
    private static final QName _UpdateChargeCategory_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChargeCategory");
    private static final QName _UpdateChargeCategoryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChargeCategoryResponse");
    private static final QName _UpdateChargeParameter_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChargeParameter");
    private static final QName _UpdateChargeParameterResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChargeParameterResponse");
    private static final QName _UpdateChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChargeResponse");
    private static final QName _UpdateChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChild");
    private static final QName _UpdateChildArea_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildArea");
    private static final QName _UpdateChildAreaResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildAreaResponse");
    private static final QName _UpdateChildHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildHealthCondition");
    private static final QName _UpdateChildHealthConditionMedication_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildHealthConditionMedication");
    private static final QName _UpdateChildHealthConditionMedicationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildHealthConditionMedicationResponse");
    private static final QName _UpdateChildHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildHealthConditionResponse");
    private static final QName _UpdateChildRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildRegistration");
    private static final QName _UpdateChildRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildRegistrationResponse");
    private static final QName _UpdateChildRelationship_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildRelationship");
    private static final QName _UpdateChildRelationshipResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildRelationshipResponse");
    private static final QName _UpdateChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateChildResponse");
    private static final QName _UpdateConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateConsent");
    private static final QName _UpdateConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateConsentResponse");
    private static final QName _UpdateCostCentre_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCostCentre");
    private static final QName _UpdateCostCentreResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateCostCentreResponse");
    private static final QName _UpdateEftBankAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftBankAccount");
    private static final QName _UpdateEftBankAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftBankAccountResponse");
    private static final QName _UpdateEftCreditCard_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftCreditCard");
    private static final QName _UpdateEftCreditCardResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftCreditCardResponse");
    private static final QName _UpdateEftTransaction_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransaction");
    private static final QName _UpdateEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessor");
    private static final QName _UpdateEftTransactionProcessorAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessorAccount");
    private static final QName _UpdateEftTransactionProcessorAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessorAccountResponse");
    private static final QName _UpdateEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessorResponse");
    private static final QName _UpdateEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionResponse");
    private static final QName _UpdateEftTransactionSchedule_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionSchedule");
    private static final QName _UpdateEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionScheduleResponse");
    private static final QName _UpdateEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployee");
    private static final QName _UpdateEmployeeAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeAttendance");
    private static final QName _UpdateEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeAttendanceResponse");
    private static final QName _UpdateEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeQualification");
    private static final QName _UpdateEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeQualificationResponse");
    private static final QName _UpdateEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeRegistration");
    private static final QName _UpdateEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeRegistrationResponse");
    private static final QName _UpdateEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeResponse");
    private static final QName _UpdateGroup_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroup");
    private static final QName _UpdateGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroupPreferredUtilisation");
    private static final QName _UpdateGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroupPreferredUtilisationResponse");
    private static final QName _UpdateGroupResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroupResponse");
    private static final QName _UpdateHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateHealthCondition");
    private static final QName _UpdateHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateHealthConditionResponse");
    private static final QName _UpdateOrganisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateOrganisation");
    private static final QName _UpdateOrganisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateOrganisationResponse");
    private static final QName _UpdatePerson_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updatePerson");
    private static final QName _UpdatePersonResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updatePersonResponse");
    /**
     * updatePersonV2 is a local name of its own, not an alias of updatePerson. Both pairs are
     * declared side by side and each is matched only on its exact name.
     */
    private static final QName _UpdatePersonV2_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updatePersonV2");
    private static final QName _UpdatePersonV2Response_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updatePersonV2Response");
    private static final QName _UpdateUserAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateUserAccount");
    private static final QName _UpdateUserAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateUserAccountResponse");
    private static final QName _ValidateBooking_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "validateBooking");
    private static final QName _ValidateBookingResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "validateBookingResponse");
    private static final QName _WaiveCcsEntitlementGapFee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "waiveCcsEntitlementGapFee");
    private static final QName _WaiveCcsEntitlementGapFeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "waiveCcsEntitlementGapFeeResponse");
    /**
     * waiveCcsEntitlementGapFee and waiveCcsEntitlementGapFees differ only by the final "s". They
     * are distinct elements with distinct reply names, so a typo here silently selects the other
     * one.
     */
    private static final QName _WaiveCcsEntitlementGapFees_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "waiveCcsEntitlementGapFees");
    private static final QName _WaiveCcsEntitlementGapFeesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "waiveCcsEntitlementGapFeesResponse");
    private static final QName _GetReportResponseReturn_QNAME = new QName("", "return");

    /**
     * The factory methods for the classes whose names end in Exception come first. They follow the
     * same no-argument, new-instance-per-call rule as the rest of this class.
     */
    public ApplicationException createApplicationException() { return new ApplicationException(); }

    public BusinessRuleException createBusinessRuleException() { return new BusinessRuleException(); }

    /**
     * CreateBookingsException is a separate class from CreateBookings and CreateBookingsResponse
     * further down. Each has its own create method, and changing one leaves the others untouched.
     */
    public CreateBookingsException createCreateBookingsException() { return new CreateBookingsException(); }

    public PostDebtorsLedgerOffsetsException createPostDebtorsLedgerOffsetsException() { return new PostDebtorsLedgerOffsetsException(); }

    public PostMiscChargesException createPostMiscChargesException() { return new PostMiscChargesException(); }

    public SetChildConsentsException createSetChildConsentsException() { return new SetChildConsentsException(); }

    public SetChildImmunisationsException createSetChildImmunisationsException() { return new SetChildImmunisationsException(); }

    /**
     * From here on, each request class is followed by its matching Response class. When an
     * operation is added, supply both factory methods so that both directions of the call can be
     * instantiated through this registry.
     */
    public AcquireEftTransactionsRequestLock createAcquireEftTransactionsRequestLock() { return new AcquireEftTransactionsRequestLock(); }

    public AcquireEftTransactionsRequestLockResponse createAcquireEftTransactionsRequestLockResponse() { return new AcquireEftTransactionsRequestLockResponse(); }

    public AutoOffsetAccount createAutoOffsetAccount() { return new AutoOffsetAccount(); }

    public AutoOffsetAccountResponse createAutoOffsetAccountResponse() { return new AutoOffsetAccountResponse(); }

    public AutoOffsetAccounts createAutoOffsetAccounts() { return new AutoOffsetAccounts(); }

    public AutoOffsetAccountsResponse createAutoOffsetAccountsResponse() { return new AutoOffsetAccountsResponse(); }

    public Backup createBackup() { return new Backup(); }

    public BackupResponse createBackupResponse() { return new BackupResponse(); }

    public CancelEftTransactions createCancelEftTransactions() { return new CancelEftTransactions(); }

    public CancelEftTransactionsResponse createCancelEftTransactionsResponse() { return new CancelEftTransactionsResponse(); }

    public ChildEnrolment createChildEnrolment() { return new ChildEnrolment(); }

    public ChildEnrolmentResponse createChildEnrolmentResponse() { return new ChildEnrolmentResponse(); }

    public CopyBookings createCopyBookings() { return new CopyBookings(); }

    public CopyBookingsResponse createCopyBookingsResponse() { return new CopyBookingsResponse(); }

    public CreateAccount createCreateAccount() { return new CreateAccount(); }

    /**
     * CreateAccount2 is a type of its own beside CreateAccount and CreateAccountPlus. The three
     * are built by separate methods, and none of them delegates to another.
     */
    public CreateAccount2 createCreateAccount2() { return new CreateAccount2(); }

    public CreateAccount2Response createCreateAccount2Response() { return new CreateAccount2Response(); }

    public CreateAccountBookingChargeConstraint createCreateAccountBookingChargeConstraint() { return new CreateAccountBookingChargeConstraint(); }

    public CreateAccountBookingChargeConstraintResponse createCreateAccountBookingChargeConstraintResponse() { return new CreateAccountBookingChargeConstraintResponse(); }

    public CreateAccountPlus createCreateAccountPlus() { return new CreateAccountPlus(); }

    public CreateAccountPlusResponse createCreateAccountPlusResponse() { return new CreateAccountPlusResponse(); }

    /**
     * The class is named CreateAccountRegistrationRequest, so its reply type carries a doubled
     * suffix: CreateAccountRegistrationRequestResponse. Keep that name exactly as it is, because
     * the reply follows the request-name-plus-Response pattern.
     */
    public CreateAccountRegistrationRequest createCreateAccountRegistrationRequest() { return new CreateAccountRegistrationRequest(); }

    public CreateAccountRegistrationRequestResponse createCreateAccountRegistrationRequestResponse() { return new CreateAccountRegistrationRequestResponse(); }

    /**
     * CreateAccountResponse appears after the CreateAccountPlus and
     * CreateAccountRegistrationRequest entries because the methods are sorted by type name. It
     * still belongs to CreateAccount above.
     */
    public CreateAccountResponse createCreateAccountResponse() { return new CreateAccountResponse(); }

    public CreateAdministrationUnit createCreateAdministrationUnit() { return new CreateAdministrationUnit(); }

    public CreateAdministrationUnitCcmsServiceAssociation createCreateAdministrationUnitCcmsServiceAssociation() { return new CreateAdministrationUnitCcmsServiceAssociation(); }

    public CreateAdministrationUnitCcmsServiceAssociationResponse createCreateAdministrationUnitCcmsServiceAssociationResponse() { return new CreateAdministrationUnitCcmsServiceAssociationResponse(); }

    public CreateAdministrationUnitResponse createCreateAdministrationUnitResponse() { return new CreateAdministrationUnitResponse(); }

    public CreateAttendance createCreateAttendance() { return new CreateAttendance(); }

    public CreateAttendanceResponse createCreateAttendanceResponse() { return new CreateAttendanceResponse(); }

    public CreateBasicAccountSubsidy createCreateBasicAccountSubsidy() { return new CreateBasicAccountSubsidy(); }

    public CreateBasicAccountSubsidyResponse createCreateBasicAccountSubsidyResponse() { return new CreateBasicAccountSubsidyResponse(); }

    /**
     * CreateBooking, CreateBookingLocal and CreateBookings are three distinct request types, each
     * with its own Response type. Choosing the wrong factory method produces a different message
     * type, not a variant of the same one.
     */
    public CreateBooking createCreateBooking() { return new CreateBooking(); }

    public CreateBookingLocal createCreateBookingLocal() { return new CreateBookingLocal(); }

    public CreateBookingLocalResponse createCreateBookingLocalResponse() { return new CreateBookingLocalResponse(); }

    /**
     * CreateBookingRequestPolicy follows the same pairing rule, with
     * CreateBookingRequestPolicyResponse as its reply type.
     */
    public CreateBookingRequestPolicy createCreateBookingRequestPolicy() { return new CreateBookingRequestPolicy(); }

    public CreateBookingRequestPolicyResponse createCreateBookingRequestPolicyResponse() { return new CreateBookingRequestPolicyResponse(); }

    public CreateBookingResponse createCreateBookingResponse() { return new CreateBookingResponse(); }

    public CreateBookings createCreateBookings() { return new CreateBookings(); }

    public CreateBookingsResponse createCreateBookingsResponse() { return new CreateBookingsResponse(); }

    public CreateCcbApprovalGroupAssociation createCreateCcbApprovalGroupAssociation() { return new CreateCcbApprovalGroupAssociation(); }

    public CreateCcbApprovalGroupAssociationResponse createCreateCcbApprovalGroupAssociationResponse() { return new CreateCcbApprovalGroupAssociationResponse(); }

    public CreateCcmsCcbApproval createCreateCcmsCcbApproval() { return new CreateCcmsCcbApproval(); }

    public CreateCcmsCcbApprovalResponse createCreateCcmsCcbApprovalResponse() { return new CreateCcmsCcbApprovalResponse(); }

    public CreateCcmsCcbChildrenInCare createCreateCcmsCcbChildrenInCare() { return new CreateCcmsCcbChildrenInCare(); }

    public CreateCcmsCcbChildrenInCareResponse createCreateCcmsCcbChildrenInCareResponse() { return new CreateCcmsCcbChildrenInCareResponse(); }

    public CreateCcmsCcbNominatedHours createCreateCcmsCcbNominatedHours() { return new CreateCcmsCcbNominatedHours(); }

    public CreateCcmsCcbNominatedHoursResponse createCreateCcmsCcbNominatedHoursResponse() { return new CreateCcmsCcbNominatedHoursResponse(); }

    public CreateCcmsCcbSpecialEntitlement createCreateCcmsCcbSpecialEntitlement() { return new CreateCcmsCcbSpecialEntitlement(); }

    public CreateCcmsCcbSpecialEntitlementResponse createCreateCcmsCcbSpecialEntitlementResponse() { return new CreateCcmsCcbSpecialEntitlementResponse(); }

    public CreateCcmsCcbSpecialIncreasedHoursEntitlement createCreateCcmsCcbSpecialIncreasedHoursEntitlement() { return new CreateCcmsCcbSpecialIncreasedHoursEntitlement(); }

    public CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse createCreateCcmsCcbSpecialIncreasedHoursEntitlementResponse() { return new CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse(); }

    public CreateCcmsCpofrEntitlementAdjustment createCreateCcmsCpofrEntitlementAdjustment() { return new CreateCcmsCpofrEntitlementAdjustment(); }

    public CreateCcmsCpofrEntitlementAdjustmentResponse createCreateCcmsCpofrEntitlementAdjustmentResponse() { return new CreateCcmsCpofrEntitlementAdjustmentResponse(); }

    public CreateCcmsFee createCreateCcmsFee() { return new CreateCcmsFee(); }

    public CreateCcmsFeeResponse createCreateCcmsFeeResponse() { return new CreateCcmsFeeResponse(); }

    public CreateCcmsFeeSet createCreateCcmsFeeSet() { return new CreateCcmsFeeSet(); }

    public CreateCcmsFeeSetResponse createCreateCcmsFeeSetResponse() { return new CreateCcmsFeeSetResponse(); }

    /**
     * CreateCcmsIsCase, CreateCcmsIsCaseChild and CreateCcmsIsCaseEmployee are separate types that
     * share a name prefix. Only the longer two have their reply factories listed in this block.
     */
    public CreateCcmsIsCase createCreateCcmsIsCase() { return new CreateCcmsIsCase(); }

    public CreateCcmsIsCaseChild createCreateCcmsIsCaseChild() { return new CreateCcmsIsCaseChild(); }

    public CreateCcmsIsCaseChildResponse createCreateCcmsIsCaseChildResponse() { return new CreateCcmsIsCaseChildResponse(); }

    public CreateCcmsIsCaseEmployee createCreateCcmsIsCaseEmployee() { return new CreateCcmsIsCaseEmployee(); }

    public CreateCcmsIsCaseEmployeeResponse createCreateCcmsIsCaseEmployeeResponse() { return new CreateCcmsIsCaseEmployeeResponse(); }

    /**
     * Create an instance of {@link CcmsOperationalProfilePlusTO }
     */
    public CcmsOperationalProfilePlusTO createCcmsOperationalProfilePlusTO() {
        // Each plain factory method returns a new instance with every field at its default, so
        // callers get a separate object on every call and must fill it in before use. Nothing is
        // cached or shared here, so changing one returned object never affects another.
        return new CcmsOperationalProfilePlusTO();
    }

    /**
     * Create an instance of {@link CopyBookingsTO }
     */
    public CopyBookingsTO createCopyBookingsTO() {
        return new CopyBookingsTO();
    }

    /**
     * Create an instance of {@link SimplePersonTO }
     */
    public SimplePersonTO createSimplePersonTO() {
        return new SimplePersonTO();
    }

    /**
     * Create an instance of {@link FinancialCostCentreTO }
     */
    public FinancialCostCentreTO createFinancialCostCentreTO() {
        return new FinancialCostCentreTO();
    }

    /**
     * Create an instance of {@link CcmsServiceProfileSetRequestTO }
     */
    public CcmsServiceProfileSetRequestTO createCcmsServiceProfileSetRequestTO() {
        return new CcmsServiceProfileSetRequestTO();
    }

    /**
     * Create an instance of {@link PostingAccountTypeTO }
     */
    public PostingAccountTypeTO createPostingAccountTypeTO() {
        return new PostingAccountTypeTO();
    }

    /**
     * Create an instance of {@link CcmsServiceTypeTO }
     */
    public CcmsServiceTypeTO createCcmsServiceTypeTO() {
        return new CcmsServiceTypeTO();
    }

    /**
     * Create an instance of {@link CcmsPersonnelHomeCarerStatusTO }
     */
    public CcmsPersonnelHomeCarerStatusTO createCcmsPersonnelHomeCarerStatusTO() {
        return new CcmsPersonnelHomeCarerStatusTO();
    }

    /**
     * Create an instance of {@link ReportRequestTO }
     */
    public ReportRequestTO createReportRequestTO() {
        return new ReportRequestTO();
    }

    /**
     * Create an instance of {@link SimpleCorrespondenceTO }
     */
    public SimpleCorrespondenceTO createSimpleCorrespondenceTO() {
        return new SimpleCorrespondenceTO();
    }

    /**
     * Create an instance of {@link CcmsFeeEducationalProgramTO }
     */
    public CcmsFeeEducationalProgramTO createCcmsFeeEducationalProgramTO() {
        return new CcmsFeeEducationalProgramTO();
    }

    /**
     * Create an instance of {@link BookingRequestPolicyPlusTO }
     */
    public BookingRequestPolicyPlusTO createBookingRequestPolicyPlusTO() {
        return new BookingRequestPolicyPlusTO();
    }

    /**
     * Create an instance of {@link ImmunisationTO }
     */
    public ImmunisationTO createImmunisationTO() {
        return new ImmunisationTO();
    }

    /**
     * Create an instance of {@link AccountRegistrationRequestCreateRequestTO }
     */
    public AccountRegistrationRequestCreateRequestTO createAccountRegistrationRequestCreateRequestTO() {
        return new AccountRegistrationRequestCreateRequestTO();
    }

    /**
     * Create an instance of {@link PersonCacheTO }
     */
    public PersonCacheTO createPersonCacheTO() {
        return new PersonCacheTO();
    }

    /**
     * Create an instance of {@link EftTransactionUpdateRequestTO }
     */
    public EftTransactionUpdateRequestTO createEftTransactionUpdateRequestTO() {
        return new EftTransactionUpdateRequestTO();
    }

    /**
     * Create an instance of {@link ReceiptTO }
     */
    public ReceiptTO createReceiptTO() {
        return new ReceiptTO();
    }

    /**
     * Create an instance of {@link ReceiptItemBPayTO }
     */
    public ReceiptItemBPayTO createReceiptItemBPayTO() {
        return new ReceiptItemBPayTO();
    }

    /**
     * Create an instance of {@link ReceiptItemTO }
     */
    public ReceiptItemTO createReceiptItemTO() {
        return new ReceiptItemTO();
        }

    /**
     * Create an instance of {@link ReceiptItemBankDepositTO }
     */
    public ReceiptItemBankDepositTO createReceiptItemBankDepositTO() {
        return new ReceiptItemBankDepositTO();
    }

    /**
     * Create an instance of {@link ReceiptItemBankTransferTO }
     */
    public ReceiptItemBankTransferTO createReceiptItemBankTransferTO() {
        return new ReceiptItemBankTransferTO();
    }

    /**
     * Create an instance of {@link ReceiptItemCashTO }
     */
    public ReceiptItemCashTO createReceiptItemCashTO() {
        return new ReceiptItemCashTO();
    }

    /**
     * Create an instance of {@link ReceiptItemChequeTO }
     */
    public ReceiptItemChequeTO createReceiptItemChequeTO() {
        return new ReceiptItemChequeTO();
    }

    /**
     * Create an instance of {@link ReceiptItemCreditCardTO }
     */
    public ReceiptItemCreditCardTO createReceiptItemCreditCardTO() {
        return new ReceiptItemCreditCardTO();
    }

    /**
     * Create an instance of {@link ReceiptItemEftTO }
     */
    public ReceiptItemEftTO createReceiptItemEftTO() {
        return new ReceiptItemEftTO();
    }

    /**
     * Create an instance of {@link ReceiptItemMoneyOrderTO }
     */
    public ReceiptItemMoneyOrderTO createReceiptItemMoneyOrderTO() {
        return new ReceiptItemMoneyOrderTO();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "ApplicationException")
    public JAXBElement<ApplicationException> createApplicationException(ApplicationException value) {
        // The null scope argument makes this a global element, which JAXBElement records as
        // GlobalScope. It can therefore appear at the top level of a document rather than only
        // inside one parent type. The class argument must be the same type as the generic
        // parameter, because JAXB uses it to bind the content. A null value is accepted by the
        // constructor, and the wrapper then reports itself as nil.
        return new JAXBElement<ApplicationException>(_ApplicationException_QNAME, ApplicationException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BusinessRuleException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "BusinessRuleException")
    public JAXBElement<BusinessRuleException> createBusinessRuleException(BusinessRuleException value) {
        // Same rule as above: the QName constant, the @XmlElementDecl name and the class argument
        // all have to name the same element. Copying this method for a new element without
        // changing all three leaves two factory methods declaring different types for one name.
        return new JAXBElement<BusinessRuleException>(_BusinessRuleException_QNAME, BusinessRuleException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateBookingsException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "CreateBookingsException")
    public JAXBElement<CreateBookingsException> createCreateBookingsException(CreateBookingsException value) {
        return new JAXBElement<CreateBookingsException>(_CreateBookingsException_QNAME, CreateBookingsException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostDebtorsLedgerOffsetsException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "PostDebtorsLedgerOffsetsException")
    public JAXBElement<PostDebtorsLedgerOffsetsException> createPostDebtorsLedgerOffsetsException(PostDebtorsLedgerOffsetsException value) {
        return new JAXBElement<PostDebtorsLedgerOffsetsException>(_PostDebtorsLedgerOffsetsException_QNAME, PostDebtorsLedgerOffsetsException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostMiscChargesException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "PostMiscChargesException")
    public JAXBElement<PostMiscChargesException> createPostMiscChargesException(PostMiscChargesException value) {
        return new JAXBElement<PostMiscChargesException>(_PostMiscChargesException_QNAME, PostMiscChargesException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsentsException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "SetChildConsentsException")
    public JAXBElement<SetChildConsentsException> createSetChildConsentsException(SetChildConsentsException value) {
        return new JAXBElement<SetChildConsentsException>(_SetChildConsentsException_QNAME, SetChildConsentsException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisationsException }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "SetChildImmunisationsException")
    public JAXBElement<SetChildImmunisationsException> createSetChildImmunisationsException(SetChildImmunisationsException value) {
        return new JAXBElement<SetChildImmunisationsException>(_SetChildImmunisationsException_QNAME, SetChildImmunisationsException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AcquireEftTransactionsRequestLock }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "acquireEftTransactionsRequestLock")
    public JAXBElement<AcquireEftTransactionsRequestLock> createAcquireEftTransactionsRequestLock(AcquireEftTransactionsRequestLock value) {
        // This wraps the request for one operation, and its element name matches the operation
        // name with a lower-case first letter. Sending an object under a different QName produces
        // an element with another name, even if the content is identical.
        return new JAXBElement<AcquireEftTransactionsRequestLock>(_AcquireEftTransactionsRequestLock_QNAME, AcquireEftTransactionsRequestLock.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AcquireEftTransactionsRequestLockResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "acquireEftTransactionsRequestLockResponse")
    public JAXBElement<AcquireEftTransactionsRequestLockResponse> createAcquireEftTransactionsRequestLockResponse(AcquireEftTransactionsRequestLockResponse value) {
        // Replies come back under the "Response" element of the same operation. When reading a
        // reply, match on this QName rather than on the request's, because the two differ only by
        // the suffix.
        return new JAXBElement<AcquireEftTransactionsRequestLockResponse>(_AcquireEftTransactionsRequestLockResponse_QNAME, AcquireEftTransactionsRequestLockResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AutoOffsetAccount }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "autoOffsetAccount")
    public JAXBElement<AutoOffsetAccount> createAutoOffsetAccount(AutoOffsetAccount value) {
        return new JAXBElement<AutoOffsetAccount>(_AutoOffsetAccount_QNAME, AutoOffsetAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AutoOffsetAccountResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "autoOffsetAccountResponse")
    public JAXBElement<AutoOffsetAccountResponse> createAutoOffsetAccountResponse(AutoOffsetAccountResponse value) {
        return new JAXBElement<AutoOffsetAccountResponse>(_AutoOffsetAccountResponse_QNAME, AutoOffsetAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AutoOffsetAccounts }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "autoOffsetAccounts")
    public JAXBElement<AutoOffsetAccounts> createAutoOffsetAccounts(AutoOffsetAccounts value) {
        return new JAXBElement<AutoOffsetAccounts>(_AutoOffsetAccounts_QNAME, AutoOffsetAccounts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AutoOffsetAccountsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "autoOffsetAccountsResponse")
    public JAXBElement<AutoOffsetAccountsResponse> createAutoOffsetAccountsResponse(AutoOffsetAccountsResponse value) {
        return new JAXBElement<AutoOffsetAccountsResponse>(_AutoOffsetAccountsResponse_QNAME, AutoOffsetAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Backup }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "backup")
    public JAXBElement<Backup> createBackup(Backup value) {
        // Even an operation that takes no visible arguments gets its own wrapper type and element.
        // The request and the reply are therefore always two separate elements.
        return new JAXBElement<Backup>(_Backup_QNAME, Backup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BackupResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "backupResponse")
    public JAXBElement<BackupResponse> createBackupResponse(BackupResponse value) {
        return new JAXBElement<BackupResponse>(_BackupResponse_QNAME, BackupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CancelEftTransactions }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "cancelEftTransactions")
    public JAXBElement<CancelEftTransactions> createCancelEftTransactions(CancelEftTransactions value) {
        return new JAXBElement<CancelEftTransactions>(_CancelEftTransactions_QNAME, CancelEftTransactions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CancelEftTransactionsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "cancelEftTransactionsResponse")
    public JAXBElement<CancelEftTransactionsResponse> createCancelEftTransactionsResponse(CancelEftTransactionsResponse value) {
        return new JAXBElement<CancelEftTransactionsResponse>(_CancelEftTransactionsResponse_QNAME, CancelEftTransactionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChildEnrolment }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "childEnrolment")
    public JAXBElement<ChildEnrolment> createChildEnrolment(ChildEnrolment value) {
        return new JAXBElement<ChildEnrolment>(_ChildEnrolment_QNAME, ChildEnrolment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChildEnrolmentResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "childEnrolmentResponse")
    public JAXBElement<ChildEnrolmentResponse> createChildEnrolmentResponse(ChildEnrolmentResponse value) {
        return new JAXBElement<ChildEnrolmentResponse>(_ChildEnrolmentResponse_QNAME, ChildEnrolmentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CopyBookings }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "copyBookings")
    public JAXBElement<CopyBookings> createCopyBookings(CopyBookings value) {
        return new JAXBElement<CopyBookings>(_CopyBookings_QNAME, CopyBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CopyBookingsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "copyBookingsResponse")
    public JAXBElement<CopyBookingsResponse> createCopyBookingsResponse(CopyBookingsResponse value) {
        return new JAXBElement<CopyBookingsResponse>(_CopyBookingsResponse_QNAME, CopyBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccount }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccount")
    public JAXBElement<CreateAccount> createCreateAccount(CreateAccount value) {
        // CreateAccount, CreateAccount2 and CreateAccountPlus are three distinct elements, each
        // bound to its own class. The factory method chosen here decides which element name is
        // written, so swapping one for another changes the message, not just the Java type.
        return new JAXBElement<CreateAccount>(_CreateAccount_QNAME, CreateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccount2 }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccount2")
    public JAXBElement<CreateAccount2> createCreateAccount2(CreateAccount2 value) {
        // The class literal has a space before ".class". That is still valid Java and refers to
        // the same class as CreateAccount2.class.
        return new JAXBElement<CreateAccount2>(_CreateAccount2_QNAME, CreateAccount2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccount2Response }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccount2Response")
    public JAXBElement<CreateAccount2Response> createCreateAccount2Response(CreateAccount2Response value) {
        // This reply element belongs to createAccount2 only. A reply to createAccount or
        // createAccountPlus arrives under its own Response name.
        return new JAXBElement<CreateAccount2Response>(_CreateAccount2Response_QNAME, CreateAccount2Response .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountBookingChargeConstraint }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountBookingChargeConstraint")
    public JAXBElement<CreateAccountBookingChargeConstraint> createCreateAccountBookingChargeConstraint(CreateAccountBookingChargeConstraint value) {
        // The element name is the operation name as written, with no shortening. A QName built
        // elsewhere for this operation must use the full local name shown in the declaration.
        return new JAXBElement<CreateAccountBookingChargeConstraint>(_CreateAccountBookingChargeConstraint_QNAME, CreateAccountBookingChargeConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountBookingChargeConstraintResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountBookingChargeConstraintResponse")
    public JAXBElement<CreateAccountBookingChargeConstraintResponse> createCreateAccountBookingChargeConstraintResponse(CreateAccountBookingChargeConstraintResponse value) {
        return new JAXBElement<CreateAccountBookingChargeConstraintResponse>(_CreateAccountBookingChargeConstraintResponse_QNAME, CreateAccountBookingChargeConstraintResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountPlus }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountPlus")
    public JAXBElement<CreateAccountPlus> createCreateAccountPlus(CreateAccountPlus value) {
        return new JAXBElement<CreateAccountPlus>(_CreateAccountPlus_QNAME, CreateAccountPlus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountPlusResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountPlusResponse")
    public JAXBElement<CreateAccountPlusResponse> createCreateAccountPlusResponse(CreateAccountPlusResponse value) {
        return new JAXBElement<CreateAccountPlusResponse>(_CreateAccountPlusResponse_QNAME, CreateAccountPlusResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountRegistrationRequest }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountRegistrationRequest")
    public JAXBElement<CreateAccountRegistrationRequest> createCreateAccountRegistrationRequest(CreateAccountRegistrationRequest value) {
        // The request wrapper and the transfer object are separate types.
        // CreateAccountRegistrationRequest is the operation element, while
        // AccountRegistrationRequestCreateRequestTO, made by the plain factory method above, is a
        // separate transfer object with its own factory.
        return new JAXBElement<CreateAccountRegistrationRequest>(_CreateAccountRegistrationRequest_QNAME, CreateAccountRegistrationRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountRegistrationRequestResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountRegistrationRequestResponse")
    public JAXBElement<CreateAccountRegistrationRequestResponse> createCreateAccountRegistrationRequestResponse(CreateAccountRegistrationRequestResponse value) {
        return new JAXBElement<CreateAccountRegistrationRequestResponse>(_CreateAccountRegistrationRequestResponse_QNAME, CreateAccountRegistrationRequestResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAccountResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAccountResponse")
    public JAXBElement<CreateAccountResponse> createCreateAccountResponse(CreateAccountResponse value) {
        return new JAXBElement<CreateAccountResponse>(_CreateAccountResponse_QNAME, CreateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAdministrationUnit }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAdministrationUnit")
    public JAXBElement<CreateAdministrationUnit> createCreateAdministrationUnit(CreateAdministrationUnit value) {
        return new JAXBElement<CreateAdministrationUnit>(_CreateAdministrationUnit_QNAME, CreateAdministrationUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAdministrationUnitCcmsServiceAssociation }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAdministrationUnitCcmsServiceAssociation")
    public JAXBElement<CreateAdministrationUnitCcmsServiceAssociation> createCreateAdministrationUnitCcmsServiceAssociation(CreateAdministrationUnitCcmsServiceAssociation value) {
        // As with every method here, this only wraps the given value. Nothing checks that the
        // value's fields are filled in, and a null value still produces an element under this
        // name.
        return new JAXBElement<CreateAdministrationUnitCcmsServiceAssociation>(_CreateAdministrationUnitCcmsServiceAssociation_QNAME, CreateAdministrationUnitCcmsServiceAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAdministrationUnitCcmsServiceAssociationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAdministrationUnitCcmsServiceAssociationResponse")
    public JAXBElement<CreateAdministrationUnitCcmsServiceAssociationResponse> createCreateAdministrationUnitCcmsServiceAssociationResponse(CreateAdministrationUnitCcmsServiceAssociationResponse value) {
        return new JAXBElement<CreateAdministrationUnitCcmsServiceAssociationResponse>(_CreateAdministrationUnitCcmsServiceAssociationResponse_QNAME, CreateAdministrationUnitCcmsServiceAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAdministrationUnitResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAdministrationUnitResponse")
    public JAXBElement<CreateAdministrationUnitResponse> createCreateAdministrationUnitResponse(CreateAdministrationUnitResponse value) {
        return new JAXBElement<CreateAdministrationUnitResponse>(_CreateAdministrationUnitResponse_QNAME, CreateAdministrationUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAttendance }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAttendance")
    public JAXBElement<CreateAttendance> createCreateAttendance(CreateAttendance value) {
        return new JAXBElement<CreateAttendance>(_CreateAttendance_QNAME, CreateAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAttendanceResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createAttendanceResponse")
    public JAXBElement<CreateAttendanceResponse> createCreateAttendanceResponse(CreateAttendanceResponse value) {
        return new JAXBElement<CreateAttendanceResponse>(_CreateAttendanceResponse_QNAME, CreateAttendanceResponse.class, null, value);
    }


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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsOperationalProfileResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsOperationalProfileResponse")
    public JAXBElement<CreateCcmsOperationalProfileResponse> createCreateCcmsOperationalProfileResponse(CreateCcmsOperationalProfileResponse value) {
        // The null scope argument makes this a global element. JAXBElement replaces a null scope
        // with GlobalScope, which matches the top-level @XmlElementDecl above, since that
        // annotation has no scope attribute. A null value is also accepted here. In that case
        // isNil() reports true, so the wrapper can still be built and is written as a nil element
        // rather than being dropped.
        return new JAXBElement<CreateCcmsOperationalProfileResponse>(_CreateCcmsOperationalProfileResponse_QNAME, CreateCcmsOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsService }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsService")
    public JAXBElement<CreateCcmsService> createCreateCcmsService(CreateCcmsService value) {
        // The Class argument is the declared type of the element. If a subclass instance is
        // wrapped, the marshaller adds xsi:type so the actual class survives the round trip.
        // Passing a different class than the generic parameter would change the declared type the
        // schema side expects.
        return new JAXBElement<CreateCcmsService>(_CreateCcmsService_QNAME, CreateCcmsService.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsServiceProfile }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsServiceProfile")
    public JAXBElement<CreateCcmsServiceProfile> createCreateCcmsServiceProfile(CreateCcmsServiceProfile value) {
        return new JAXBElement<CreateCcmsServiceProfile>(_CreateCcmsServiceProfile_QNAME, CreateCcmsServiceProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsServiceProfileResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsServiceProfileResponse")
    public JAXBElement<CreateCcmsServiceProfileResponse> createCreateCcmsServiceProfileResponse(CreateCcmsServiceProfileResponse value) {
        return new JAXBElement<CreateCcmsServiceProfileResponse>(_CreateCcmsServiceProfileResponse_QNAME, CreateCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsServiceResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsServiceResponse")
    public JAXBElement<CreateCcmsServiceResponse> createCreateCcmsServiceResponse(CreateCcmsServiceResponse value) {
        return new JAXBElement<CreateCcmsServiceResponse>(_CreateCcmsServiceResponse_QNAME, CreateCcmsServiceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCharge }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCharge")
    public JAXBElement<CreateCharge> createCreateCharge(CreateCharge value) {
        // An @XmlElementDecl factory method must take exactly one parameter and return JAXBElement
        // of that parameter's type. The parameter type tells JAXB which class holds the element's
        // content. Adding a second parameter or changing the return type makes the declaration
        // invalid when the context is built.
        return new JAXBElement<CreateCharge>(_CreateCharge_QNAME, CreateCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategory }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategory")
    public JAXBElement<CreateChargeCategory> createCreateChargeCategory(CreateChargeCategory value) {
        return new JAXBElement<CreateChargeCategory>(_CreateChargeCategory_QNAME, CreateChargeCategory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategoryAssociation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategoryAssociation")
    public JAXBElement<CreateChargeCategoryAssociation> createCreateChargeCategoryAssociation(CreateChargeCategoryAssociation value) {
        return new JAXBElement<CreateChargeCategoryAssociation>(_CreateChargeCategoryAssociation_QNAME, CreateChargeCategoryAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategoryAssociationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategoryAssociationResponse")
    public JAXBElement<CreateChargeCategoryAssociationResponse> createCreateChargeCategoryAssociationResponse(CreateChargeCategoryAssociationResponse value) {
        return new JAXBElement<CreateChargeCategoryAssociationResponse>(_CreateChargeCategoryAssociationResponse_QNAME, CreateChargeCategoryAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategoryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategoryResponse")
    public JAXBElement<CreateChargeCategoryResponse> createCreateChargeCategoryResponse(CreateChargeCategoryResponse value) {
        return new JAXBElement<CreateChargeCategoryResponse>(_CreateChargeCategoryResponse_QNAME, CreateChargeCategoryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeParameter")
    public JAXBElement<CreateChargeParameter> createCreateChargeParameter(CreateChargeParameter value) {
        return new JAXBElement<CreateChargeParameter>(_CreateChargeParameter_QNAME, CreateChargeParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeParameterResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeParameterResponse")
    public JAXBElement<CreateChargeParameterResponse> createCreateChargeParameterResponse(CreateChargeParameterResponse value) {
        return new JAXBElement<CreateChargeParameterResponse>(_CreateChargeParameterResponse_QNAME, CreateChargeParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeResponse")
    public JAXBElement<CreateChargeResponse> createCreateChargeResponse(CreateChargeResponse value) {
        return new JAXBElement<CreateChargeResponse>(_CreateChargeResponse_QNAME, CreateChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChild }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChild")
    public JAXBElement<CreateChild> createCreateChild(CreateChild value) {
        // Method names are "create" plus the class name, which is why these appear doubled as
        // createCreate. JAXB reads only the annotation and the signature, not the method name, so
        // renaming the method never changes the mapping. Renaming the annotation's name does
        // change it.
        return new JAXBElement<CreateChild>(_CreateChild_QNAME, CreateChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildArea }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildArea")
    public JAXBElement<CreateChildArea> createCreateChildArea(CreateChildArea value) {
        return new JAXBElement<CreateChildArea>(_CreateChildArea_QNAME, CreateChildArea.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildAreaResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildAreaResponse")
    public JAXBElement<CreateChildAreaResponse> createCreateChildAreaResponse(CreateChildAreaResponse value) {
        return new JAXBElement<CreateChildAreaResponse>(_CreateChildAreaResponse_QNAME, CreateChildAreaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthCondition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthCondition")
    public JAXBElement<CreateChildHealthCondition> createCreateChildHealthCondition(CreateChildHealthCondition value) {
        // Each call builds a new wrapper, so callers may change or discard the returned element
        // without touching any other. The wrapper itself holds no state beyond the name, declared
        // type, scope and value given here.
        return new JAXBElement<CreateChildHealthCondition>(_CreateChildHealthCondition_QNAME, CreateChildHealthCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthConditionMedication }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthConditionMedication")
    public JAXBElement<CreateChildHealthConditionMedication> createCreateChildHealthConditionMedication(CreateChildHealthConditionMedication value) {
        return new JAXBElement<CreateChildHealthConditionMedication>(_CreateChildHealthConditionMedication_QNAME, CreateChildHealthConditionMedication.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthConditionMedicationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthConditionMedicationResponse")
    public JAXBElement<CreateChildHealthConditionMedicationResponse> createCreateChildHealthConditionMedicationResponse(CreateChildHealthConditionMedicationResponse value) {
        return new JAXBElement<CreateChildHealthConditionMedicationResponse>(_CreateChildHealthConditionMedicationResponse_QNAME, CreateChildHealthConditionMedicationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthConditionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthConditionResponse")
    public JAXBElement<CreateChildHealthConditionResponse> createCreateChildHealthConditionResponse(CreateChildHealthConditionResponse value) {
        return new JAXBElement<CreateChildHealthConditionResponse>(_CreateChildHealthConditionResponse_QNAME, CreateChildHealthConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRegistration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRegistration")
    public JAXBElement<CreateChildRegistration> createCreateChildRegistration(CreateChildRegistration value) {
        return new JAXBElement<CreateChildRegistration>(_CreateChildRegistration_QNAME, CreateChildRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRegistrationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRegistrationResponse")
    public JAXBElement<CreateChildRegistrationResponse> createCreateChildRegistrationResponse(CreateChildRegistrationResponse value) {
        return new JAXBElement<CreateChildRegistrationResponse>(_CreateChildRegistrationResponse_QNAME, CreateChildRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRelationship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRelationship")
    public JAXBElement<CreateChildRelationship> createCreateChildRelationship(CreateChildRelationship value) {
        return new JAXBElement<CreateChildRelationship>(_CreateChildRelationship_QNAME, CreateChildRelationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRelationshipResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRelationshipResponse")
    public JAXBElement<CreateChildRelationshipResponse> createCreateChildRelationshipResponse(CreateChildRelationshipResponse value) {
        return new JAXBElement<CreateChildRelationshipResponse>(_CreateChildRelationshipResponse_QNAME, CreateChildRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildResponse")
    public JAXBElement<CreateChildResponse> createCreateChildResponse(CreateChildResponse value) {
        return new JAXBElement<CreateChildResponse>(_CreateChildResponse_QNAME, CreateChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createConsent")
    public JAXBElement<CreateConsent> createCreateConsent(CreateConsent value) {
        // Passing this wrapper to a Marshaller supplies the element name from the QName. The value
        // class therefore needs no root element annotation of its own to be written as a document
        // or message body.
        return new JAXBElement<CreateConsent>(_CreateConsent_QNAME, CreateConsent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsentResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createConsentResponse")
    public JAXBElement<CreateConsentResponse> createCreateConsentResponse(CreateConsentResponse value) {
        return new JAXBElement<CreateConsentResponse>(_CreateConsentResponse_QNAME, CreateConsentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCorrespondence }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCorrespondence")
    public JAXBElement<CreateCorrespondence> createCreateCorrespondence(CreateCorrespondence value) {
        return new JAXBElement<CreateCorrespondence>(_CreateCorrespondence_QNAME, CreateCorrespondence.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCorrespondenceResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCorrespondenceResponse")
    public JAXBElement<CreateCorrespondenceResponse> createCreateCorrespondenceResponse(CreateCorrespondenceResponse value) {
        return new JAXBElement<CreateCorrespondenceResponse>(_CreateCorrespondenceResponse_QNAME, CreateCorrespondenceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCostCentre }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCostCentre")
    public JAXBElement<CreateCostCentre> createCreateCostCentre(CreateCostCentre value) {
        // The namespace in the annotation and in the QName must move together. If only one is
        // edited, the registry declares one name while the wrapper carries another. Marshalled
        // output then uses the wrapper's name, and unmarshalling looks up the annotation's name.
        return new JAXBElement<CreateCostCentre>(_CreateCostCentre_QNAME, CreateCostCentre.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCostCentreResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCostCentreResponse")
    public JAXBElement<CreateCostCentreResponse> createCreateCostCentreResponse(CreateCostCentreResponse value) {
        return new JAXBElement<CreateCostCentreResponse>(_CreateCostCentreResponse_QNAME, CreateCostCentreResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftBankAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftBankAccount")
    public JAXBElement<CreateEftBankAccount> createCreateEftBankAccount(CreateEftBankAccount value) {
        return new JAXBElement<CreateEftBankAccount>(_CreateEftBankAccount_QNAME, CreateEftBankAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftBankAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftBankAccountResponse")
    public JAXBElement<CreateEftBankAccountResponse> createCreateEftBankAccountResponse(CreateEftBankAccountResponse value) {
        return new JAXBElement<CreateEftBankAccountResponse>(_CreateEftBankAccountResponse_QNAME, CreateEftBankAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftCreditCard }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftCreditCard")
    public JAXBElement<CreateEftCreditCard> createCreateEftCreditCard(CreateEftCreditCard value) {
        return new JAXBElement<CreateEftCreditCard>(_CreateEftCreditCard_QNAME, CreateEftCreditCard.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftCreditCardResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftCreditCardResponse")
    public JAXBElement<CreateEftCreditCardResponse> createCreateEftCreditCardResponse(CreateEftCreditCardResponse value) {
        return new JAXBElement<CreateEftCreditCardResponse>(_CreateEftCreditCardResponse_QNAME, CreateEftCreditCardResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransaction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransaction")
    public JAXBElement<CreateEftTransaction> createCreateEftTransaction(CreateEftTransaction value) {
        return new JAXBElement<CreateEftTransaction>(_CreateEftTransaction_QNAME, CreateEftTransaction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessor }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessor")
    public JAXBElement<CreateEftTransactionProcessor> createCreateEftTransactionProcessor(CreateEftTransactionProcessor value) {
        return new JAXBElement<CreateEftTransactionProcessor>(_CreateEftTransactionProcessor_QNAME, CreateEftTransactionProcessor.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessorAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessorAccount")
    public JAXBElement<CreateEftTransactionProcessorAccount> createCreateEftTransactionProcessorAccount(CreateEftTransactionProcessorAccount value) {
        return new JAXBElement<CreateEftTransactionProcessorAccount>(_CreateEftTransactionProcessorAccount_QNAME, CreateEftTransactionProcessorAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessorAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessorAccountResponse")
    public JAXBElement<CreateEftTransactionProcessorAccountResponse> createCreateEftTransactionProcessorAccountResponse(CreateEftTransactionProcessorAccountResponse value) {
        return new JAXBElement<CreateEftTransactionProcessorAccountResponse>(_CreateEftTransactionProcessorAccountResponse_QNAME, CreateEftTransactionProcessorAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessorResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessorResponse")
    public JAXBElement<CreateEftTransactionProcessorResponse> createCreateEftTransactionProcessorResponse(CreateEftTransactionProcessorResponse value) {
        return new JAXBElement<CreateEftTransactionProcessorResponse>(_CreateEftTransactionProcessorResponse_QNAME, CreateEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionResponse")
    public JAXBElement<CreateEftTransactionResponse> createCreateEftTransactionResponse(CreateEftTransactionResponse value) {
        return new JAXBElement<CreateEftTransactionResponse>(_CreateEftTransactionResponse_QNAME, CreateEftTransactionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionSchedule }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionSchedule")
    public JAXBElement<CreateEftTransactionSchedule> createCreateEftTransactionSchedule(CreateEftTransactionSchedule value) {
        return new JAXBElement<CreateEftTransactionSchedule>(_CreateEftTransactionSchedule_QNAME, CreateEftTransactionSchedule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionScheduleResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionScheduleResponse")
    public JAXBElement<CreateEftTransactionScheduleResponse> createCreateEftTransactionScheduleResponse(CreateEftTransactionScheduleResponse value) {
        return new JAXBElement<CreateEftTransactionScheduleResponse>(_CreateEftTransactionScheduleResponse_QNAME, CreateEftTransactionScheduleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployee }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployee")
    public JAXBElement<CreateEmployee> createCreateEmployee(CreateEmployee value) {
        return new JAXBElement<CreateEmployee>(_CreateEmployee_QNAME, CreateEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeAttendance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeAttendance")
    public JAXBElement<CreateEmployeeAttendance> createCreateEmployeeAttendance(CreateEmployeeAttendance value) {
        // Declarations are independent of their order in this class, so new pairs can be added
        // anywhere. Each new pair needs its constant, its annotation and a value class with a
        // matching generic type, all naming the same element.
        return new JAXBElement<CreateEmployeeAttendance>(_CreateEmployeeAttendance_QNAME, CreateEmployeeAttendance.class, null, value);
    }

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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbNominatedHoursResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbNominatedHoursResponse")
    public JAXBElement<DeleteCcmsCcbNominatedHoursResponse> createDeleteCcmsCcbNominatedHoursResponse(DeleteCcmsCcbNominatedHoursResponse value) {
        // The null third argument is the scope, and a null scope marks a global element
        // declaration. The returned wrapper therefore marshals as a top-level element in the
        // facade namespace, not as a local element of some enclosing type.
        return new JAXBElement<DeleteCcmsCcbNominatedHoursResponse>(_DeleteCcmsCcbNominatedHoursResponse_QNAME, DeleteCcmsCcbNominatedHoursResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialEntitlement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialEntitlement")
    public JAXBElement<DeleteCcmsCcbSpecialEntitlement> createDeleteCcmsCcbSpecialEntitlement(DeleteCcmsCcbSpecialEntitlement value) {
        // The declared type passed here is the class JAXB compares with the runtime class of the
        // value. If the value is a subclass, JAXB adds an xsi:type attribute so the receiver can
        // tell them apart. The passed class must stay the same as the generic type argument.
        return new JAXBElement<DeleteCcmsCcbSpecialEntitlement>(_DeleteCcmsCcbSpecialEntitlement_QNAME, DeleteCcmsCcbSpecialEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialEntitlementResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialEntitlementResponse")
    public JAXBElement<DeleteCcmsCcbSpecialEntitlementResponse> createDeleteCcmsCcbSpecialEntitlementResponse(DeleteCcmsCcbSpecialEntitlementResponse value) {
        // Each call builds a new JAXBElement around the given value; nothing is cached or shared
        // between calls. The wrapper holds the value object itself, so changes to the value before
        // marshalling show up in the output.
        return new JAXBElement<DeleteCcmsCcbSpecialEntitlementResponse>(_DeleteCcmsCcbSpecialEntitlementResponse_QNAME, DeleteCcmsCcbSpecialEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialIncreasedHoursEntitlement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialIncreasedHoursEntitlement")
    public JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlement> createDeleteCcmsCcbSpecialIncreasedHoursEntitlement(DeleteCcmsCcbSpecialIncreasedHoursEntitlement value) {
        // The name and declared type are required by the JAXBElement constructor. They come from a
        // static constant and a class literal, so only the value argument varies from call to
        // call.
        return new JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlement>(_DeleteCcmsCcbSpecialIncreasedHoursEntitlement_QNAME, DeleteCcmsCcbSpecialIncreasedHoursEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    public JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse> createDeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse(DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse value) {
        // This response wrapper uses the same namespace as its request. Client and server both
        // resolve the pair under that single namespace.
        return new JAXBElement<DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse>(_DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME, DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFee }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFee")
    public JAXBElement<DeleteCcmsFee> createDeleteCcmsFee(DeleteCcmsFee value) {
        // This method has the same shape as all the others: constant QName, matching class
        // literal, null scope, caller's value. A new element declaration should copy this pattern
        // along with a new QName constant whose strings match its annotation.
        return new JAXBElement<DeleteCcmsFee>(_DeleteCcmsFee_QNAME, DeleteCcmsFee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFeeResponse")
    public JAXBElement<DeleteCcmsFeeResponse> createDeleteCcmsFeeResponse(DeleteCcmsFeeResponse value) {
        // The @XmlElementDecl on this method is what lets an unmarshaller turn a
        // deleteCcmsFeeResponse element back into a DeleteCcmsFeeResponse. Removing the method
        // removes that mapping, even if nothing calls it directly.
        return new JAXBElement<DeleteCcmsFeeResponse>(_DeleteCcmsFeeResponse_QNAME, DeleteCcmsFeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFeeSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFeeSet")
    public JAXBElement<DeleteCcmsFeeSet> createDeleteCcmsFeeSet(DeleteCcmsFeeSet value) {
        // The fee-set element is separate from the single-fee element above. The two local names
        // differ only by the "Set" suffix, so take care not to swap the constants.
        return new JAXBElement<DeleteCcmsFeeSet>(_DeleteCcmsFeeSet_QNAME, DeleteCcmsFeeSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsFeeSetResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsFeeSetResponse")
    public JAXBElement<DeleteCcmsFeeSetResponse> createDeleteCcmsFeeSetResponse(DeleteCcmsFeeSetResponse value) {
        return new JAXBElement<DeleteCcmsFeeSetResponse>(_DeleteCcmsFeeSetResponse_QNAME, DeleteCcmsFeeSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCase }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCase")
    public JAXBElement<DeleteCcmsIsCase> createDeleteCcmsIsCase(DeleteCcmsIsCase value) {
        // The wrapper's declared type and name are fixed at construction. To send the same value
        // under a different element name, build a new JAXBElement with another QName; this one
        // cannot be changed.
        return new JAXBElement<DeleteCcmsIsCase>(_DeleteCcmsIsCase_QNAME, DeleteCcmsIsCase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseChild }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseChild")
    public JAXBElement<DeleteCcmsIsCaseChild> createDeleteCcmsIsCaseChild(DeleteCcmsIsCaseChild value) {
        // The "IsCaseChild" request uses its own constant and class. It must not be confused with
        // the plain "IsCase" request, even though both local names start with "deleteCcmsIsCase".
        return new JAXBElement<DeleteCcmsIsCaseChild>(_DeleteCcmsIsCaseChild_QNAME, DeleteCcmsIsCaseChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseChildResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseChildResponse")
    public JAXBElement<DeleteCcmsIsCaseChildResponse> createDeleteCcmsIsCaseChildResponse(DeleteCcmsIsCaseChildResponse value) {
        return new JAXBElement<DeleteCcmsIsCaseChildResponse>(_DeleteCcmsIsCaseChildResponse_QNAME, DeleteCcmsIsCaseChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseEmployee }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseEmployee")
    public JAXBElement<DeleteCcmsIsCaseEmployee> createDeleteCcmsIsCaseEmployee(DeleteCcmsIsCaseEmployee value) {
        return new JAXBElement<DeleteCcmsIsCaseEmployee>(_DeleteCcmsIsCaseEmployee_QNAME, DeleteCcmsIsCaseEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseEmployeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseEmployeeResponse")
    public JAXBElement<DeleteCcmsIsCaseEmployeeResponse> createDeleteCcmsIsCaseEmployeeResponse(DeleteCcmsIsCaseEmployeeResponse value) {
        return new JAXBElement<DeleteCcmsIsCaseEmployeeResponse>(_DeleteCcmsIsCaseEmployeeResponse_QNAME, DeleteCcmsIsCaseEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsIsCaseResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsIsCaseResponse")
    public JAXBElement<DeleteCcmsIsCaseResponse> createDeleteCcmsIsCaseResponse(DeleteCcmsIsCaseResponse value) {
        // The response for the plain "IsCase" request sits after the child and employee pairs in
        // sort order. It is still matched to its request only through the shared name stem.
        return new JAXBElement<DeleteCcmsIsCaseResponse>(_DeleteCcmsIsCaseResponse_QNAME, DeleteCcmsIsCaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsJfaEntitlement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsJfaEntitlement")
    public JAXBElement<DeleteCcmsJfaEntitlement> createDeleteCcmsJfaEntitlement(DeleteCcmsJfaEntitlement value) {
        return new JAXBElement<DeleteCcmsJfaEntitlement>(_DeleteCcmsJfaEntitlement_QNAME, DeleteCcmsJfaEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsJfaEntitlementResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsJfaEntitlementResponse")
    public JAXBElement<DeleteCcmsJfaEntitlementResponse> createDeleteCcmsJfaEntitlementResponse(DeleteCcmsJfaEntitlementResponse value) {
        return new JAXBElement<DeleteCcmsJfaEntitlementResponse>(_DeleteCcmsJfaEntitlementResponse_QNAME, DeleteCcmsJfaEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalHour }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalHour")
    public JAXBElement<DeleteCcmsOperationalHour> createDeleteCcmsOperationalHour(DeleteCcmsOperationalHour value) {
        return new JAXBElement<DeleteCcmsOperationalHour>(_DeleteCcmsOperationalHour_QNAME, DeleteCcmsOperationalHour.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalHourResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalHourResponse")
    public JAXBElement<DeleteCcmsOperationalHourResponse> createDeleteCcmsOperationalHourResponse(DeleteCcmsOperationalHourResponse value) {
        return new JAXBElement<DeleteCcmsOperationalHourResponse>(_DeleteCcmsOperationalHourResponse_QNAME, DeleteCcmsOperationalHourResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalProfile }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalProfile")
    public JAXBElement<DeleteCcmsOperationalProfile> createDeleteCcmsOperationalProfile(DeleteCcmsOperationalProfile value) {
        return new JAXBElement<DeleteCcmsOperationalProfile>(_DeleteCcmsOperationalProfile_QNAME, DeleteCcmsOperationalProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsOperationalProfileResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsOperationalProfileResponse")
    public JAXBElement<DeleteCcmsOperationalProfileResponse> createDeleteCcmsOperationalProfileResponse(DeleteCcmsOperationalProfileResponse value) {
        return new JAXBElement<DeleteCcmsOperationalProfileResponse>(_DeleteCcmsOperationalProfileResponse_QNAME, DeleteCcmsOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsServiceProfile }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsServiceProfile")
    public JAXBElement<DeleteCcmsServiceProfile> createDeleteCcmsServiceProfile(DeleteCcmsServiceProfile value) {
        return new JAXBElement<DeleteCcmsServiceProfile>(_DeleteCcmsServiceProfile_QNAME, DeleteCcmsServiceProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCcmsServiceProfileResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCcmsServiceProfileResponse")
    public JAXBElement<DeleteCcmsServiceProfileResponse> createDeleteCcmsServiceProfileResponse(DeleteCcmsServiceProfileResponse value) {
        return new JAXBElement<DeleteCcmsServiceProfileResponse>(_DeleteCcmsServiceProfileResponse_QNAME, DeleteCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCharge }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCharge")
    public JAXBElement<DeleteCharge> createDeleteCharge(DeleteCharge value) {
        // The local name "deleteCharge" is a prefix of several other element names in the Charge
        // family. Lookups compare the whole QName, so the prefix causes no clash.
        return new JAXBElement<DeleteCharge>(_DeleteCharge_QNAME, DeleteCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategory }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategory")
    public JAXBElement<DeleteChargeCategory> createDeleteChargeCategory(DeleteChargeCategory value) {
        // The category element is a separate request from the plain charge element and needs its
        // own QName constant. It also needs the matching "Response" element so that both
        // directions of the operation are mapped.
        return new JAXBElement<DeleteChargeCategory>(_DeleteChargeCategory_QNAME, DeleteChargeCategory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategoryAssociation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategoryAssociation")
    public JAXBElement<DeleteChargeCategoryAssociation> createDeleteChargeCategoryAssociation(DeleteChargeCategoryAssociation value) {
        return new JAXBElement<DeleteChargeCategoryAssociation>(_DeleteChargeCategoryAssociation_QNAME, DeleteChargeCategoryAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategoryAssociationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategoryAssociationResponse")
    public JAXBElement<DeleteChargeCategoryAssociationResponse> createDeleteChargeCategoryAssociationResponse(DeleteChargeCategoryAssociationResponse value) {
        return new JAXBElement<DeleteChargeCategoryAssociationResponse>(_DeleteChargeCategoryAssociationResponse_QNAME, DeleteChargeCategoryAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeCategoryResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeCategoryResponse")
    public JAXBElement<DeleteChargeCategoryResponse> createDeleteChargeCategoryResponse(DeleteChargeCategoryResponse value) {
        return new JAXBElement<DeleteChargeCategoryResponse>(_DeleteChargeCategoryResponse_QNAME, DeleteChargeCategoryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeParameter")
    public JAXBElement<DeleteChargeParameter> createDeleteChargeParameter(DeleteChargeParameter value) {
        return new JAXBElement<DeleteChargeParameter>(_DeleteChargeParameter_QNAME, DeleteChargeParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeParameterResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeParameterResponse")
    public JAXBElement<DeleteChargeParameterResponse> createDeleteChargeParameterResponse(DeleteChargeParameterResponse value) {
        return new JAXBElement<DeleteChargeParameterResponse>(_DeleteChargeParameterResponse_QNAME, DeleteChargeParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChargeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChargeResponse")
    public JAXBElement<DeleteChargeResponse> createDeleteChargeResponse(DeleteChargeResponse value) {
        return new JAXBElement<DeleteChargeResponse>(_DeleteChargeResponse_QNAME, DeleteChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChild }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChild")
    public JAXBElement<DeleteChild> createDeleteChild(DeleteChild value) {
        // Elements in the "Child" family follow the same rule: a global element whose local name
        // is the method name without "create", with a lowercase first letter.
        return new JAXBElement<DeleteChild>(_DeleteChild_QNAME, DeleteChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildArea }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildArea")
    public JAXBElement<DeleteChildArea> createDeleteChildArea(DeleteChildArea value) {
        return new JAXBElement<DeleteChildArea>(_DeleteChildArea_QNAME, DeleteChildArea.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildAreaResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildAreaResponse")
    public JAXBElement<DeleteChildAreaResponse> createDeleteChildAreaResponse(DeleteChildAreaResponse value) {
        return new JAXBElement<DeleteChildAreaResponse>(_DeleteChildAreaResponse_QNAME, DeleteChildAreaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthCondition }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthCondition")
    public JAXBElement<DeleteChildHealthCondition> createDeleteChildHealthCondition(DeleteChildHealthCondition value) {
        // Nested names such as health condition and health condition medication each get their own
        // element pair. The longer name is not treated as part of the shorter one.
        return new JAXBElement<DeleteChildHealthCondition>(_DeleteChildHealthCondition_QNAME, DeleteChildHealthCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthConditionMedication }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthConditionMedication")
    public JAXBElement<DeleteChildHealthConditionMedication> createDeleteChildHealthConditionMedication(DeleteChildHealthConditionMedication value) {
        return new JAXBElement<DeleteChildHealthConditionMedication>(_DeleteChildHealthConditionMedication_QNAME, DeleteChildHealthConditionMedication.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthConditionMedicationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthConditionMedicationResponse")
    public JAXBElement<DeleteChildHealthConditionMedicationResponse> createDeleteChildHealthConditionMedicationResponse(DeleteChildHealthConditionMedicationResponse value) {
        return new JAXBElement<DeleteChildHealthConditionMedicationResponse>(_DeleteChildHealthConditionMedicationResponse_QNAME, DeleteChildHealthConditionMedicationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildHealthConditionResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildHealthConditionResponse")
    public JAXBElement<DeleteChildHealthConditionResponse> createDeleteChildHealthConditionResponse(DeleteChildHealthConditionResponse value) {
        return new JAXBElement<DeleteChildHealthConditionResponse>(_DeleteChildHealthConditionResponse_QNAME, DeleteChildHealthConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRegistration }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRegistration")
    public JAXBElement<DeleteChildRegistration> createDeleteChildRegistration(DeleteChildRegistration value) {
        // The last method follows the same contract as the rest. The QName constant it uses must
        // hold exactly the namespace and local name given in its annotation.
        return new JAXBElement<DeleteChildRegistration>(_DeleteChildRegistration_QNAME, DeleteChildRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRegistrationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildRegistrationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRegistrationResponse")
    public JAXBElement<DeleteChildRegistrationResponse> createDeleteChildRegistrationResponse(DeleteChildRegistrationResponse value) {
        // The arguments are, in order, element name, declared type, scope and value. A null scope
        // becomes JAXBElement.GlobalScope, which marks this as a top-level element rather than one
        // local to a containing type.
        return new JAXBElement<DeleteChildRegistrationResponse>(_DeleteChildRegistrationResponse_QNAME, DeleteChildRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationship }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationship }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRelationship")
    public JAXBElement<DeleteChildRelationship> createDeleteChildRelationship(DeleteChildRelationship value) {
        // The declared type must be the same class as the type argument. When marshalling, JAXB
        // compares it with the value's runtime class to decide whether an xsi:type attribute is
        // written.
        return new JAXBElement<DeleteChildRelationship>(_DeleteChildRelationship_QNAME, DeleteChildRelationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationshipResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationshipResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRelationshipResponse")
    public JAXBElement<DeleteChildRelationshipResponse> createDeleteChildRelationshipResponse(DeleteChildRelationshipResponse value) {
        // The value may be null. The resulting element then reports isNil() as true and is written
        // as an empty element with xsi:nil="true" instead of being left out.
        return new JAXBElement<DeleteChildRelationshipResponse>(_DeleteChildRelationshipResponse_QNAME, DeleteChildRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildResponse")
    public JAXBElement<DeleteChildResponse> createDeleteChildResponse(DeleteChildResponse value) {
        // Every call returns a new JAXBElement. A caller can change its value or nil flag without
        // touching any other element built by this factory.
        return new JAXBElement<DeleteChildResponse>(_DeleteChildResponse_QNAME, DeleteChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsent }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteConsent }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteConsent")
    public JAXBElement<DeleteConsent> createDeleteConsent(DeleteConsent value) {
        // JAXB finds these methods through their annotation, not their Java name. Renaming a
        // method alone leaves the XML unchanged, and renaming the element means editing both the
        // annotation and the constant.
        return new JAXBElement<DeleteConsent>(_DeleteConsent_QNAME, DeleteConsent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsentResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteConsentResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteConsentResponse")
    public JAXBElement<DeleteConsentResponse> createDeleteConsentResponse(DeleteConsentResponse value) {
        // JAXB registers the name in @XmlElementDecl when it scans this class. The QName constant
        // only labels the instances built here. If the two disagree, output is written under a
        // name the registry does not map back to this class.
        return new JAXBElement<DeleteConsentResponse>(_DeleteConsentResponse_QNAME, DeleteConsentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondence }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondence }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCorrespondence")
    public JAXBElement<DeleteCorrespondence> createDeleteCorrespondence(DeleteCorrespondence value) {
        return new JAXBElement<DeleteCorrespondence>(_DeleteCorrespondence_QNAME, DeleteCorrespondence.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondenceResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondenceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCorrespondenceResponse")
    public JAXBElement<DeleteCorrespondenceResponse> createDeleteCorrespondenceResponse(DeleteCorrespondenceResponse value) {
        return new JAXBElement<DeleteCorrespondenceResponse>(_DeleteCorrespondenceResponse_QNAME, DeleteCorrespondenceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCostCentre }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCostCentre }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCostCentre")
    public JAXBElement<DeleteCostCentre> createDeleteCostCentre(DeleteCostCentre value) {
        return new JAXBElement<DeleteCostCentre>(_DeleteCostCentre_QNAME, DeleteCostCentre.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCostCentreResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCostCentreResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCostCentreResponse")
    public JAXBElement<DeleteCostCentreResponse> createDeleteCostCentreResponse(DeleteCostCentreResponse value) {
        return new JAXBElement<DeleteCostCentreResponse>(_DeleteCostCentreResponse_QNAME, DeleteCostCentreResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftCredential }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftCredential }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftCredential")
    public JAXBElement<DeleteEftCredential> createDeleteEftCredential(DeleteEftCredential value) {
        return new JAXBElement<DeleteEftCredential>(_DeleteEftCredential_QNAME, DeleteEftCredential.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftCredentialResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftCredentialResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftCredentialResponse")
    public JAXBElement<DeleteEftCredentialResponse> createDeleteEftCredentialResponse(DeleteEftCredentialResponse value) {
        return new JAXBElement<DeleteEftCredentialResponse>(_DeleteEftCredentialResponse_QNAME, DeleteEftCredentialResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransaction }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransaction }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransaction")
    public JAXBElement<DeleteEftTransaction> createDeleteEftTransaction(DeleteEftTransaction value) {
        // deleteEftTransaction, deleteEftTransactionProcessor and deleteEftTransactionSchedule
        // differ only by suffix. Copying a neighbouring method without updating both the QName and
        // the class literal makes one element marshal under another's name.
        return new JAXBElement<DeleteEftTransaction>(_DeleteEftTransaction_QNAME, DeleteEftTransaction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessor }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessor }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionProcessor")
    public JAXBElement<DeleteEftTransactionProcessor> createDeleteEftTransactionProcessor(DeleteEftTransactionProcessor value) {
        return new JAXBElement<DeleteEftTransactionProcessor>(_DeleteEftTransactionProcessor_QNAME, DeleteEftTransactionProcessor.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessorResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessorResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionProcessorResponse")
    public JAXBElement<DeleteEftTransactionProcessorResponse> createDeleteEftTransactionProcessorResponse(DeleteEftTransactionProcessorResponse value) {
        return new JAXBElement<DeleteEftTransactionProcessorResponse>(_DeleteEftTransactionProcessorResponse_QNAME, DeleteEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionResponse")
    public JAXBElement<DeleteEftTransactionResponse> createDeleteEftTransactionResponse(DeleteEftTransactionResponse value) {
        return new JAXBElement<DeleteEftTransactionResponse>(_DeleteEftTransactionResponse_QNAME, DeleteEftTransactionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionSchedule }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionSchedule }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionSchedule")
    public JAXBElement<DeleteEftTransactionSchedule> createDeleteEftTransactionSchedule(DeleteEftTransactionSchedule value) {
        return new JAXBElement<DeleteEftTransactionSchedule>(_DeleteEftTransactionSchedule_QNAME, DeleteEftTransactionSchedule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionScheduleResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionScheduleResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionScheduleResponse")
    public JAXBElement<DeleteEftTransactionScheduleResponse> createDeleteEftTransactionScheduleResponse(DeleteEftTransactionScheduleResponse value) {
        return new JAXBElement<DeleteEftTransactionScheduleResponse>(_DeleteEftTransactionScheduleResponse_QNAME, DeleteEftTransactionScheduleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployee }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployee }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployee")
    public JAXBElement<DeleteEmployee> createDeleteEmployee(DeleteEmployee value) {
        // The order of constants and methods has no effect on binding, since JAXB looks each one
        // up by annotation. A new pair can go anywhere in this class.
        return new JAXBElement<DeleteEmployee>(_DeleteEmployee_QNAME, DeleteEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendance }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendance }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeAttendance")
    public JAXBElement<DeleteEmployeeAttendance> createDeleteEmployeeAttendance(DeleteEmployeeAttendance value) {
        return new JAXBElement<DeleteEmployeeAttendance>(_DeleteEmployeeAttendance_QNAME, DeleteEmployeeAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendanceResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendanceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeAttendanceResponse")
    public JAXBElement<DeleteEmployeeAttendanceResponse> createDeleteEmployeeAttendanceResponse(DeleteEmployeeAttendanceResponse value) {
        return new JAXBElement<DeleteEmployeeAttendanceResponse>(_DeleteEmployeeAttendanceResponse_QNAME, DeleteEmployeeAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualification }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualification }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeQualification")
    public JAXBElement<DeleteEmployeeQualification> createDeleteEmployeeQualification(DeleteEmployeeQualification value) {
        return new JAXBElement<DeleteEmployeeQualification>(_DeleteEmployeeQualification_QNAME, DeleteEmployeeQualification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualificationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualificationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeQualificationResponse")
    public JAXBElement<DeleteEmployeeQualificationResponse> createDeleteEmployeeQualificationResponse(DeleteEmployeeQualificationResponse value) {
        return new JAXBElement<DeleteEmployeeQualificationResponse>(_DeleteEmployeeQualificationResponse_QNAME, DeleteEmployeeQualificationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistration }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistration }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeRegistration")
    public JAXBElement<DeleteEmployeeRegistration> createDeleteEmployeeRegistration(DeleteEmployeeRegistration value) {
        return new JAXBElement<DeleteEmployeeRegistration>(_DeleteEmployeeRegistration_QNAME, DeleteEmployeeRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistrationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistrationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeRegistrationResponse")
    public JAXBElement<DeleteEmployeeRegistrationResponse> createDeleteEmployeeRegistrationResponse(DeleteEmployeeRegistrationResponse value) {
        return new JAXBElement<DeleteEmployeeRegistrationResponse>(_DeleteEmployeeRegistrationResponse_QNAME, DeleteEmployeeRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeResponse")
    public JAXBElement<DeleteEmployeeResponse> createDeleteEmployeeResponse(DeleteEmployeeResponse value) {
        return new JAXBElement<DeleteEmployeeResponse>(_DeleteEmployeeResponse_QNAME, DeleteEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisation }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisation }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteGroupPreferredUtilisation")
    public JAXBElement<DeleteGroupPreferredUtilisation> createDeleteGroupPreferredUtilisation(DeleteGroupPreferredUtilisation value) {
        return new JAXBElement<DeleteGroupPreferredUtilisation>(_DeleteGroupPreferredUtilisation_QNAME, DeleteGroupPreferredUtilisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteGroupPreferredUtilisationResponse")
    public JAXBElement<DeleteGroupPreferredUtilisationResponse> createDeleteGroupPreferredUtilisationResponse(DeleteGroupPreferredUtilisationResponse value) {
        return new JAXBElement<DeleteGroupPreferredUtilisationResponse>(_DeleteGroupPreferredUtilisationResponse_QNAME, DeleteGroupPreferredUtilisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteMessage }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteMessage }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteMessage")
    public JAXBElement<DeleteMessage> createDeleteMessage(DeleteMessage value) {
        // No check of the value happens here, so an incomplete or empty DeleteMessage is wrapped
        // as readily as a complete one. Any schema check, if there is one, happens at marshal
        // time.
        return new JAXBElement<DeleteMessage>(_DeleteMessage_QNAME, DeleteMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteMessageResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteMessageResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteMessageResponse")
    public JAXBElement<DeleteMessageResponse> createDeleteMessageResponse(DeleteMessageResponse value) {
        return new JAXBElement<DeleteMessageResponse>(_DeleteMessageResponse_QNAME, DeleteMessageResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeletePerson }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeletePerson }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deletePerson")
    public JAXBElement<DeletePerson> createDeletePerson(DeletePerson value) {
        return new JAXBElement<DeletePerson>(_DeletePerson_QNAME, DeletePerson.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeletePersonResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeletePersonResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deletePersonResponse")
    public JAXBElement<DeletePersonResponse> createDeletePersonResponse(DeletePersonResponse value) {
        return new JAXBElement<DeletePersonResponse>(_DeletePersonResponse_QNAME, DeletePersonResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Echo }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Echo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "echo")
    public JAXBElement<Echo> createEcho(Echo value) {
        return new JAXBElement<Echo>(_Echo_QNAME, Echo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EchoResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EchoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "echoResponse")
    public JAXBElement<EchoResponse> createEchoResponse(EchoResponse value) {
        return new JAXBElement<EchoResponse>(_EchoResponse_QNAME, EchoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoice }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoice }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "emailAccountTaxInvoice")
    public JAXBElement<EmailAccountTaxInvoice> createEmailAccountTaxInvoice(EmailAccountTaxInvoice value) {
        return new JAXBElement<EmailAccountTaxInvoice>(_EmailAccountTaxInvoice_QNAME, EmailAccountTaxInvoice.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoiceResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoiceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "emailAccountTaxInvoiceResponse")
    public JAXBElement<EmailAccountTaxInvoiceResponse> createEmailAccountTaxInvoiceResponse(EmailAccountTaxInvoiceResponse value) {
        return new JAXBElement<EmailAccountTaxInvoiceResponse>(_EmailAccountTaxInvoiceResponse_QNAME, EmailAccountTaxInvoiceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EstimateAccountFee }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EstimateAccountFee }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "estimateAccountFee")
    public JAXBElement<EstimateAccountFee> createEstimateAccountFee(EstimateAccountFee value) {
        return new JAXBElement<EstimateAccountFee>(_EstimateAccountFee_QNAME, EstimateAccountFee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EstimateAccountFeeResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EstimateAccountFeeResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "estimateAccountFeeResponse")
    public JAXBElement<EstimateAccountFeeResponse> createEstimateAccountFeeResponse(EstimateAccountFeeResponse value) {
        return new JAXBElement<EstimateAccountFeeResponse>(_EstimateAccountFeeResponse_QNAME, EstimateAccountFeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactions }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactions }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "finalizeEftTransactions")
    public JAXBElement<FinalizeEftTransactions> createFinalizeEftTransactions(FinalizeEftTransactions value) {
        // Element names are case sensitive and must be copied exactly as the annotation spells
        // them. This one uses the plural finalizeEftTransactions, while the delete elements use
        // singular nouns.
        return new JAXBElement<FinalizeEftTransactions>(_FinalizeEftTransactions_QNAME, FinalizeEftTransactions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactionsResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactionsResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "finalizeEftTransactionsResponse")
    public JAXBElement<FinalizeEftTransactionsResponse> createFinalizeEftTransactionsResponse(FinalizeEftTransactionsResponse value) {
        // The lowercase first letter of finalizeEftTransactionsResponse comes from the annotation
        // and the constant, not from the Java class name. The same holds for every element in this
        // factory.
        return new JAXBElement<FinalizeEftTransactionsResponse>(_FinalizeEftTransactionsResponse_QNAME, FinalizeEftTransactionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesList }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesList }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAbsenceTypesList")
    public JAXBElement<GetAbsenceTypesList> createGetAbsenceTypesList(GetAbsenceTypesList value) {
        return new JAXBElement<GetAbsenceTypesList>(_GetAbsenceTypesList_QNAME, GetAbsenceTypesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesListResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesListResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAbsenceTypesListResponse")
    public JAXBElement<GetAbsenceTypesListResponse> createGetAbsenceTypesListResponse(GetAbsenceTypesListResponse value) {
        return new JAXBElement<GetAbsenceTypesListResponse>(_GetAbsenceTypesListResponse_QNAME, GetAbsenceTypesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccount }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAccount }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccount")
    public JAXBElement<GetAccount> createGetAccount(GetAccount value) {
        // getAccount and getAccountBillPeriods share a prefix, but JAXB matches the whole local
        // name. Neither is a variant of the other, and each maps only to its own class.
        return new JAXBElement<GetAccount>(_GetAccount_QNAME, GetAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBillPeriods }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAccountBillPeriods }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBillPeriods")
    public JAXBElement<GetAccountBillPeriods> createGetAccountBillPeriods(GetAccountBillPeriods value) {
        // Like every method here, this one builds the element directly from its arguments and
        // keeps no state. It is safe to call repeatedly, and one factory instance can serve any
        // number of requests.
        return new JAXBElement<GetAccountBillPeriods>(_GetAccountBillPeriods_QNAME, GetAccountBillPeriods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBillPeriodsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBillPeriodsResponse")
    public JAXBElement<GetAccountBillPeriodsResponse> createGetAccountBillPeriodsResponse(
            GetAccountBillPeriodsResponse value) {
        // The third argument is the scope, and null marks the element as global rather than local
        // to an enclosing type. That matches the namespace-level declaration in the annotation
        // above. The declared type controls how the value is written: if a subclass instance is
        // passed, JAXB marshals it with an xsi:type attribute naming the subclass.
        return new JAXBElement<GetAccountBillPeriodsResponse>(_GetAccountBillPeriodsResponse_QNAME, GetAccountBillPeriodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBookingChargeConstraintTypes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBookingChargeConstraintTypes")
    public JAXBElement<GetAccountBookingChargeConstraintTypes> createGetAccountBookingChargeConstraintTypes(
            GetAccountBookingChargeConstraintTypes value) {
        // A null value is allowed and gives an element whose isNil() returns true. JAXB writes
        // such an element with xsi:nil set instead of leaving it out.
        return new JAXBElement<GetAccountBookingChargeConstraintTypes>(_GetAccountBookingChargeConstraintTypes_QNAME, GetAccountBookingChargeConstraintTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBookingChargeConstraintTypesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBookingChargeConstraintTypesResponse")
    public JAXBElement<GetAccountBookingChargeConstraintTypesResponse> createGetAccountBookingChargeConstraintTypesResponse(
            GetAccountBookingChargeConstraintTypesResponse value) {
        return new JAXBElement<GetAccountBookingChargeConstraintTypesResponse>(_GetAccountBookingChargeConstraintTypesResponse_QNAME, GetAccountBookingChargeConstraintTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBookingChargeConstraints }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBookingChargeConstraints")
    public JAXBElement<GetAccountBookingChargeConstraints> createGetAccountBookingChargeConstraints(
            GetAccountBookingChargeConstraints value) {
        return new JAXBElement<GetAccountBookingChargeConstraints>(_GetAccountBookingChargeConstraints_QNAME, GetAccountBookingChargeConstraints.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBookingChargeConstraintsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBookingChargeConstraintsResponse")
    public JAXBElement<GetAccountBookingChargeConstraintsResponse> createGetAccountBookingChargeConstraintsResponse(
            GetAccountBookingChargeConstraintsResponse value) {
        return new JAXBElement<GetAccountBookingChargeConstraintsResponse>(_GetAccountBookingChargeConstraintsResponse_QNAME, GetAccountBookingChargeConstraintsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBookings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBookings")
    public JAXBElement<GetAccountBookings> createGetAccountBookings(
            GetAccountBookings value) {
        return new JAXBElement<GetAccountBookings>(_GetAccountBookings_QNAME, GetAccountBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBookingsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBookingsResponse")
    public JAXBElement<GetAccountBookingsResponse> createGetAccountBookingsResponse(
            GetAccountBookingsResponse value) {
        // The element name comes from the constant, not from the annotation, so the two must be
        // kept equal by hand. A wrapper whose constant differs from its declaration still
        // marshals, but under the constant's name.
        return new JAXBElement<GetAccountBookingsResponse>(_GetAccountBookingsResponse_QNAME, GetAccountBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountCache")
    public JAXBElement<GetAccountCache> createGetAccountCache(
            GetAccountCache value) {
        return new JAXBElement<GetAccountCache>(_GetAccountCache_QNAME, GetAccountCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountCacheResponse")
    public JAXBElement<GetAccountCacheResponse> createGetAccountCacheResponse(
            GetAccountCacheResponse value) {
        return new JAXBElement<GetAccountCacheResponse>(_GetAccountCacheResponse_QNAME, GetAccountCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountDebtorLedgerEntries }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountDebtorLedgerEntries")
    public JAXBElement<GetAccountDebtorLedgerEntries> createGetAccountDebtorLedgerEntries(
            GetAccountDebtorLedgerEntries value) {
        return new JAXBElement<GetAccountDebtorLedgerEntries>(_GetAccountDebtorLedgerEntries_QNAME, GetAccountDebtorLedgerEntries.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountDebtorLedgerEntriesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountDebtorLedgerEntriesResponse")
    public JAXBElement<GetAccountDebtorLedgerEntriesResponse> createGetAccountDebtorLedgerEntriesResponse(
            GetAccountDebtorLedgerEntriesResponse value) {
        return new JAXBElement<GetAccountDebtorLedgerEntriesResponse>(_GetAccountDebtorLedgerEntriesResponse_QNAME, GetAccountDebtorLedgerEntriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountMessages }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountMessages")
    public JAXBElement<GetAccountMessages> createGetAccountMessages(
            GetAccountMessages value) {
        return new JAXBElement<GetAccountMessages>(_GetAccountMessages_QNAME, GetAccountMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountMessagesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountMessagesResponse")
    public JAXBElement<GetAccountMessagesResponse> createGetAccountMessagesResponse(
            GetAccountMessagesResponse value) {
        return new JAXBElement<GetAccountMessagesResponse>(_GetAccountMessagesResponse_QNAME, GetAccountMessagesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountOutstandingDebtorsLedgerBalances }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountOutstandingDebtorsLedgerBalances")
    public JAXBElement<GetAccountOutstandingDebtorsLedgerBalances> createGetAccountOutstandingDebtorsLedgerBalances(
            GetAccountOutstandingDebtorsLedgerBalances value) {
        return new JAXBElement<GetAccountOutstandingDebtorsLedgerBalances>(_GetAccountOutstandingDebtorsLedgerBalances_QNAME, GetAccountOutstandingDebtorsLedgerBalances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountOutstandingDebtorsLedgerBalancesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountOutstandingDebtorsLedgerBalancesResponse")
    public JAXBElement<GetAccountOutstandingDebtorsLedgerBalancesResponse> createGetAccountOutstandingDebtorsLedgerBalancesResponse(
            GetAccountOutstandingDebtorsLedgerBalancesResponse value) {
        return new JAXBElement<GetAccountOutstandingDebtorsLedgerBalancesResponse>(_GetAccountOutstandingDebtorsLedgerBalancesResponse_QNAME, GetAccountOutstandingDebtorsLedgerBalancesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountRecommendedDebtorsLedgerOffsets }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountRecommendedDebtorsLedgerOffsets")
    public JAXBElement<GetAccountRecommendedDebtorsLedgerOffsets> createGetAccountRecommendedDebtorsLedgerOffsets(
            GetAccountRecommendedDebtorsLedgerOffsets value) {
        return new JAXBElement<GetAccountRecommendedDebtorsLedgerOffsets>(_GetAccountRecommendedDebtorsLedgerOffsets_QNAME, GetAccountRecommendedDebtorsLedgerOffsets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountRecommendedDebtorsLedgerOffsetsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountRecommendedDebtorsLedgerOffsetsResponse")
    public JAXBElement<GetAccountRecommendedDebtorsLedgerOffsetsResponse> createGetAccountRecommendedDebtorsLedgerOffsetsResponse(
            GetAccountRecommendedDebtorsLedgerOffsetsResponse value) {
        return new JAXBElement<GetAccountRecommendedDebtorsLedgerOffsetsResponse>(_GetAccountRecommendedDebtorsLedgerOffsetsResponse_QNAME, GetAccountRecommendedDebtorsLedgerOffsetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountResponse")
    public JAXBElement<GetAccountResponse> createGetAccountResponse(
            GetAccountResponse value) {
        // The constructor ties the class literal to the type parameter, so a mismatched class
        // literal fails to compile. The QName argument has no such check, which makes the constant
        // the one place where a copy-and-paste slip goes unnoticed.
        return new JAXBElement<GetAccountResponse>(_GetAccountResponse_QNAME, GetAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountSubsidies }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountSubsidies")
    public JAXBElement<GetAccountSubsidies> createGetAccountSubsidies(
            GetAccountSubsidies value) {
        return new JAXBElement<GetAccountSubsidies>(_GetAccountSubsidies_QNAME, GetAccountSubsidies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountSubsidiesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountSubsidiesResponse")
    public JAXBElement<GetAccountSubsidiesResponse> createGetAccountSubsidiesResponse(
            GetAccountSubsidiesResponse value) {
        return new JAXBElement<GetAccountSubsidiesResponse>(_GetAccountSubsidiesResponse_QNAME, GetAccountSubsidiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountSubsidy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountSubsidy")
    public JAXBElement<GetAccountSubsidy> createGetAccountSubsidy(
            GetAccountSubsidy value) {
        return new JAXBElement<GetAccountSubsidy>(_GetAccountSubsidy_QNAME, GetAccountSubsidy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountSubsidyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountSubsidyResponse")
    public JAXBElement<GetAccountSubsidyResponse> createGetAccountSubsidyResponse(
            GetAccountSubsidyResponse value) {
        return new JAXBElement<GetAccountSubsidyResponse>(_GetAccountSubsidyResponse_QNAME, GetAccountSubsidyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountsList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountsList")
    public JAXBElement<GetAccountsList> createGetAccountsList(
            GetAccountsList value) {
        return new JAXBElement<GetAccountsList>(_GetAccountsList_QNAME, GetAccountsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountsListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountsListResponse")
    public JAXBElement<GetAccountsListResponse> createGetAccountsListResponse(
            GetAccountsListResponse value) {
        // When a response's root element matches one of these names, unmarshalling returns a
        // JAXBElement of the mapped type. Callers unwrap it with getValue(), because the generated
        // value classes are not themselves root elements.
        return new JAXBElement<GetAccountsListResponse>(_GetAccountsListResponse_QNAME, GetAccountsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveAccountHoldersCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveAccountHoldersCache")
    public JAXBElement<GetActiveAccountHoldersCache> createGetActiveAccountHoldersCache(
            GetActiveAccountHoldersCache value) {
        return new JAXBElement<GetActiveAccountHoldersCache>(_GetActiveAccountHoldersCache_QNAME, GetActiveAccountHoldersCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveAccountHoldersCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveAccountHoldersCacheResponse")
    public JAXBElement<GetActiveAccountHoldersCacheResponse> createGetActiveAccountHoldersCacheResponse(
            GetActiveAccountHoldersCacheResponse value) {
        // Each call returns a new wrapper, and this factory keeps no state between calls. The only
        // shared data is the immutable QName constants.
        return new JAXBElement<GetActiveAccountHoldersCacheResponse>(_GetActiveAccountHoldersCacheResponse_QNAME, GetActiveAccountHoldersCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveAccountsCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveAccountsCache")
    public JAXBElement<GetActiveAccountsCache> createGetActiveAccountsCache(
            GetActiveAccountsCache value) {
        return new JAXBElement<GetActiveAccountsCache>(_GetActiveAccountsCache_QNAME, GetActiveAccountsCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveAccountsCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveAccountsCacheResponse")
    public JAXBElement<GetActiveAccountsCacheResponse> createGetActiveAccountsCacheResponse(
            GetActiveAccountsCacheResponse value) {
        return new JAXBElement<GetActiveAccountsCacheResponse>(_GetActiveAccountsCacheResponse_QNAME, GetActiveAccountsCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveChildAssociatesCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveChildAssociatesCache")
    public JAXBElement<GetActiveChildAssociatesCache> createGetActiveChildAssociatesCache(
            GetActiveChildAssociatesCache value) {
        return new JAXBElement<GetActiveChildAssociatesCache>(_GetActiveChildAssociatesCache_QNAME, GetActiveChildAssociatesCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveChildAssociatesCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveChildAssociatesCacheResponse")
    public JAXBElement<GetActiveChildAssociatesCacheResponse> createGetActiveChildAssociatesCacheResponse(
            GetActiveChildAssociatesCacheResponse value) {
        return new JAXBElement<GetActiveChildAssociatesCacheResponse>(_GetActiveChildAssociatesCacheResponse_QNAME, GetActiveChildAssociatesCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveChildrenCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveChildrenCache")
    public JAXBElement<GetActiveChildrenCache> createGetActiveChildrenCache(
            GetActiveChildrenCache value) {
        return new JAXBElement<GetActiveChildrenCache>(_GetActiveChildrenCache_QNAME, GetActiveChildrenCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveChildrenCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveChildrenCacheResponse")
    public JAXBElement<GetActiveChildrenCacheResponse> createGetActiveChildrenCacheResponse(
            GetActiveChildrenCacheResponse value) {
        return new JAXBElement<GetActiveChildrenCacheResponse>(_GetActiveChildrenCacheResponse_QNAME, GetActiveChildrenCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveEmployeesCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveEmployeesCache")
    public JAXBElement<GetActiveEmployeesCache> createGetActiveEmployeesCache(
            GetActiveEmployeesCache value) {
        return new JAXBElement<GetActiveEmployeesCache>(_GetActiveEmployeesCache_QNAME, GetActiveEmployeesCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveEmployeesCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveEmployeesCacheResponse")
    public JAXBElement<GetActiveEmployeesCacheResponse> createGetActiveEmployeesCacheResponse(
            GetActiveEmployeesCacheResponse value) {
        return new JAXBElement<GetActiveEmployeesCacheResponse>(_GetActiveEmployeesCacheResponse_QNAME, GetActiveEmployeesCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveFinancialAccountEftCredentials }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveFinancialAccountEftCredentials")
    public JAXBElement<GetActiveFinancialAccountEftCredentials> createGetActiveFinancialAccountEftCredentials(
            GetActiveFinancialAccountEftCredentials value) {
        // This follows the same pattern as the others: one global element, scope null, and
        // declared type equal to the type parameter.
        return new JAXBElement<GetActiveFinancialAccountEftCredentials>(_GetActiveFinancialAccountEftCredentials_QNAME, GetActiveFinancialAccountEftCredentials.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetActiveFinancialAccountEftCredentialsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getActiveFinancialAccountEftCredentialsResponse")
    public JAXBElement<GetActiveFinancialAccountEftCredentialsResponse> createGetActiveFinancialAccountEftCredentialsResponse(
            GetActiveFinancialAccountEftCredentialsResponse value) {
        return new JAXBElement<GetActiveFinancialAccountEftCredentialsResponse>(_GetActiveFinancialAccountEftCredentialsResponse_QNAME, GetActiveFinancialAccountEftCredentialsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnit")
    public JAXBElement<GetAdministrationUnit> createGetAdministrationUnit(
            GetAdministrationUnit value) {
        // The methods are listed in alphabetical order of element name. JAXB discovers them by
        // annotation, so their order in the file has no effect on mapping.
        return new JAXBElement<GetAdministrationUnit>(_GetAdministrationUnit_QNAME, GetAdministrationUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitAccountBillPeriods }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAccountBillPeriods")
    public JAXBElement<GetAdministrationUnitAccountBillPeriods> createGetAdministrationUnitAccountBillPeriods(
            GetAdministrationUnitAccountBillPeriods value) {
        return new JAXBElement<GetAdministrationUnitAccountBillPeriods>(_GetAdministrationUnitAccountBillPeriods_QNAME, GetAdministrationUnitAccountBillPeriods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitAccountBillPeriodsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAccountBillPeriodsResponse")
    public JAXBElement<GetAdministrationUnitAccountBillPeriodsResponse> createGetAdministrationUnitAccountBillPeriodsResponse(
            GetAdministrationUnitAccountBillPeriodsResponse value) {
        // The declared type and the element name must both stay consistent with the service's
        // schema, since the server matches elements by qualified name alone.
        return new JAXBElement<GetAdministrationUnitAccountBillPeriodsResponse>(_GetAdministrationUnitAccountBillPeriodsResponse_QNAME, GetAdministrationUnitAccountBillPeriodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitAccountSubsidies }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAccountSubsidies")
    public JAXBElement<GetAdministrationUnitAccountSubsidies> createGetAdministrationUnitAccountSubsidies(
	    GetAdministrationUnitAccountSubsidies value) {
	// A null scope makes this a global element declaration, not one local to an enclosing type.
	// The declared type is passed as a Class, so JAXB knows the static type even when value is
	// null. A null value gives an element whose isNil() is true, and it is marshalled with
	// xsi:nil. The value is wrapped by reference, so later changes to it appear when the element
	// is marshalled.
	return new JAXBElement<GetAdministrationUnitAccountSubsidies>(
		_GetAdministrationUnitAccountSubsidies_QNAME, GetAdministrationUnitAccountSubsidies.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitAccountSubsidiesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAccountSubsidiesResponse")
    public JAXBElement<GetAdministrationUnitAccountSubsidiesResponse> createGetAdministrationUnitAccountSubsidiesResponse(
	    GetAdministrationUnitAccountSubsidiesResponse value) {
	// This wraps the reply body. When unmarshalling meets this QName, the annotation below maps it
	// to GetAdministrationUnitAccountSubsidiesResponse, so the annotation name and this constant
	// must agree.
	return new JAXBElement<GetAdministrationUnitAccountSubsidiesResponse>(
		_GetAdministrationUnitAccountSubsidiesResponse_QNAME,
		GetAdministrationUnitAccountSubsidiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitAttendances }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAttendances")
    public JAXBElement<GetAdministrationUnitAttendances> createGetAdministrationUnitAttendances(
	    GetAdministrationUnitAttendances value) {
	// The declared type must be the same class as the generic argument. A different Class here
	// would be marshalled under the wrong type while compiling cleanly.
	return new JAXBElement<GetAdministrationUnitAttendances>(_GetAdministrationUnitAttendances_QNAME,
		GetAdministrationUnitAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitAttendancesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitAttendancesResponse")
    public JAXBElement<GetAdministrationUnitAttendancesResponse> createGetAdministrationUnitAttendancesResponse(
	    GetAdministrationUnitAttendancesResponse value) {
	// This is the reply wrapper for attendances. A null value is handled as in the subsidies
	// factory method.
	return new JAXBElement<GetAdministrationUnitAttendancesResponse>(
		_GetAdministrationUnitAttendancesResponse_QNAME, GetAdministrationUnitAttendancesResponse.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitBookingRequestJournals }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitBookingRequestJournals")
    public JAXBElement<GetAdministrationUnitBookingRequestJournals> createGetAdministrationUnitBookingRequestJournals(
	    GetAdministrationUnitBookingRequestJournals value) {
	// The QName and the class are chosen by name and nothing checks that they belong together.
	// Copying a method to add an element means changing all three names together.
	return new JAXBElement<GetAdministrationUnitBookingRequestJournals>(
		_GetAdministrationUnitBookingRequestJournals_QNAME,
		GetAdministrationUnitBookingRequestJournals.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitBookingRequestJournalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitBookingRequestJournalsResponse")
    public JAXBElement<GetAdministrationUnitBookingRequestJournalsResponse> createGetAdministrationUnitBookingRequestJournalsResponse(
	    GetAdministrationUnitBookingRequestJournalsResponse value) {
	// The response element for booking request journals uses the QName declared with the other
	// response constants.
	return new JAXBElement<GetAdministrationUnitBookingRequestJournalsResponse>(
		_GetAdministrationUnitBookingRequestJournalsResponse_QNAME,
		GetAdministrationUnitBookingRequestJournalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcmsCcbApprovals }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsCcbApprovals")
    public JAXBElement<GetAdministrationUnitCcmsCcbApprovals> createGetAdministrationUnitCcmsCcbApprovals(
	    GetAdministrationUnitCcmsCcbApprovals value) {
	// The element is global and carries no scope, so it can stand as a document root when
	// marshalled alone.
	return new JAXBElement<GetAdministrationUnitCcmsCcbApprovals>(
		_GetAdministrationUnitCcmsCcbApprovals_QNAME, GetAdministrationUnitCcmsCcbApprovals.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcmsCcbApprovalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsCcbApprovalsResponse")
    public JAXBElement<GetAdministrationUnitCcmsCcbApprovalsResponse> createGetAdministrationUnitCcmsCcbApprovalsResponse(
	    GetAdministrationUnitCcmsCcbApprovalsResponse value) {
	// This is the reply wrapper for CCB approvals. Its annotation name and QName local part must
	// both end in "Response".
	return new JAXBElement<GetAdministrationUnitCcmsCcbApprovalsResponse>(
		_GetAdministrationUnitCcmsCcbApprovalsResponse_QNAME,
		GetAdministrationUnitCcmsCcbApprovalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcmsServiceAssociations }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsServiceAssociations")
    public JAXBElement<GetAdministrationUnitCcmsServiceAssociations> createGetAdministrationUnitCcmsServiceAssociations(
	    GetAdministrationUnitCcmsServiceAssociations value) {
	// The service-associations request is wrapped by reference. Mutating the argument after this
	// call changes what is sent.
	return new JAXBElement<GetAdministrationUnitCcmsServiceAssociations>(
		_GetAdministrationUnitCcmsServiceAssociations_QNAME,
		GetAdministrationUnitCcmsServiceAssociations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcmsServiceAssociationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcmsServiceAssociationsResponse")
    public JAXBElement<GetAdministrationUnitCcmsServiceAssociationsResponse> createGetAdministrationUnitCcmsServiceAssociationsResponse(
	    GetAdministrationUnitCcmsServiceAssociationsResponse value) {
	// This is the reply wrapper for service associations and follows the pairing rule above.
	return new JAXBElement<GetAdministrationUnitCcmsServiceAssociationsResponse>(
		_GetAdministrationUnitCcmsServiceAssociationsResponse_QNAME,
		GetAdministrationUnitCcmsServiceAssociationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcsServices }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsServices")
    public JAXBElement<GetAdministrationUnitCcsServices> createGetAdministrationUnitCcsServices(
	    GetAdministrationUnitCcsServices value) {
	// The Ccs request wrapper uses the Ccs constant, not a Ccms one. Swapping them would send an
	// element the annotation does not declare.
	return new JAXBElement<GetAdministrationUnitCcsServices>(_GetAdministrationUnitCcsServices_QNAME,
		GetAdministrationUnitCcsServices.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcsServicesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsServicesResponse")
    public JAXBElement<GetAdministrationUnitCcsServicesResponse> createGetAdministrationUnitCcsServicesResponse(
	    GetAdministrationUnitCcsServicesResponse value) {
	// This is the reply wrapper for Ccs services.
	return new JAXBElement<GetAdministrationUnitCcsServicesResponse>(
		_GetAdministrationUnitCcsServicesResponse_QNAME,
		GetAdministrationUnitCcsServicesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCcsVacancies }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsVacancies")
    public JAXBElement<GetAdministrationUnitCcsVacancies> createGetAdministrationUnitCcsVacancies(
	    GetAdministrationUnitCcsVacancies value) {
	// This is the vacancies request wrapper. The QName, the annotation name and the class all
	// share the CcsVacancies stem.
	return new JAXBElement<GetAdministrationUnitCcsVacancies>(_GetAdministrationUnitCcsVacancies_QNAME,
		GetAdministrationUnitCcsVacancies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCcsVacanciesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCcsVacanciesResponse")
    public JAXBElement<GetAdministrationUnitCcsVacanciesResponse> createGetAdministrationUnitCcsVacanciesResponse(
	    GetAdministrationUnitCcsVacanciesResponse value) {
	// This is the reply wrapper for vacancies.
	return new JAXBElement<GetAdministrationUnitCcsVacanciesResponse>(
		_GetAdministrationUnitCcsVacanciesResponse_QNAME,
		GetAdministrationUnitCcsVacanciesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChargeCategories }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChargeCategories")
    public JAXBElement<GetAdministrationUnitChargeCategories> createGetAdministrationUnitChargeCategories(
	    GetAdministrationUnitChargeCategories value) {
	// This is the charge-categories request wrapper. Its null scope keeps it global like every
	// other element in this factory.
	return new JAXBElement<GetAdministrationUnitChargeCategories>(
		_GetAdministrationUnitChargeCategories_QNAME, GetAdministrationUnitChargeCategories.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitChargeCategoriesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChargeCategoriesResponse")
    public JAXBElement<GetAdministrationUnitChargeCategoriesResponse> createGetAdministrationUnitChargeCategoriesResponse(
	    GetAdministrationUnitChargeCategoriesResponse value) {
	// This is the reply wrapper for charge categories.
	return new JAXBElement<GetAdministrationUnitChargeCategoriesResponse>(
		_GetAdministrationUnitChargeCategoriesResponse_QNAME,
		GetAdministrationUnitChargeCategoriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChildAreas }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildAreas")
    public JAXBElement<GetAdministrationUnitChildAreas> createGetAdministrationUnitChildAreas(
	    GetAdministrationUnitChildAreas value) {
	// This is the child-areas request wrapper, distinct from the children element further down.
	return new JAXBElement<GetAdministrationUnitChildAreas>(_GetAdministrationUnitChildAreas_QNAME,
		GetAdministrationUnitChildAreas.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChildAreasResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildAreasResponse")
    public JAXBElement<GetAdministrationUnitChildAreasResponse> createGetAdministrationUnitChildAreasResponse(
	    GetAdministrationUnitChildAreasResponse value) {
	// This is the reply wrapper for child areas.
	return new JAXBElement<GetAdministrationUnitChildAreasResponse>(
		_GetAdministrationUnitChildAreasResponse_QNAME, GetAdministrationUnitChildAreasResponse.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitChildren }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildren")
    public JAXBElement<GetAdministrationUnitChildren> createGetAdministrationUnitChildren(
	    GetAdministrationUnitChildren value) {
	// This is the children request wrapper. Its local part is getAdministrationUnitChildren, with
	// no "Areas" suffix.
	return new JAXBElement<GetAdministrationUnitChildren>(_GetAdministrationUnitChildren_QNAME,
		GetAdministrationUnitChildren.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitChildrenResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitChildrenResponse")
    public JAXBElement<GetAdministrationUnitChildrenResponse> createGetAdministrationUnitChildrenResponse(
	    GetAdministrationUnitChildrenResponse value) {
	// This is the reply wrapper for children.
	return new JAXBElement<GetAdministrationUnitChildrenResponse>(
		_GetAdministrationUnitChildrenResponse_QNAME, GetAdministrationUnitChildrenResponse.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitConsents }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitConsents")
    public JAXBElement<GetAdministrationUnitConsents> createGetAdministrationUnitConsents(
	    GetAdministrationUnitConsents value) {
	// This is the consents request wrapper.
	return new JAXBElement<GetAdministrationUnitConsents>(_GetAdministrationUnitConsents_QNAME,
		GetAdministrationUnitConsents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitConsentsResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitConsentsResponse")
    public JAXBElement<GetAdministrationUnitConsentsResponse> createGetAdministrationUnitConsentsResponse(
	    GetAdministrationUnitConsentsResponse value) {
	// This is the reply wrapper for consents.
	return new JAXBElement<GetAdministrationUnitConsentsResponse>(
		_GetAdministrationUnitConsentsResponse_QNAME, GetAdministrationUnitConsentsResponse.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitCorrespondences }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCorrespondences")
    public JAXBElement<GetAdministrationUnitCorrespondences> createGetAdministrationUnitCorrespondences(
	    GetAdministrationUnitCorrespondences value) {
	// This is the correspondences request wrapper. The QName constant and the annotation name must
	// agree exactly.
	return new JAXBElement<GetAdministrationUnitCorrespondences>(_GetAdministrationUnitCorrespondences_QNAME,
		GetAdministrationUnitCorrespondences.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitCorrespondencesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitCorrespondencesResponse")
    public JAXBElement<GetAdministrationUnitCorrespondencesResponse> createGetAdministrationUnitCorrespondencesResponse(
	    GetAdministrationUnitCorrespondencesResponse value) {
	// This is the reply wrapper for correspondences.
	return new JAXBElement<GetAdministrationUnitCorrespondencesResponse>(
		_GetAdministrationUnitCorrespondencesResponse_QNAME,
		GetAdministrationUnitCorrespondencesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitEmployeeRegistrations }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitEmployeeRegistrations")
    public JAXBElement<GetAdministrationUnitEmployeeRegistrations> createGetAdministrationUnitEmployeeRegistrations(
	    GetAdministrationUnitEmployeeRegistrations value) {
	// This wraps the employee-registrations request. Its QName must carry the same namespace URI
	// as the constants at the top of the class.
	return new JAXBElement<GetAdministrationUnitEmployeeRegistrations>(
		_GetAdministrationUnitEmployeeRegistrations_QNAME,
		GetAdministrationUnitEmployeeRegistrations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitEmployeeRegistrationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitEmployeeRegistrationsResponse")
    public JAXBElement<GetAdministrationUnitEmployeeRegistrationsResponse> createGetAdministrationUnitEmployeeRegistrationsResponse(
	    GetAdministrationUnitEmployeeRegistrationsResponse value) {
	// This is the reply wrapper for employee registrations, following the "Response" suffix rule.
	return new JAXBElement<GetAdministrationUnitEmployeeRegistrationsResponse>(
		_GetAdministrationUnitEmployeeRegistrationsResponse_QNAME,
		GetAdministrationUnitEmployeeRegistrationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitFinancialAccounts }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitFinancialAccounts")
    public JAXBElement<GetAdministrationUnitFinancialAccounts> createGetAdministrationUnitFinancialAccounts(
	    GetAdministrationUnitFinancialAccounts value) {
	// This wraps the financial-accounts request. The annotation name and the QName local part must
	// be identical.
	return new JAXBElement<GetAdministrationUnitFinancialAccounts>(
		_GetAdministrationUnitFinancialAccounts_QNAME,
		GetAdministrationUnitFinancialAccounts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitFinancialAccountsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitFinancialAccountsResponse")
    public JAXBElement<GetAdministrationUnitFinancialAccountsResponse> createGetAdministrationUnitFinancialAccountsResponse(
	    GetAdministrationUnitFinancialAccountsResponse value) {
	// This is the reply wrapper for financial accounts.
	return new JAXBElement<GetAdministrationUnitFinancialAccountsResponse>(
		_GetAdministrationUnitFinancialAccountsResponse_QNAME,
		GetAdministrationUnitFinancialAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitList }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitList")
    public JAXBElement<GetAdministrationUnitList> createGetAdministrationUnitList(GetAdministrationUnitList value) {
	// This wraps the list request. It shares the namespace rule of every other element in this
	// registry.
	return new JAXBElement<GetAdministrationUnitList>(_GetAdministrationUnitList_QNAME,
		GetAdministrationUnitList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitListResponse")
    public JAXBElement<GetAdministrationUnitListResponse> createGetAdministrationUnitListResponse(
	    GetAdministrationUnitListResponse value) {
	// This is the reply wrapper for the list call. Its QName must use the
	// getAdministrationUnitListResponse local part named in the annotation.
	return new JAXBElement<GetAdministrationUnitListResponse>(_GetAdministrationUnitListResponse_QNAME,
		GetAdministrationUnitListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitMessages }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMessages")
    public JAXBElement<GetAdministrationUnitMessages> createGetAdministrationUnitMessages(
	    GetAdministrationUnitMessages value) {
	// This wraps the messages request.
	return new JAXBElement<GetAdministrationUnitMessages>(_GetAdministrationUnitMessages_QNAME,
		GetAdministrationUnitMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitMessagesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMessagesResponse")
    public JAXBElement<GetAdministrationUnitMessagesResponse> createGetAdministrationUnitMessagesResponse(
	    GetAdministrationUnitMessagesResponse value) {
	// This is the reply wrapper for messages.
	return new JAXBElement<GetAdministrationUnitMessagesResponse>(
		_GetAdministrationUnitMessagesResponse_QNAME, GetAdministrationUnitMessagesResponse.class, null,
		value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitMiscChargeAccounts }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMiscChargeAccounts")
    public JAXBElement<GetAdministrationUnitMiscChargeAccounts> createGetAdministrationUnitMiscChargeAccounts(
	    GetAdministrationUnitMiscChargeAccounts value) {
	// This wraps the miscellaneous charge-accounts request. "Misc" stays as written in the QName,
	// the annotation and the class.
	return new JAXBElement<GetAdministrationUnitMiscChargeAccounts>(
		_GetAdministrationUnitMiscChargeAccounts_QNAME, GetAdministrationUnitMiscChargeAccounts.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetAdministrationUnitMiscChargeAccountsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitMiscChargeAccountsResponse")
    public JAXBElement<GetAdministrationUnitMiscChargeAccountsResponse> createGetAdministrationUnitMiscChargeAccountsResponse(
	    GetAdministrationUnitMiscChargeAccountsResponse value) {
	// This is the reply wrapper for miscellaneous charge accounts.
	return new JAXBElement<GetAdministrationUnitMiscChargeAccountsResponse>(
		_GetAdministrationUnitMiscChargeAccountsResponse_QNAME,
		GetAdministrationUnitMiscChargeAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitReceiptingAccounts }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitReceiptingAccounts")
    public JAXBElement<GetAdministrationUnitReceiptingAccounts> createGetAdministrationUnitReceiptingAccounts(
	    GetAdministrationUnitReceiptingAccounts value) {
	// This wraps the receipting-accounts request. As with every method here, the value is wrapped
	// as given and a null value yields a nil element.
	return new JAXBElement<GetAdministrationUnitReceiptingAccounts>(
		_GetAdministrationUnitReceiptingAccounts_QNAME, GetAdministrationUnitReceiptingAccounts.class,
		null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitReceiptingAccountsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitReceiptingAccountsResponse")
    public JAXBElement<GetAdministrationUnitReceiptingAccountsResponse> createGetAdministrationUnitReceiptingAccountsResponse(GetAdministrationUnitReceiptingAccountsResponse value) {
        // The third argument is the scope, and null makes this a global element declaration rather
        // than one scoped to an enclosing class. The Class argument is the declared type. If the
        // value is a subclass of it, the marshaller adds xsi:type so the reader can restore the
        // subclass. A null value gives an element whose isNil() is true, written as an empty
        // element carrying xsi:nil.
        return new JAXBElement<>(_GetAdministrationUnitReceiptingAccountsResponse_QNAME, GetAdministrationUnitReceiptingAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitResponse")
    public JAXBElement<GetAdministrationUnitResponse> createGetAdministrationUnitResponse(GetAdministrationUnitResponse value) {
        // The diamond takes its type argument from the declared return type. The Class literal
        // passed in must name that same type, because generics are erased and JAXB only sees the
        // Class at run time.
        return new JAXBElement<>(_GetAdministrationUnitResponse_QNAME, GetAdministrationUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitSubsidyTypeFinancialAccounts }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitSubsidyTypeFinancialAccounts")
    public JAXBElement<GetAdministrationUnitSubsidyTypeFinancialAccounts> createGetAdministrationUnitSubsidyTypeFinancialAccounts(GetAdministrationUnitSubsidyTypeFinancialAccounts value) {
        // The JAXBElement holds the given object by reference. Changes made to that object after
        // this call but before marshalling appear in the output.
        return new JAXBElement<>(_GetAdministrationUnitSubsidyTypeFinancialAccounts_QNAME, GetAdministrationUnitSubsidyTypeFinancialAccounts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAdministrationUnitSubsidyTypeFinancialAccountsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAdministrationUnitSubsidyTypeFinancialAccountsResponse")
    public JAXBElement<GetAdministrationUnitSubsidyTypeFinancialAccountsResponse> createGetAdministrationUnitSubsidyTypeFinancialAccountsResponse(GetAdministrationUnitSubsidyTypeFinancialAccountsResponse value) {
        // Every factory method has the same shape: fixed QName, fixed declared class, global
        // scope, and the caller's value. A new method copied from one of these needs all three
        // fixed parts changed together.
        return new JAXBElement<>(_GetAdministrationUnitSubsidyTypeFinancialAccountsResponse_QNAME, GetAdministrationUnitSubsidyTypeFinancialAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAggregatedEftTransactions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAggregatedEftTransactions")
    public JAXBElement<GetAggregatedEftTransactions> createGetAggregatedEftTransactions(GetAggregatedEftTransactions value) {
        // The element name and class are used as they stand. The factory puts no rules on the
        // fields of the value; whatever the value holds is written.
        return new JAXBElement<>(_GetAggregatedEftTransactions_QNAME, GetAggregatedEftTransactions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAggregatedEftTransactionsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAggregatedEftTransactionsResponse")
    public JAXBElement<GetAggregatedEftTransactionsResponse> createGetAggregatedEftTransactionsResponse(GetAggregatedEftTransactionsResponse value) {
        return new JAXBElement<>(_GetAggregatedEftTransactionsResponse_QNAME, GetAggregatedEftTransactionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAllSubsidyTypes }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAllSubsidyTypes")
    public JAXBElement<GetAllSubsidyTypes> createGetAllSubsidyTypes(GetAllSubsidyTypes value) {
        return new JAXBElement<>(_GetAllSubsidyTypes_QNAME, GetAllSubsidyTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAllSubsidyTypesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAllSubsidyTypesResponse")
    public JAXBElement<GetAllSubsidyTypesResponse> createGetAllSubsidyTypesResponse(GetAllSubsidyTypesResponse value) {
        return new JAXBElement<>(_GetAllSubsidyTypesResponse_QNAME, GetAllSubsidyTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAssociatableChildren }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAssociatableChildren")
    public JAXBElement<GetAssociatableChildren> createGetAssociatableChildren(GetAssociatableChildren value) {
        return new JAXBElement<>(_GetAssociatableChildren_QNAME, GetAssociatableChildren.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAssociatableChildrenResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAssociatableChildrenResponse")
    public JAXBElement<GetAssociatableChildrenResponse> createGetAssociatableChildrenResponse(GetAssociatableChildrenResponse value) {
        return new JAXBElement<>(_GetAssociatableChildrenResponse_QNAME, GetAssociatableChildrenResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAssociatablePeople }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAssociatablePeople")
    public JAXBElement<GetAssociatablePeople> createGetAssociatablePeople(GetAssociatablePeople value) {
        return new JAXBElement<>(_GetAssociatablePeople_QNAME, GetAssociatablePeople.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAssociatablePeopleResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAssociatablePeopleResponse")
    public JAXBElement<GetAssociatablePeopleResponse> createGetAssociatablePeopleResponse(GetAssociatablePeopleResponse value) {
        return new JAXBElement<>(_GetAssociatablePeopleResponse_QNAME, GetAssociatablePeopleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingChargeParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingChargeParameter")
    public JAXBElement<GetBookingChargeParameter> createGetBookingChargeParameter(GetBookingChargeParameter value) {
        // This is a request wrapper. Its counterpart below, with the Response suffix, is what the
        // unmarshaller returns for the matching reply element.
        return new JAXBElement<>(_GetBookingChargeParameter_QNAME, GetBookingChargeParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingChargeParameterResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingChargeParameterResponse")
    public JAXBElement<GetBookingChargeParameterResponse> createGetBookingChargeParameterResponse(GetBookingChargeParameterResponse value) {
        return new JAXBElement<>(_GetBookingChargeParameterResponse_QNAME, GetBookingChargeParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingDates }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingDates")
    public JAXBElement<GetBookingDates> createGetBookingDates(GetBookingDates value) {
        return new JAXBElement<>(_GetBookingDates_QNAME, GetBookingDates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingDatesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingDatesResponse")
    public JAXBElement<GetBookingDatesResponse> createGetBookingDatesResponse(GetBookingDatesResponse value) {
        return new JAXBElement<>(_GetBookingDatesResponse_QNAME, GetBookingDatesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingDialogData }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingDialogData")
    public JAXBElement<GetBookingDialogData> createGetBookingDialogData(GetBookingDialogData value) {
        return new JAXBElement<>(_GetBookingDialogData_QNAME, GetBookingDialogData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingDialogDataResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingDialogDataResponse")
    public JAXBElement<GetBookingDialogDataResponse> createGetBookingDialogDataResponse(GetBookingDialogDataResponse value) {
        return new JAXBElement<>(_GetBookingDialogDataResponse_QNAME, GetBookingDialogDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingIds }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingIds")
    public JAXBElement<GetBookingIds> createGetBookingIds(GetBookingIds value) {
        return new JAXBElement<>(_GetBookingIds_QNAME, GetBookingIds.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingIdsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingIdsResponse")
    public JAXBElement<GetBookingIdsResponse> createGetBookingIdsResponse(GetBookingIdsResponse value) {
        return new JAXBElement<>(_GetBookingIdsResponse_QNAME, GetBookingIdsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestPolicies }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestPolicies")
    public JAXBElement<GetBookingRequestPolicies> createGetBookingRequestPolicies(GetBookingRequestPolicies value) {
        return new JAXBElement<>(_GetBookingRequestPolicies_QNAME, GetBookingRequestPolicies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestPoliciesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestPoliciesResponse")
    public JAXBElement<GetBookingRequestPoliciesResponse> createGetBookingRequestPoliciesResponse(GetBookingRequestPoliciesResponse value) {
        return new JAXBElement<>(_GetBookingRequestPoliciesResponse_QNAME, GetBookingRequestPoliciesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestPolicy }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestPolicy")
    public JAXBElement<GetBookingRequestPolicy> createGetBookingRequestPolicy(GetBookingRequestPolicy value) {
        return new JAXBElement<>(_GetBookingRequestPolicy_QNAME, GetBookingRequestPolicy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestPolicyActions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestPolicyActions")
    public JAXBElement<GetBookingRequestPolicyActions> createGetBookingRequestPolicyActions(GetBookingRequestPolicyActions value) {
        return new JAXBElement<>(_GetBookingRequestPolicyActions_QNAME, GetBookingRequestPolicyActions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestPolicyActionsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestPolicyActionsResponse")
    public JAXBElement<GetBookingRequestPolicyActionsResponse> createGetBookingRequestPolicyActionsResponse(GetBookingRequestPolicyActionsResponse value) {
        return new JAXBElement<>(_GetBookingRequestPolicyActionsResponse_QNAME, GetBookingRequestPolicyActionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestPolicyResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestPolicyResponse")
    public JAXBElement<GetBookingRequestPolicyResponse> createGetBookingRequestPolicyResponse(GetBookingRequestPolicyResponse value) {
        return new JAXBElement<>(_GetBookingRequestPolicyResponse_QNAME, GetBookingRequestPolicyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestStatusTypes }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestStatusTypes")
    public JAXBElement<GetBookingRequestStatusTypes> createGetBookingRequestStatusTypes(GetBookingRequestStatusTypes value) {
        // The declared type here must be the class generated for this element and no other.
        // Passing a different class would make unmarshalled content bind to the wrong Java type.
        return new JAXBElement<>(_GetBookingRequestStatusTypes_QNAME, GetBookingRequestStatusTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestStatusTypesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestStatusTypesResponse")
    public JAXBElement<GetBookingRequestStatusTypesResponse> createGetBookingRequestStatusTypesResponse(GetBookingRequestStatusTypesResponse value) {
        return new JAXBElement<>(_GetBookingRequestStatusTypesResponse_QNAME, GetBookingRequestStatusTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestTypes }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestTypes")
    public JAXBElement<GetBookingRequestTypes> createGetBookingRequestTypes(GetBookingRequestTypes value) {
        return new JAXBElement<>(_GetBookingRequestTypes_QNAME, GetBookingRequestTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBookingRequestTypesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getBookingRequestTypesResponse")
    public JAXBElement<GetBookingRequestTypesResponse> createGetBookingRequestTypesResponse(GetBookingRequestTypesResponse value) {
        return new JAXBElement<>(_GetBookingRequestTypesResponse_QNAME, GetBookingRequestTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApproval }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApproval")
    public JAXBElement<GetCcmsCcbApproval> createGetCcmsCcbApproval(GetCcmsCcbApproval value) {
        // Names in this group are used as they stand. Each request element again has its own
        // Response partner, and each pair needs its own QName constant declared above with the
        // same namespace and local name.
        return new JAXBElement<>(_GetCcmsCcbApproval_QNAME, GetCcmsCcbApproval.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalFeeSets }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalFeeSets")
    public JAXBElement<GetCcmsCcbApprovalFeeSets> createGetCcmsCcbApprovalFeeSets(GetCcmsCcbApprovalFeeSets value) {
        return new JAXBElement<>(_GetCcmsCcbApprovalFeeSets_QNAME, GetCcmsCcbApprovalFeeSets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalFeeSetsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalFeeSetsResponse")
    public JAXBElement<GetCcmsCcbApprovalFeeSetsResponse> createGetCcmsCcbApprovalFeeSetsResponse(GetCcmsCcbApprovalFeeSetsResponse value) {
        return new JAXBElement<>(_GetCcmsCcbApprovalFeeSetsResponse_QNAME, GetCcmsCcbApprovalFeeSetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalIsCases }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalIsCases")
    public JAXBElement<GetCcmsCcbApprovalIsCases> createGetCcmsCcbApprovalIsCases(GetCcmsCcbApprovalIsCases value) {
        return new JAXBElement<>(_GetCcmsCcbApprovalIsCases_QNAME, GetCcmsCcbApprovalIsCases.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalIsCasesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalIsCasesResponse")
    public JAXBElement<GetCcmsCcbApprovalIsCasesResponse> createGetCcmsCcbApprovalIsCasesResponse(GetCcmsCcbApprovalIsCasesResponse value) {
        return new JAXBElement<>(_GetCcmsCcbApprovalIsCasesResponse_QNAME, GetCcmsCcbApprovalIsCasesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalList")
    public JAXBElement<GetCcmsCcbApprovalList> createGetCcmsCcbApprovalList(GetCcmsCcbApprovalList value) {
        // List-named elements are still one wrapper object each. Any collection lives inside the
        // wrapped value, not in the JAXBElement, so a reply with no entries still produces one
        // element.
        return new JAXBElement<>(_GetCcmsCcbApprovalList_QNAME, GetCcmsCcbApprovalList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalListResponse")
    public JAXBElement<GetCcmsCcbApprovalListResponse> createGetCcmsCcbApprovalListResponse(GetCcmsCcbApprovalListResponse value) {
        return new JAXBElement<>(_GetCcmsCcbApprovalListResponse_QNAME, GetCcmsCcbApprovalListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalOperationalProfiles }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalOperationalProfiles")
    public JAXBElement<GetCcmsCcbApprovalOperationalProfiles> createGetCcmsCcbApprovalOperationalProfiles(GetCcmsCcbApprovalOperationalProfiles value) {
        return new JAXBElement<>(_GetCcmsCcbApprovalOperationalProfiles_QNAME, GetCcmsCcbApprovalOperationalProfiles.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsCcbApprovalOperationalProfilesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsCcbApprovalOperationalProfilesResponse")
    public JAXBElement<GetCcmsCcbApprovalOperationalProfilesResponse> createGetCcmsCcbApprovalOperationalProfilesResponse(GetCcmsCcbApprovalOperationalProfilesResponse value) {
        // When this factory is extended, add the QName constant, then a method annotated with the
        // same namespace and name, and build with that constant and that class. Leaving out any of
        // the three gives an element JAXB either cannot resolve or writes under the wrong name.
        return new JAXBElement<>(_GetCcmsCcbApprovalOperationalProfilesResponse_QNAME, GetCcmsCcbApprovalOperationalProfilesResponse.class, null, value);
    }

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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsSessionClassesList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsSessionClassesList")
    public JAXBElement<GetCcmsSessionClassesList> createGetCcmsSessionClassesList(GetCcmsSessionClassesList value) {
        // The third argument is the scope, and null means a global element, matching the default
        // scope of @XmlElementDecl. The class literal is passed because the generic type is erased
        // at run time, so JAXB needs it to know the declared type. It must name the same class as
        // the type parameter. A null value is accepted and gives an element whose nil flag is set,
        // which is marshalled with xsi:nil="true" rather than left out.
        return new JAXBElement<GetCcmsSessionClassesList>(_GetCcmsSessionClassesList_QNAME, GetCcmsSessionClassesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsSessionClassesListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsSessionClassesListResponse")
    public JAXBElement<GetCcmsSessionClassesListResponse> createGetCcmsSessionClassesListResponse(GetCcmsSessionClassesListResponse value) {
        // Response elements are built the same way as requests. The declaration is needed so a
        // reply carrying this element name can be bound to GetCcmsSessionClassesListResponse, even
        // where client code never calls this method directly.
        return new JAXBElement<GetCcmsSessionClassesListResponse>(_GetCcmsSessionClassesListResponse_QNAME, GetCcmsSessionClassesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancies }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancies")
    public JAXBElement<GetCcmsVacancies> createGetCcmsVacancies(GetCcmsVacancies value) {
        // Each call returns a new JAXBElement, and no wrapper is cached. The value object is held
        // by reference, so changes made to it after this call still show up when the element is
        // marshalled.
        return new JAXBElement<GetCcmsVacancies>(_GetCcmsVacancies_QNAME, GetCcmsVacancies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacanciesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacanciesResponse")
    public JAXBElement<GetCcmsVacanciesResponse> createGetCcmsVacanciesResponse(GetCcmsVacanciesResponse value) {
        // JAXB maps elements by the name in the annotation, not by the method name. Renaming a
        // method alone changes nothing in the XML but breaks any Java caller of it.
        return new JAXBElement<GetCcmsVacanciesResponse>(_GetCcmsVacanciesResponse_QNAME, GetCcmsVacanciesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyAgeGroupList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyAgeGroupList")
    public JAXBElement<GetCcmsVacancyAgeGroupList> createGetCcmsVacancyAgeGroupList(GetCcmsVacancyAgeGroupList value) {
        return new JAXBElement<GetCcmsVacancyAgeGroupList>(_GetCcmsVacancyAgeGroupList_QNAME, GetCcmsVacancyAgeGroupList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyAgeGroupListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyAgeGroupListResponse")
    public JAXBElement<GetCcmsVacancyAgeGroupListResponse> createGetCcmsVacancyAgeGroupListResponse(GetCcmsVacancyAgeGroupListResponse value) {
        return new JAXBElement<GetCcmsVacancyAgeGroupListResponse>(_GetCcmsVacancyAgeGroupListResponse_QNAME, GetCcmsVacancyAgeGroupListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyBasisList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyBasisList")
    public JAXBElement<GetCcmsVacancyBasisList> createGetCcmsVacancyBasisList(GetCcmsVacancyBasisList value) {
        // The method must keep a single parameter of the element's value type and return
        // JAXBElement of that same type. JAXB reads the declared value type from this signature,
        // so changing either side without the other breaks the mapping.
        return new JAXBElement<GetCcmsVacancyBasisList>(_GetCcmsVacancyBasisList_QNAME, GetCcmsVacancyBasisList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancyBasisListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancyBasisListResponse")
    public JAXBElement<GetCcmsVacancyBasisListResponse> createGetCcmsVacancyBasisListResponse(GetCcmsVacancyBasisListResponse value) {
        return new JAXBElement<GetCcmsVacancyBasisListResponse>(_GetCcmsVacancyBasisListResponse_QNAME, GetCcmsVacancyBasisListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancySessionTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancySessionTypeList")
    public JAXBElement<GetCcmsVacancySessionTypeList> createGetCcmsVacancySessionTypeList(GetCcmsVacancySessionTypeList value) {
        // The namespace in the annotation and the one inside the QName constant are written out
        // separately. Both must be changed together if the service namespace ever changes.
        return new JAXBElement<GetCcmsVacancySessionTypeList>(_GetCcmsVacancySessionTypeList_QNAME, GetCcmsVacancySessionTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcmsVacancySessionTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcmsVacancySessionTypeListResponse")
    public JAXBElement<GetCcmsVacancySessionTypeListResponse> createGetCcmsVacancySessionTypeListResponse(GetCcmsVacancySessionTypeListResponse value) {
        return new JAXBElement<GetCcmsVacancySessionTypeListResponse>(_GetCcmsVacancySessionTypeListResponse_QNAME, GetCcmsVacancySessionTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsEnrolmentArrangementTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsEnrolmentArrangementTypeList")
    public JAXBElement<GetCcsEnrolmentArrangementTypeList> createGetCcsEnrolmentArrangementTypeList(GetCcsEnrolmentArrangementTypeList value) {
        // The Ccs methods from here follow the same request and response pattern as the Ccms ones
        // above. The prefix is part of the element name and must be kept exactly as it stands.
        return new JAXBElement<GetCcsEnrolmentArrangementTypeList>(_GetCcsEnrolmentArrangementTypeList_QNAME, GetCcsEnrolmentArrangementTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsEnrolmentArrangementTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsEnrolmentArrangementTypeListResponse")
    public JAXBElement<GetCcsEnrolmentArrangementTypeListResponse> createGetCcsEnrolmentArrangementTypeListResponse(GetCcsEnrolmentArrangementTypeListResponse value) {
        return new JAXBElement<GetCcsEnrolmentArrangementTypeListResponse>(_GetCcsEnrolmentArrangementTypeListResponse_QNAME, GetCcsEnrolmentArrangementTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCasePaymentTypes }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCasePaymentTypes")
    public JAXBElement<GetCcsIsCasePaymentTypes> createGetCcsIsCasePaymentTypes(GetCcsIsCasePaymentTypes value) {
        // GetCcsIsCasePaymentTypes and GetCcsIsPaymentTypeList are distinct elements with distinct
        // classes. Similar names do not make them interchangeable, and each needs its own QName.
        return new JAXBElement<GetCcsIsCasePaymentTypes>(_GetCcsIsCasePaymentTypes_QNAME, GetCcsIsCasePaymentTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCasePaymentTypesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCasePaymentTypesResponse")
    public JAXBElement<GetCcsIsCasePaymentTypesResponse> createGetCcsIsCasePaymentTypesResponse(GetCcsIsCasePaymentTypesResponse value) {
        return new JAXBElement<GetCcsIsCasePaymentTypesResponse>(_GetCcsIsCasePaymentTypesResponse_QNAME, GetCcsIsCasePaymentTypesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCaseServiceProvisions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCaseServiceProvisions")
    public JAXBElement<GetCcsIsCaseServiceProvisions> createGetCcsIsCaseServiceProvisions(GetCcsIsCaseServiceProvisions value) {
        // Like the other request wrappers, the value is passed through unchanged. Any fields it
        // carries are marshalled from the class's own JAXB annotations, not from anything set
        // here.
        return new JAXBElement<GetCcsIsCaseServiceProvisions>(_GetCcsIsCaseServiceProvisions_QNAME, GetCcsIsCaseServiceProvisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsCaseServiceProvisionsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsCaseServiceProvisionsResponse")
    public JAXBElement<GetCcsIsCaseServiceProvisionsResponse> createGetCcsIsCaseServiceProvisionsResponse(GetCcsIsCaseServiceProvisionsResponse value) {
        return new JAXBElement<GetCcsIsCaseServiceProvisionsResponse>(_GetCcsIsCaseServiceProvisionsResponse_QNAME, GetCcsIsCaseServiceProvisionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsPaymentTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsPaymentTypeList")
    public JAXBElement<GetCcsIsPaymentTypeList> createGetCcsIsPaymentTypeList(GetCcsIsPaymentTypeList value) {
        return new JAXBElement<GetCcsIsPaymentTypeList>(_GetCcsIsPaymentTypeList_QNAME, GetCcsIsPaymentTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsPaymentTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsPaymentTypeListResponse")
    public JAXBElement<GetCcsIsPaymentTypeListResponse> createGetCcsIsPaymentTypeListResponse(GetCcsIsPaymentTypeListResponse value) {
        return new JAXBElement<GetCcsIsPaymentTypeListResponse>(_GetCcsIsPaymentTypeListResponse_QNAME, GetCcsIsPaymentTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsServiceProvisionList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsServiceProvisionList")
    public JAXBElement<GetCcsIsServiceProvisionList> createGetCcsIsServiceProvisionList(GetCcsIsServiceProvisionList value) {
        return new JAXBElement<GetCcsIsServiceProvisionList>(_GetCcsIsServiceProvisionList_QNAME, GetCcsIsServiceProvisionList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsIsServiceProvisionListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsIsServiceProvisionListResponse")
    public JAXBElement<GetCcsIsServiceProvisionListResponse> createGetCcsIsServiceProvisionListResponse(GetCcsIsServiceProvisionListResponse value) {
        return new JAXBElement<GetCcsIsServiceProvisionListResponse>(_GetCcsIsServiceProvisionListResponse_QNAME, GetCcsIsServiceProvisionListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsPeaEnrolmentArrangementReasons }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsPeaEnrolmentArrangementReasons")
    public JAXBElement<GetCcsPeaEnrolmentArrangementReasons> createGetCcsPeaEnrolmentArrangementReasons(GetCcsPeaEnrolmentArrangementReasons value) {
        // This element name is longer than most here. Copying it by hand into a new constant is
        // where a typo would most easily slip in, and a misspelt local name fails only when the
        // service is called.
        return new JAXBElement<GetCcsPeaEnrolmentArrangementReasons>(_GetCcsPeaEnrolmentArrangementReasons_QNAME, GetCcsPeaEnrolmentArrangementReasons.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsPeaEnrolmentArrangementReasonsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsPeaEnrolmentArrangementReasonsResponse")
    public JAXBElement<GetCcsPeaEnrolmentArrangementReasonsResponse> createGetCcsPeaEnrolmentArrangementReasonsResponse(GetCcsPeaEnrolmentArrangementReasonsResponse value) {
        return new JAXBElement<GetCcsPeaEnrolmentArrangementReasonsResponse>(_GetCcsPeaEnrolmentArrangementReasonsResponse_QNAME, GetCcsPeaEnrolmentArrangementReasonsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceList")
    public JAXBElement<GetCcsServiceList> createGetCcsServiceList(GetCcsServiceList value) {
        return new JAXBElement<GetCcsServiceList>(_GetCcsServiceList_QNAME, GetCcsServiceList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceListResponse")
    public JAXBElement<GetCcsServiceListResponse> createGetCcsServiceListResponse(GetCcsServiceListResponse value) {
        return new JAXBElement<GetCcsServiceListResponse>(_GetCcsServiceListResponse_QNAME, GetCcsServiceListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceSessionTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceSessionTypeList")
    public JAXBElement<GetCcsServiceSessionTypeList> createGetCcsServiceSessionTypeList(GetCcsServiceSessionTypeList value) {
        // ServiceSessionTypeList and SessionTypeList further down are separate elements. Each must
        // keep its own constant and factory method.
        return new JAXBElement<GetCcsServiceSessionTypeList>(_GetCcsServiceSessionTypeList_QNAME, GetCcsServiceSessionTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceSessionTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceSessionTypeListResponse")
    public JAXBElement<GetCcsServiceSessionTypeListResponse> createGetCcsServiceSessionTypeListResponse(GetCcsServiceSessionTypeListResponse value) {
        return new JAXBElement<GetCcsServiceSessionTypeListResponse>(_GetCcsServiceSessionTypeListResponse_QNAME, GetCcsServiceSessionTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceTypeList")
    public JAXBElement<GetCcsServiceTypeList> createGetCcsServiceTypeList(GetCcsServiceTypeList value) {
        return new JAXBElement<GetCcsServiceTypeList>(_GetCcsServiceTypeList_QNAME, GetCcsServiceTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsServiceTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsServiceTypeListResponse")
    public JAXBElement<GetCcsServiceTypeListResponse> createGetCcsServiceTypeListResponse(GetCcsServiceTypeListResponse value) {
        return new JAXBElement<GetCcsServiceTypeListResponse>(_GetCcsServiceTypeListResponse_QNAME, GetCcsServiceTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsSessionTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsSessionTypeList")
    public JAXBElement<GetCcsSessionTypeList> createGetCcsSessionTypeList(GetCcsSessionTypeList value) {
        return new JAXBElement<GetCcsSessionTypeList>(_GetCcsSessionTypeList_QNAME, GetCcsSessionTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCcsSessionTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCcsSessionTypeListResponse")
    public JAXBElement<GetCcsSessionTypeListResponse> createGetCcsSessionTypeListResponse(GetCcsSessionTypeListResponse value) {
        return new JAXBElement<GetCcsSessionTypeListResponse>(_GetCcsSessionTypeListResponse_QNAME, GetCcsSessionTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCharge }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCharge")
    public JAXBElement<GetCharge> createGetCharge(GetCharge value) {
        // Methods are ordered by element name, so getChargeList and its response sit between
        // getCharge and getChargeResponse. JAXB does not depend on this order, which only helps in
        // finding a pair.
        return new JAXBElement<GetCharge>(_GetCharge_QNAME, GetCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeList")
    public JAXBElement<GetChargeList> createGetChargeList(GetChargeList value) {
        return new JAXBElement<GetChargeList>(_GetChargeList_QNAME, GetChargeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeListResponse")
    public JAXBElement<GetChargeListResponse> createGetChargeListResponse(GetChargeListResponse value) {
        return new JAXBElement<GetChargeListResponse>(_GetChargeListResponse_QNAME, GetChargeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeResponse")
    public JAXBElement<GetChargeResponse> createGetChargeResponse(GetChargeResponse value) {
        // The response for getCharge follows the list methods only because of alphabetical order.
        // It still pairs with getCharge above and shares its namespace.
        return new JAXBElement<GetChargeResponse>(_GetChargeResponse_QNAME, GetChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeTypeList")
    public JAXBElement<GetChargeTypeList> createGetChargeTypeList(GetChargeTypeList value) {
        return new JAXBElement<GetChargeTypeList>(_GetChargeTypeList_QNAME, GetChargeTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChargeTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChargeTypeListResponse")
    public JAXBElement<GetChargeTypeListResponse> createGetChargeTypeListResponse(GetChargeTypeListResponse value) {
        return new JAXBElement<GetChargeTypeListResponse>(_GetChargeTypeListResponse_QNAME, GetChargeTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChild }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChild")
    public JAXBElement<GetChild> createGetChild(GetChild value) {
        // getChild, getChildArea and getChildBookingIds are separate top-level elements. A shared
        // prefix in their names implies no nesting or relation between them in the XML.
        return new JAXBElement<GetChild>(_GetChild_QNAME, GetChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildArea }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildArea")
    public JAXBElement<GetChildArea> createGetChildArea(GetChildArea value) {
        return new JAXBElement<GetChildArea>(_GetChildArea_QNAME, GetChildArea.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildAreaResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildAreaResponse")
    public JAXBElement<GetChildAreaResponse> createGetChildAreaResponse(GetChildAreaResponse value) {
        return new JAXBElement<GetChildAreaResponse>(_GetChildAreaResponse_QNAME, GetChildAreaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildBookingIds }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildBookingIds")
    public JAXBElement<GetChildBookingIds> createGetChildBookingIds(GetChildBookingIds value) {
        // A new operation needs three matching pieces: a QName constant, a request factory method
        // and a response factory method, all with the same namespace. Leaving one out lets the
        // context build but fails when that element is first read or written.
        return new JAXBElement<GetChildBookingIds>(_GetChildBookingIds_QNAME, GetChildBookingIds.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildBookingIdsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildBookingIdsResponse")
    public JAXBElement<GetChildBookingIdsResponse> createGetChildBookingIdsResponse(GetChildBookingIdsResponse value) {
        return new JAXBElement<GetChildBookingIdsResponse>(_GetChildBookingIdsResponse_QNAME, GetChildBookingIdsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildBookings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildBookings")
    public JAXBElement<GetChildBookings> createGetChildBookings(GetChildBookings value) {
        // The scope argument is null, which makes this a global element declaration. That lets it
        // stand alone as a message payload rather than only nested inside one enclosing class. A
        // null value argument is accepted and gives a nil element, which marshals with
        // xsi:nil="true" instead of being left out.
        return new JAXBElement<GetChildBookings>(_GetChildBookings_QNAME, GetChildBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildBookingsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildBookingsResponse")
    public JAXBElement<GetChildBookingsResponse> createGetChildBookingsResponse(GetChildBookingsResponse value) {
        // The QName, the Class literal and the generic type argument must all name the same
        // operation. The compiler checks only that the generic type matches the Class literal, not
        // that the QName fits. A mismatched constant yields a response element that the peer
        // cannot map back to this type.
        return new JAXBElement<GetChildBookingsResponse>(_GetChildBookingsResponse_QNAME, GetChildBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildCache")
    public JAXBElement<GetChildCache> createGetChildCache(GetChildCache value) {
        return new JAXBElement<GetChildCache>(_GetChildCache_QNAME, GetChildCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildCacheResponse")
    public JAXBElement<GetChildCacheResponse> createGetChildCacheResponse(GetChildCacheResponse value) {
        return new JAXBElement<GetChildCacheResponse>(_GetChildCacheResponse_QNAME, GetChildCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildConsents }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildConsents")
    public JAXBElement<GetChildConsents> createGetChildConsents(GetChildConsents value) {
        return new JAXBElement<GetChildConsents>(_GetChildConsents_QNAME, GetChildConsents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildConsentsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildConsentsResponse")
    public JAXBElement<GetChildConsentsResponse> createGetChildConsentsResponse(GetChildConsentsResponse value) {
        return new JAXBElement<GetChildConsentsResponse>(_GetChildConsentsResponse_QNAME, GetChildConsentsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildHealthConditionMedications }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildHealthConditionMedications")
    public JAXBElement<GetChildHealthConditionMedications> createGetChildHealthConditionMedications(GetChildHealthConditionMedications value) {
        // This element name is longer than getChildHealthConditions and contains it as a prefix.
        // It still has its own type and constant, so an edit to one must not be copied onto the
        // other without changing all three arguments.
        return new JAXBElement<GetChildHealthConditionMedications>(_GetChildHealthConditionMedications_QNAME, GetChildHealthConditionMedications.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildHealthConditionMedicationsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildHealthConditionMedicationsResponse")
    public JAXBElement<GetChildHealthConditionMedicationsResponse> createGetChildHealthConditionMedicationsResponse(GetChildHealthConditionMedicationsResponse value) {
        // This is the reply half of the medications pair. Its declared type is the Response class,
        // not the request class above it, even though the two names share most of their text.
        return new JAXBElement<GetChildHealthConditionMedicationsResponse>(_GetChildHealthConditionMedicationsResponse_QNAME, GetChildHealthConditionMedicationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildHealthConditions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildHealthConditions")
    public JAXBElement<GetChildHealthConditions> createGetChildHealthConditions(GetChildHealthConditions value) {
        return new JAXBElement<GetChildHealthConditions>(_GetChildHealthConditions_QNAME, GetChildHealthConditions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildHealthConditionsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildHealthConditionsResponse")
    public JAXBElement<GetChildHealthConditionsResponse> createGetChildHealthConditionsResponse(GetChildHealthConditionsResponse value) {
        return new JAXBElement<GetChildHealthConditionsResponse>(_GetChildHealthConditionsResponse_QNAME, GetChildHealthConditionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildImmunisations }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildImmunisations")
    public JAXBElement<GetChildImmunisations> createGetChildImmunisations(GetChildImmunisations value) {
        return new JAXBElement<GetChildImmunisations>(_GetChildImmunisations_QNAME, GetChildImmunisations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildImmunisationsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildImmunisationsResponse")
    public JAXBElement<GetChildImmunisationsResponse> createGetChildImmunisationsResponse(GetChildImmunisationsResponse value) {
        return new JAXBElement<GetChildImmunisationsResponse>(_GetChildImmunisationsResponse_QNAME, GetChildImmunisationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildInteractions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildInteractions")
    public JAXBElement<GetChildInteractions> createGetChildInteractions(GetChildInteractions value) {
        return new JAXBElement<GetChildInteractions>(_GetChildInteractions_QNAME, GetChildInteractions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildInteractionsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildInteractionsResponse")
    public JAXBElement<GetChildInteractionsResponse> createGetChildInteractionsResponse(GetChildInteractionsResponse value) {
        return new JAXBElement<GetChildInteractionsResponse>(_GetChildInteractionsResponse_QNAME, GetChildInteractionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildRegistrations }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildRegistrations")
    public JAXBElement<GetChildRegistrations> createGetChildRegistrations(GetChildRegistrations value) {
        return new JAXBElement<GetChildRegistrations>(_GetChildRegistrations_QNAME, GetChildRegistrations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildRegistrationsByAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildRegistrationsByAccount")
    public JAXBElement<GetChildRegistrationsByAccount> createGetChildRegistrationsByAccount(GetChildRegistrationsByAccount value) {
        // This method follows the same pattern as the others: a fresh JAXBElement on each call,
        // with no state kept in the factory. Calling it repeatedly or from several threads gives
        // independent wrappers around the value passed in.
        return new JAXBElement<GetChildRegistrationsByAccount>(_GetChildRegistrationsByAccount_QNAME, GetChildRegistrationsByAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildRegistrationsByAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildRegistrationsByAccountResponse")
    public JAXBElement<GetChildRegistrationsByAccountResponse> createGetChildRegistrationsByAccountResponse(GetChildRegistrationsByAccountResponse value) {
        return new JAXBElement<GetChildRegistrationsByAccountResponse>(_GetChildRegistrationsByAccountResponse_QNAME, GetChildRegistrationsByAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildRegistrationsList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildRegistrationsList")
    public JAXBElement<GetChildRegistrationsList> createGetChildRegistrationsList(GetChildRegistrationsList value) {
        return new JAXBElement<GetChildRegistrationsList>(_GetChildRegistrationsList_QNAME, GetChildRegistrationsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildRegistrationsListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildRegistrationsListResponse")
    public JAXBElement<GetChildRegistrationsListResponse> createGetChildRegistrationsListResponse(GetChildRegistrationsListResponse value) {
        return new JAXBElement<GetChildRegistrationsListResponse>(_GetChildRegistrationsListResponse_QNAME, GetChildRegistrationsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildRegistrationsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildRegistrationsResponse")
    public JAXBElement<GetChildRegistrationsResponse> createGetChildRegistrationsResponse(GetChildRegistrationsResponse value) {
        return new JAXBElement<GetChildRegistrationsResponse>(_GetChildRegistrationsResponse_QNAME, GetChildRegistrationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildResponse")
    public JAXBElement<GetChildResponse> createGetChildResponse(GetChildResponse value) {
        // JAXBElement takes the declared type as a Class object so that the element can be
        // marshalled with this exact type. A subclass instance passed as the value is still
        // written under this element name.
        return new JAXBElement<GetChildResponse>(_GetChildResponse_QNAME, GetChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildrenList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildrenList")
    public JAXBElement<GetChildrenList> createGetChildrenList(GetChildrenList value) {
        // The QName passed here decides the tag written for the children-list request. The
        // annotation above must carry the same local part, getChildrenList, for unmarshalling to
        // return this type.
        return new JAXBElement<GetChildrenList>(_GetChildrenList_QNAME, GetChildrenList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetChildrenListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getChildrenListResponse")
    public JAXBElement<GetChildrenListResponse> createGetChildrenListResponse(GetChildrenListResponse value) {
        return new JAXBElement<GetChildrenListResponse>(_GetChildrenListResponse_QNAME, GetChildrenListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCorrespondenceNotifyMethods }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCorrespondenceNotifyMethods")
    public JAXBElement<GetCorrespondenceNotifyMethods> createGetCorrespondenceNotifyMethods(GetCorrespondenceNotifyMethods value) {
        return new JAXBElement<GetCorrespondenceNotifyMethods>(_GetCorrespondenceNotifyMethods_QNAME, GetCorrespondenceNotifyMethods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCorrespondenceNotifyMethodsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCorrespondenceNotifyMethodsResponse")
    public JAXBElement<GetCorrespondenceNotifyMethodsResponse> createGetCorrespondenceNotifyMethodsResponse(GetCorrespondenceNotifyMethodsResponse value) {
        return new JAXBElement<GetCorrespondenceNotifyMethodsResponse>(_GetCorrespondenceNotifyMethodsResponse_QNAME, GetCorrespondenceNotifyMethodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCostCentreList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCostCentreList")
    public JAXBElement<GetCostCentreList> createGetCostCentreList(GetCostCentreList value) {
        return new JAXBElement<GetCostCentreList>(_GetCostCentreList_QNAME, GetCostCentreList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCostCentreListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCostCentreListResponse")
    public JAXBElement<GetCostCentreListResponse> createGetCostCentreListResponse(GetCostCentreListResponse value) {
        return new JAXBElement<GetCostCentreListResponse>(_GetCostCentreListResponse_QNAME, GetCostCentreListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCreditCardTypesList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCreditCardTypesList")
    public JAXBElement<GetCreditCardTypesList> createGetCreditCardTypesList(GetCreditCardTypesList value) {
        return new JAXBElement<GetCreditCardTypesList>(_GetCreditCardTypesList_QNAME, GetCreditCardTypesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCreditCardTypesListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getCreditCardTypesListResponse")
    public JAXBElement<GetCreditCardTypesListResponse> createGetCreditCardTypesListResponse(GetCreditCardTypesListResponse value) {
        return new JAXBElement<GetCreditCardTypesListResponse>(_GetCreditCardTypesListResponse_QNAME, GetCreditCardTypesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDebtorsLedgerEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getDebtorsLedgerEntry")
    public JAXBElement<GetDebtorsLedgerEntry> createGetDebtorsLedgerEntry(GetDebtorsLedgerEntry value) {
        // From here on the methods use QName constants whose names follow the same pattern: an
        // underscore, the class name, then _QNAME. Each one must be a static QName in the same
        // namespace with the local part given in the annotation, or JAXB registration and
        // marshalling will disagree.
        return new JAXBElement<GetDebtorsLedgerEntry>(_GetDebtorsLedgerEntry_QNAME, GetDebtorsLedgerEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDebtorsLedgerEntryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getDebtorsLedgerEntryResponse")
    public JAXBElement<GetDebtorsLedgerEntryResponse> createGetDebtorsLedgerEntryResponse(GetDebtorsLedgerEntryResponse value) {
        // This is the response element for the debtors ledger entry operation. Its constant and
        // class must both be the Response forms, matching the annotation's name
        // getDebtorsLedgerEntryResponse.
        return new JAXBElement<GetDebtorsLedgerEntryResponse>(_GetDebtorsLedgerEntryResponse_QNAME, GetDebtorsLedgerEntryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftCredential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftCredential")
    public JAXBElement<GetEftCredential> createGetEftCredential(GetEftCredential value) {
        // The element name here is getEftCredential. As with the others, the annotation's
        // namespace and name must match the QName this method passes, and GetEftCredential.class
        // must match the generic parameter.
        return new JAXBElement<GetEftCredential>(_GetEftCredential_QNAME, GetEftCredential.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftCredentialResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftCredentialResponse")
    public JAXBElement<GetEftCredentialResponse> createGetEftCredentialResponse(GetEftCredentialResponse value) {
        return new JAXBElement<GetEftCredentialResponse>(_GetEftCredentialResponse_QNAME, GetEftCredentialResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransaction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransaction")
    public JAXBElement<GetEftTransaction> createGetEftTransaction(GetEftTransaction value) {
        // getEftTransaction is the base of several longer names that follow: Frequencies,
        // Processor, Processors and Response. Each of those is its own element, so check the full
        // local part when editing any of them.
        return new JAXBElement<GetEftTransaction>(_GetEftTransaction_QNAME, GetEftTransaction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionFrequencies }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionFrequencies")
    public JAXBElement<GetEftTransactionFrequencies> createGetEftTransactionFrequencies(GetEftTransactionFrequencies value) {
        return new JAXBElement<GetEftTransactionFrequencies>(_GetEftTransactionFrequencies_QNAME, GetEftTransactionFrequencies.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionFrequenciesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionFrequenciesResponse")
    public JAXBElement<GetEftTransactionFrequenciesResponse> createGetEftTransactionFrequenciesResponse(GetEftTransactionFrequenciesResponse value) {
        return new JAXBElement<GetEftTransactionFrequenciesResponse>(_GetEftTransactionFrequenciesResponse_QNAME, GetEftTransactionFrequenciesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionProcessor }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionProcessor")
    public JAXBElement<GetEftTransactionProcessor> createGetEftTransactionProcessor(GetEftTransactionProcessor value) {
        // The singular Processor and plural Processors elements below are distinct. Each has its
        // own request class, response class and QName constant, and they must not be crossed.
        return new JAXBElement<GetEftTransactionProcessor>(_GetEftTransactionProcessor_QNAME, GetEftTransactionProcessor.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionProcessorResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionProcessorResponse")
    public JAXBElement<GetEftTransactionProcessorResponse> createGetEftTransactionProcessorResponse(GetEftTransactionProcessorResponse value) {
        return new JAXBElement<GetEftTransactionProcessorResponse>(_GetEftTransactionProcessorResponse_QNAME, GetEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionProcessors }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionProcessors")
    public JAXBElement<GetEftTransactionProcessors> createGetEftTransactionProcessors(GetEftTransactionProcessors value) {
        // This is the plural processors request. Its QName local part is
        // getEftTransactionProcessors, one letter longer than the singular form above.
        return new JAXBElement<GetEftTransactionProcessors>(_GetEftTransactionProcessors_QNAME, GetEftTransactionProcessors.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionProcessorsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionProcessorsResponse")
    public JAXBElement<GetEftTransactionProcessorsResponse> createGetEftTransactionProcessorsResponse(GetEftTransactionProcessorsResponse value) {
        return new JAXBElement<GetEftTransactionProcessorsResponse>(_GetEftTransactionProcessorsResponse_QNAME, GetEftTransactionProcessorsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEftTransactionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEftTransactionResponse")
    public JAXBElement<GetEftTransactionResponse> createGetEftTransactionResponse(GetEftTransactionResponse value) {
        // The plain transaction reply is declared after the Frequencies and Processor pairs, not
        // next to its request. It is still the counterpart of getEftTransaction.
        return new JAXBElement<GetEftTransactionResponse>(_GetEftTransactionResponse_QNAME, GetEftTransactionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployee }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployee")
    public JAXBElement<GetEmployee> createGetEmployee(GetEmployee value) {
        // getEmployee is the base name for getEmployeeAttendances below. As with the other base
        // and extended pairs, the two elements have separate types and constants.
        return new JAXBElement<GetEmployee>(_GetEmployee_QNAME, GetEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeAttendances }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeAttendances")
    public JAXBElement<GetEmployeeAttendances> createGetEmployeeAttendances(GetEmployeeAttendances value) {
        return new JAXBElement<GetEmployeeAttendances>(_GetEmployeeAttendances_QNAME, GetEmployeeAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeAttendancesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeAttendancesResponse")
    public JAXBElement<GetEmployeeAttendancesResponse> createGetEmployeeAttendancesResponse(GetEmployeeAttendancesResponse value) {
        // This is the last registered element. Any element added to the service contract later
        // needs a constant, an annotated factory method and a matching class, or JAXB will not
        // recognise the new element when reading or writing it.
        return new JAXBElement<GetEmployeeAttendancesResponse>(_GetEmployeeAttendancesResponse_QNAME, GetEmployeeAttendancesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeCcmsIsCases }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeCcmsIsCases")
    public JAXBElement<GetEmployeeCcmsIsCases> createGetEmployeeCcmsIsCases(GetEmployeeCcmsIsCases value) {
        // The four arguments are the element name, the declared type, the scope and the value. The
        // declared type must name the same class as the generic parameter, because it tells JAXB
        // which class's mapping to apply to the content. A null scope is replaced inside
        // JAXBElement by its GlobalScope marker, which makes this a top-level element rather than
        // one local to another type. A null value is accepted and gives an element whose isNil()
        // is true.
        return new JAXBElement<GetEmployeeCcmsIsCases>(_GetEmployeeCcmsIsCases_QNAME, GetEmployeeCcmsIsCases.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeCcmsIsCasesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeCcmsIsCasesResponse")
    public JAXBElement<GetEmployeeCcmsIsCasesResponse> createGetEmployeeCcmsIsCasesResponse(GetEmployeeCcmsIsCasesResponse value) {
        // Response content read back by JAXB arrives wrapped the same way, with getName()
        // returning the QName above and getValue() returning the response object, so the payload
        // is reached through getValue() rather than by casting the wrapper.
        return new JAXBElement<GetEmployeeCcmsIsCasesResponse>(_GetEmployeeCcmsIsCasesResponse_QNAME, GetEmployeeCcmsIsCasesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeCcsIsCases }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeCcsIsCases")
    public JAXBElement<GetEmployeeCcsIsCases> createGetEmployeeCcsIsCases(GetEmployeeCcsIsCases value) {
        return new JAXBElement<GetEmployeeCcsIsCases>(_GetEmployeeCcsIsCases_QNAME, GetEmployeeCcsIsCases.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeCcsIsCasesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeCcsIsCasesResponse")
    public JAXBElement<GetEmployeeCcsIsCasesResponse> createGetEmployeeCcsIsCasesResponse(GetEmployeeCcsIsCasesResponse value) {
        return new JAXBElement<GetEmployeeCcsIsCasesResponse>(_GetEmployeeCcsIsCasesResponse_QNAME, GetEmployeeCcsIsCasesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeRegistrations }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeRegistrations")
    public JAXBElement<GetEmployeeRegistrations> createGetEmployeeRegistrations(GetEmployeeRegistrations value) {
        return new JAXBElement<GetEmployeeRegistrations>(_GetEmployeeRegistrations_QNAME, GetEmployeeRegistrations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeRegistrationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeRegistrationsResponse")
    public JAXBElement<GetEmployeeRegistrationsResponse> createGetEmployeeRegistrationsResponse(GetEmployeeRegistrationsResponse value) {
        return new JAXBElement<GetEmployeeRegistrationsResponse>(_GetEmployeeRegistrationsResponse_QNAME, GetEmployeeRegistrationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeeResponse")
    public JAXBElement<GetEmployeeResponse> createGetEmployeeResponse(GetEmployeeResponse value) {
        // A new JAXBElement is created on every call and nothing is cached, so two calls with the
        // same value give two distinct wrappers around one shared object.
        return new JAXBElement<GetEmployeeResponse>(_GetEmployeeResponse_QNAME, GetEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeesList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeesList")
    public JAXBElement<GetEmployeesList> createGetEmployeesList(GetEmployeesList value) {
        return new JAXBElement<GetEmployeesList>(_GetEmployeesList_QNAME, GetEmployeesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeesListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getEmployeesListResponse")
    public JAXBElement<GetEmployeesListResponse> createGetEmployeesListResponse(GetEmployeesListResponse value) {
        return new JAXBElement<GetEmployeesListResponse>(_GetEmployeesListResponse_QNAME, GetEmployeesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountBalance }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountBalance")
    public JAXBElement<GetFinancialAccountBalance> createGetFinancialAccountBalance(GetFinancialAccountBalance value) {
        return new JAXBElement<GetFinancialAccountBalance>(_GetFinancialAccountBalance_QNAME, GetFinancialAccountBalance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountBalanceResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountBalanceResponse")
    public JAXBElement<GetFinancialAccountBalanceResponse> createGetFinancialAccountBalanceResponse(GetFinancialAccountBalanceResponse value) {
        return new JAXBElement<GetFinancialAccountBalanceResponse>(_GetFinancialAccountBalanceResponse_QNAME, GetFinancialAccountBalanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountDebtorLedgerEntries }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountDebtorLedgerEntries")
    public JAXBElement<GetFinancialAccountDebtorLedgerEntries> createGetFinancialAccountDebtorLedgerEntries(GetFinancialAccountDebtorLedgerEntries value) {
        return new JAXBElement<GetFinancialAccountDebtorLedgerEntries>(_GetFinancialAccountDebtorLedgerEntries_QNAME, GetFinancialAccountDebtorLedgerEntries.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountDebtorLedgerEntriesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountDebtorLedgerEntriesResponse")
    public JAXBElement<GetFinancialAccountDebtorLedgerEntriesResponse> createGetFinancialAccountDebtorLedgerEntriesResponse(GetFinancialAccountDebtorLedgerEntriesResponse value) {
        return new JAXBElement<GetFinancialAccountDebtorLedgerEntriesResponse>(_GetFinancialAccountDebtorLedgerEntriesResponse_QNAME, GetFinancialAccountDebtorLedgerEntriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftCredentials }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountEftCredentials")
    public JAXBElement<GetFinancialAccountEftCredentials> createGetFinancialAccountEftCredentials(GetFinancialAccountEftCredentials value) {
        // The wrapper keeps a reference to the object passed in rather than a copy, so changes
        // made to that object after this call still show when the element is marshalled.
        return new JAXBElement<GetFinancialAccountEftCredentials>(_GetFinancialAccountEftCredentials_QNAME, GetFinancialAccountEftCredentials.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftCredentialsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountEftCredentialsResponse")
    public JAXBElement<GetFinancialAccountEftCredentialsResponse> createGetFinancialAccountEftCredentialsResponse(GetFinancialAccountEftCredentialsResponse value) {
        return new JAXBElement<GetFinancialAccountEftCredentialsResponse>(_GetFinancialAccountEftCredentialsResponse_QNAME, GetFinancialAccountEftCredentialsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftTransactionSchedules }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountEftTransactionSchedules")
    public JAXBElement<GetFinancialAccountEftTransactionSchedules> createGetFinancialAccountEftTransactionSchedules(GetFinancialAccountEftTransactionSchedules value) {
        return new JAXBElement<GetFinancialAccountEftTransactionSchedules>(_GetFinancialAccountEftTransactionSchedules_QNAME, GetFinancialAccountEftTransactionSchedules.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftTransactionSchedulesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountEftTransactionSchedulesResponse")
    public JAXBElement<GetFinancialAccountEftTransactionSchedulesResponse> createGetFinancialAccountEftTransactionSchedulesResponse(GetFinancialAccountEftTransactionSchedulesResponse value) {
        return new JAXBElement<GetFinancialAccountEftTransactionSchedulesResponse>(_GetFinancialAccountEftTransactionSchedulesResponse_QNAME, GetFinancialAccountEftTransactionSchedulesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountTypeList")
    public JAXBElement<GetFinancialAccountTypeList> createGetFinancialAccountTypeList(GetFinancialAccountTypeList value) {
        return new JAXBElement<GetFinancialAccountTypeList>(_GetFinancialAccountTypeList_QNAME, GetFinancialAccountTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountTypeListResponse")
    public JAXBElement<GetFinancialAccountTypeListResponse> createGetFinancialAccountTypeListResponse(GetFinancialAccountTypeListResponse value) {
        return new JAXBElement<GetFinancialAccountTypeListResponse>(_GetFinancialAccountTypeListResponse_QNAME, GetFinancialAccountTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountsList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountsList")
    public JAXBElement<GetFinancialAccountsList> createGetFinancialAccountsList(GetFinancialAccountsList value) {
        return new JAXBElement<GetFinancialAccountsList>(_GetFinancialAccountsList_QNAME, GetFinancialAccountsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountsListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialAccountsListResponse")
    public JAXBElement<GetFinancialAccountsListResponse> createGetFinancialAccountsListResponse(GetFinancialAccountsListResponse value) {
        return new JAXBElement<GetFinancialAccountsListResponse>(_GetFinancialAccountsListResponse_QNAME, GetFinancialAccountsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialCostCentresList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialCostCentresList")
    public JAXBElement<GetFinancialCostCentresList> createGetFinancialCostCentresList(GetFinancialCostCentresList value) {
        return new JAXBElement<GetFinancialCostCentresList>(_GetFinancialCostCentresList_QNAME, GetFinancialCostCentresList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialCostCentresListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getFinancialCostCentresListResponse")
    public JAXBElement<GetFinancialCostCentresListResponse> createGetFinancialCostCentresListResponse(GetFinancialCostCentresListResponse value) {
        return new JAXBElement<GetFinancialCostCentresListResponse>(_GetFinancialCostCentresListResponse_QNAME, GetFinancialCostCentresListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGenders }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGenders")
    public JAXBElement<GetGenders> createGetGenders(GetGenders value) {
        return new JAXBElement<GetGenders>(_GetGenders_QNAME, GetGenders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGendersResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGendersResponse")
    public JAXBElement<GetGendersResponse> createGetGendersResponse(GetGendersResponse value) {
        return new JAXBElement<GetGendersResponse>(_GetGendersResponse_QNAME, GetGendersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGeneralLedgerAccountTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGeneralLedgerAccountTypeList")
    public JAXBElement<GetGeneralLedgerAccountTypeList> createGetGeneralLedgerAccountTypeList(GetGeneralLedgerAccountTypeList value) {
        return new JAXBElement<GetGeneralLedgerAccountTypeList>(_GetGeneralLedgerAccountTypeList_QNAME, GetGeneralLedgerAccountTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGeneralLedgerAccountTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGeneralLedgerAccountTypeListResponse")
    public JAXBElement<GetGeneralLedgerAccountTypeListResponse> createGetGeneralLedgerAccountTypeListResponse(GetGeneralLedgerAccountTypeListResponse value) {
        return new JAXBElement<GetGeneralLedgerAccountTypeListResponse>(_GetGeneralLedgerAccountTypeListResponse_QNAME, GetGeneralLedgerAccountTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroup")
    public JAXBElement<GetGroup> createGetGroup(GetGroup value) {
        // The group operations follow the same shape as those above: each factory method uses a
        // QName whose namespace and local name must agree with its own @XmlElementDecl.
        return new JAXBElement<GetGroup>(_GetGroup_QNAME, GetGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAssociateableCcbApprovals }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupAssociateableCcbApprovals")
    public JAXBElement<GetGroupAssociateableCcbApprovals> createGetGroupAssociateableCcbApprovals(GetGroupAssociateableCcbApprovals value) {
        // The wire name is spelled getGroupAssociateableCcbApprovals and must keep that exact
        // spelling in the QName, the annotation and the bound class; it is a different element
        // from getGroupCcbApprovals, which has its own pair of methods.
        return new JAXBElement<GetGroupAssociateableCcbApprovals>(_GetGroupAssociateableCcbApprovals_QNAME, GetGroupAssociateableCcbApprovals.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAssociateableCcbApprovalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupAssociateableCcbApprovalsResponse")
    public JAXBElement<GetGroupAssociateableCcbApprovalsResponse> createGetGroupAssociateableCcbApprovalsResponse(GetGroupAssociateableCcbApprovalsResponse value) {
        return new JAXBElement<GetGroupAssociateableCcbApprovalsResponse>(_GetGroupAssociateableCcbApprovalsResponse_QNAME, GetGroupAssociateableCcbApprovalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAttendances }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupAttendances")
    public JAXBElement<GetGroupAttendances> createGetGroupAttendances(GetGroupAttendances value) {
        return new JAXBElement<GetGroupAttendances>(_GetGroupAttendances_QNAME, GetGroupAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAttendancesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupAttendancesResponse")
    public JAXBElement<GetGroupAttendancesResponse> createGetGroupAttendancesResponse(GetGroupAttendancesResponse value) {
        return new JAXBElement<GetGroupAttendancesResponse>(_GetGroupAttendancesResponse_QNAME, GetGroupAttendancesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookingIds }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupBookingIds")
    public JAXBElement<GetGroupBookingIds> createGetGroupBookingIds(GetGroupBookingIds value) {
        return new JAXBElement<GetGroupBookingIds>(_GetGroupBookingIds_QNAME, GetGroupBookingIds.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookingIdsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupBookingIdsResponse")
    public JAXBElement<GetGroupBookingIdsResponse> createGetGroupBookingIdsResponse(GetGroupBookingIdsResponse value) {
        return new JAXBElement<GetGroupBookingIdsResponse>(_GetGroupBookingIdsResponse_QNAME, GetGroupBookingIdsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupBookings")
    public JAXBElement<GetGroupBookings> createGetGroupBookings(GetGroupBookings value) {
        // getGroupBookings and getGroupBookingIds are separate operations with separate request
        // and response classes; a value built for one cannot be wrapped by the other's factory
        // method, since the generic type would not match.
        return new JAXBElement<GetGroupBookings>(_GetGroupBookings_QNAME, GetGroupBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookingsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupBookingsResponse")
    public JAXBElement<GetGroupBookingsResponse> createGetGroupBookingsResponse(GetGroupBookingsResponse value) {
        return new JAXBElement<GetGroupBookingsResponse>(_GetGroupBookingsResponse_QNAME, GetGroupBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcbApprovals }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupCcbApprovals")
    public JAXBElement<GetGroupCcbApprovals> createGetGroupCcbApprovals(GetGroupCcbApprovals value) {
        return new JAXBElement<GetGroupCcbApprovals>(_GetGroupCcbApprovals_QNAME, GetGroupCcbApprovals.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcbApprovalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupCcbApprovalsResponse")
    public JAXBElement<GetGroupCcbApprovalsResponse> createGetGroupCcbApprovalsResponse(GetGroupCcbApprovalsResponse value) {
        return new JAXBElement<GetGroupCcbApprovalsResponse>(_GetGroupCcbApprovalsResponse_QNAME, GetGroupCcbApprovalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcsServices }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupCcsServices")
    public JAXBElement<GetGroupCcsServices> createGetGroupCcsServices(GetGroupCcsServices value) {
        return new JAXBElement<GetGroupCcsServices>(_GetGroupCcsServices_QNAME, GetGroupCcsServices.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcsServicesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupCcsServicesResponse")
    public JAXBElement<GetGroupCcsServicesResponse> createGetGroupCcsServicesResponse(GetGroupCcsServicesResponse value) {
        return new JAXBElement<GetGroupCcsServicesResponse>(_GetGroupCcsServicesResponse_QNAME, GetGroupCcsServicesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupList")
    public JAXBElement<GetGroupList> createGetGroupList(GetGroupList value) {
        // Adding an operation means adding its QName constant, a factory method carrying the
        // matching @XmlElementDecl, and the bound class. A plain method without the annotation is
        // not picked up by the registry.
        return new JAXBElement<GetGroupList>(_GetGroupList_QNAME, GetGroupList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupListResponse")
    public JAXBElement<GetGroupListResponse> createGetGroupListResponse(GetGroupListResponse value) {
        // The third argument is the scope. When it is null, JAXBElement uses GlobalScope, which is
        // also the default scope of @XmlElementDecl. These elements are therefore top-level
        // declarations, not locals of some enclosing type. JAXB finds this method only through the
        // annotation and the @XmlRegistry class. Such a method has to stay public, take one
        // argument and return a JAXBElement of that argument's type.
        return new JAXBElement<GetGroupListResponse>(_GetGroupListResponse_QNAME, GetGroupListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupPreferredUtilisation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupPreferredUtilisation")
    public JAXBElement<GetGroupPreferredUtilisation> createGetGroupPreferredUtilisation(GetGroupPreferredUtilisation value) {
        // A null value is accepted here. The resulting JAXBElement reports isNil() as true, and
        // the marshaller writes the element with xsi:nil instead of leaving it out.
        return new JAXBElement<GetGroupPreferredUtilisation>(_GetGroupPreferredUtilisation_QNAME, GetGroupPreferredUtilisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupPreferredUtilisationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupPreferredUtilisationResponse")
    public JAXBElement<GetGroupPreferredUtilisationResponse> createGetGroupPreferredUtilisationResponse(GetGroupPreferredUtilisationResponse value) {
        // The declared type is passed as a Class because erasure drops the generic argument at run
        // time. The marshaller compares it with the value's actual class and adds an xsi:type
        // attribute when a subclass instance is supplied.
        return new JAXBElement<GetGroupPreferredUtilisationResponse>(_GetGroupPreferredUtilisationResponse_QNAME, GetGroupPreferredUtilisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupPreferredUtilisations }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupPreferredUtilisations")
    public JAXBElement<GetGroupPreferredUtilisations> createGetGroupPreferredUtilisations(GetGroupPreferredUtilisations value) {
        // Each call builds a new JAXBElement, and nothing is cached. A caller that later changes
        // the value or nil flag of the result affects only that one element.
        return new JAXBElement<GetGroupPreferredUtilisations>(_GetGroupPreferredUtilisations_QNAME, GetGroupPreferredUtilisations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupPreferredUtilisationsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupPreferredUtilisationsResponse")
    public JAXBElement<GetGroupPreferredUtilisationsResponse> createGetGroupPreferredUtilisationsResponse(GetGroupPreferredUtilisationsResponse value) {
        return new JAXBElement<GetGroupPreferredUtilisationsResponse>(_GetGroupPreferredUtilisationsResponse_QNAME, GetGroupPreferredUtilisationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getGroupResponse")
    public JAXBElement<GetGroupResponse> createGetGroupResponse(GetGroupResponse value) {
        // The return value wraps the reply for the group operation. Its QName must stay identical
        // to the name attribute above, or unmarshalled replies will not map back to
        // GetGroupResponse.
        return new JAXBElement<GetGroupResponse>(_GetGroupResponse_QNAME, GetGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHealthConditionSeveritiesList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getHealthConditionSeveritiesList")
    public JAXBElement<GetHealthConditionSeveritiesList> createGetHealthConditionSeveritiesList(GetHealthConditionSeveritiesList value) {
        // From here the health condition pairs follow the same pattern. A new operation needs
        // three things that agree on namespace and local part: a QName constant, an
        // @XmlElementDecl method for the request, and one for the response.
        return new JAXBElement<GetHealthConditionSeveritiesList>(_GetHealthConditionSeveritiesList_QNAME, GetHealthConditionSeveritiesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHealthConditionSeveritiesListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getHealthConditionSeveritiesListResponse")
    public JAXBElement<GetHealthConditionSeveritiesListResponse> createGetHealthConditionSeveritiesListResponse(GetHealthConditionSeveritiesListResponse value) {
        return new JAXBElement<GetHealthConditionSeveritiesListResponse>(_GetHealthConditionSeveritiesListResponse_QNAME, GetHealthConditionSeveritiesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHealthConditionsList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getHealthConditionsList")
    public JAXBElement<GetHealthConditionsList> createGetHealthConditionsList(GetHealthConditionsList value) {
        return new JAXBElement<GetHealthConditionsList>(_GetHealthConditionsList_QNAME, GetHealthConditionsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetHealthConditionsListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getHealthConditionsListResponse")
    public JAXBElement<GetHealthConditionsListResponse> createGetHealthConditionsListResponse(GetHealthConditionsListResponse value) {
        return new JAXBElement<GetHealthConditionsListResponse>(_GetHealthConditionsListResponse_QNAME, GetHealthConditionsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetImmunisationSchedulesList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getImmunisationSchedulesList")
    public JAXBElement<GetImmunisationSchedulesList> createGetImmunisationSchedulesList(GetImmunisationSchedulesList value) {
        return new JAXBElement<GetImmunisationSchedulesList>(_GetImmunisationSchedulesList_QNAME, GetImmunisationSchedulesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetImmunisationSchedulesListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getImmunisationSchedulesListResponse")
    public JAXBElement<GetImmunisationSchedulesListResponse> createGetImmunisationSchedulesListResponse(GetImmunisationSchedulesListResponse value) {
        return new JAXBElement<GetImmunisationSchedulesListResponse>(_GetImmunisationSchedulesListResponse_QNAME, GetImmunisationSchedulesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetImmunisationsList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getImmunisationsList")
    public JAXBElement<GetImmunisationsList> createGetImmunisationsList(GetImmunisationsList value) {
        return new JAXBElement<GetImmunisationsList>(_GetImmunisationsList_QNAME, GetImmunisationsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetImmunisationsListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getImmunisationsListResponse")
    public JAXBElement<GetImmunisationsListResponse> createGetImmunisationsListResponse(GetImmunisationsListResponse value) {
        return new JAXBElement<GetImmunisationsListResponse>(_GetImmunisationsListResponse_QNAME, GetImmunisationsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetImmunitiesList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getImmunitiesList")
    public JAXBElement<GetImmunitiesList> createGetImmunitiesList(GetImmunitiesList value) {
        return new JAXBElement<GetImmunitiesList>(_GetImmunitiesList_QNAME, GetImmunitiesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetImmunitiesListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getImmunitiesListResponse")
    public JAXBElement<GetImmunitiesListResponse> createGetImmunitiesListResponse(GetImmunitiesListResponse value) {
        return new JAXBElement<GetImmunitiesListResponse>(_GetImmunitiesListResponse_QNAME, GetImmunitiesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLastModified }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getLastModified")
    public JAXBElement<GetLastModified> createGetLastModified(GetLastModified value) {
        // Like every factory here, this does no checking of the value's contents. Any validation
        // happens only if a schema is set on the marshaller or unmarshaller that uses this
        // registry.
        return new JAXBElement<GetLastModified>(_GetLastModified_QNAME, GetLastModified.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLastModifiedResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getLastModifiedResponse")
    public JAXBElement<GetLastModifiedResponse> createGetLastModifiedResponse(GetLastModifiedResponse value) {
        return new JAXBElement<GetLastModifiedResponse>(_GetLastModifiedResponse_QNAME, GetLastModifiedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getMessage")
    public JAXBElement<GetMessage> createGetMessage(GetMessage value) {
        return new JAXBElement<GetMessage>(_GetMessage_QNAME, GetMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMessageResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getMessageResponse")
    public JAXBElement<GetMessageResponse> createGetMessageResponse(GetMessageResponse value) {
        return new JAXBElement<GetMessageResponse>(_GetMessageResponse_QNAME, GetMessageResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMyChildWebsiteUrl }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getMyChildWebsiteUrl")
    public JAXBElement<GetMyChildWebsiteUrl> createGetMyChildWebsiteUrl(GetMyChildWebsiteUrl value) {
        return new JAXBElement<GetMyChildWebsiteUrl>(_GetMyChildWebsiteUrl_QNAME, GetMyChildWebsiteUrl.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMyChildWebsiteUrlResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getMyChildWebsiteUrlResponse")
    public JAXBElement<GetMyChildWebsiteUrlResponse> createGetMyChildWebsiteUrlResponse(GetMyChildWebsiteUrlResponse value) {
        return new JAXBElement<GetMyChildWebsiteUrlResponse>(_GetMyChildWebsiteUrlResponse_QNAME, GetMyChildWebsiteUrlResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetOrganisation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getOrganisation")
    public JAXBElement<GetOrganisation> createGetOrganisation(GetOrganisation value) {
        return new JAXBElement<GetOrganisation>(_GetOrganisation_QNAME, GetOrganisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetOrganisationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getOrganisationResponse")
    public JAXBElement<GetOrganisationResponse> createGetOrganisationResponse(GetOrganisationResponse value) {
        return new JAXBElement<GetOrganisationResponse>(_GetOrganisationResponse_QNAME, GetOrganisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPeopleList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPeopleList")
    public JAXBElement<GetPeopleList> createGetPeopleList(GetPeopleList value) {
        return new JAXBElement<GetPeopleList>(_GetPeopleList_QNAME, GetPeopleList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPeopleListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPeopleListResponse")
    public JAXBElement<GetPeopleListResponse> createGetPeopleListResponse(GetPeopleListResponse value) {
        return new JAXBElement<GetPeopleListResponse>(_GetPeopleListResponse_QNAME, GetPeopleListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPerson }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPerson")
    public JAXBElement<GetPerson> createGetPerson(GetPerson value) {
        // The order of these methods has no effect on binding, because JAXB looks each one up by
        // its annotation. The request and response for getPerson can therefore sit apart from each
        // other.
        return new JAXBElement<GetPerson>(_GetPerson_QNAME, GetPerson.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonAvailableCorrespondenceNotifyMethods }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonAvailableCorrespondenceNotifyMethods")
    public JAXBElement<GetPersonAvailableCorrespondenceNotifyMethods> createGetPersonAvailableCorrespondenceNotifyMethods(GetPersonAvailableCorrespondenceNotifyMethods value) {
        return new JAXBElement<GetPersonAvailableCorrespondenceNotifyMethods>(_GetPersonAvailableCorrespondenceNotifyMethods_QNAME, GetPersonAvailableCorrespondenceNotifyMethods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonAvailableCorrespondenceNotifyMethodsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonAvailableCorrespondenceNotifyMethodsResponse")
    public JAXBElement<GetPersonAvailableCorrespondenceNotifyMethodsResponse> createGetPersonAvailableCorrespondenceNotifyMethodsResponse(GetPersonAvailableCorrespondenceNotifyMethodsResponse value) {
        return new JAXBElement<GetPersonAvailableCorrespondenceNotifyMethodsResponse>(_GetPersonAvailableCorrespondenceNotifyMethodsResponse_QNAME, GetPersonAvailableCorrespondenceNotifyMethodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCache }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCache")
    public JAXBElement<GetPersonCache> createGetPersonCache(GetPersonCache value) {
        // This method refers to its QName constant by name. Renaming the constant means changing
        // this reference too, and the local part inside the constant must still be
        // "getPersonCache".
        return new JAXBElement<GetPersonCache>(_GetPersonCache_QNAME, GetPersonCache.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCacheResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCacheResponse")
    public JAXBElement<GetPersonCacheResponse> createGetPersonCacheResponse(GetPersonCacheResponse value) {
        return new JAXBElement<GetPersonCacheResponse>(_GetPersonCacheResponse_QNAME, GetPersonCacheResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsCcbNominatedHours }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsCcbNominatedHours")
    public JAXBElement<GetPersonCcmsCcbNominatedHours> createGetPersonCcmsCcbNominatedHours(GetPersonCcmsCcbNominatedHours value) {
        // The class argument must be the same type as the generic parameter and the method's
        // parameter. Passing another class compiles only if the types are related, and it then
        // changes the xsi:type decisions at marshal time.
        return new JAXBElement<GetPersonCcmsCcbNominatedHours>(_GetPersonCcmsCcbNominatedHours_QNAME, GetPersonCcmsCcbNominatedHours.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsCcbNominatedHoursResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsCcbNominatedHoursResponse")
    public JAXBElement<GetPersonCcmsCcbNominatedHoursResponse> createGetPersonCcmsCcbNominatedHoursResponse(GetPersonCcmsCcbNominatedHoursResponse value) {
        return new JAXBElement<GetPersonCcmsCcbNominatedHoursResponse>(_GetPersonCcmsCcbNominatedHoursResponse_QNAME, GetPersonCcmsCcbNominatedHoursResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsCcbSpecialEntitlements }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsCcbSpecialEntitlements")
    public JAXBElement<GetPersonCcmsCcbSpecialEntitlements> createGetPersonCcmsCcbSpecialEntitlements(GetPersonCcmsCcbSpecialEntitlements value) {
        return new JAXBElement<GetPersonCcmsCcbSpecialEntitlements>(_GetPersonCcmsCcbSpecialEntitlements_QNAME, GetPersonCcmsCcbSpecialEntitlements.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsCcbSpecialEntitlementsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsCcbSpecialEntitlementsResponse")
    public JAXBElement<GetPersonCcmsCcbSpecialEntitlementsResponse> createGetPersonCcmsCcbSpecialEntitlementsResponse(GetPersonCcmsCcbSpecialEntitlementsResponse value) {
        return new JAXBElement<GetPersonCcmsCcbSpecialEntitlementsResponse>(_GetPersonCcmsCcbSpecialEntitlementsResponse_QNAME, GetPersonCcmsCcbSpecialEntitlementsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsCcbSpecialIncreasedHoursEntitlements }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsCcbSpecialIncreasedHoursEntitlements")
    public JAXBElement<GetPersonCcmsCcbSpecialIncreasedHoursEntitlements> createGetPersonCcmsCcbSpecialIncreasedHoursEntitlements(GetPersonCcmsCcbSpecialIncreasedHoursEntitlements value) {
        return new JAXBElement<GetPersonCcmsCcbSpecialIncreasedHoursEntitlements>(_GetPersonCcmsCcbSpecialIncreasedHoursEntitlements_QNAME, GetPersonCcmsCcbSpecialIncreasedHoursEntitlements.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse")
    public JAXBElement<GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse> createGetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse(GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse value) {
        return new JAXBElement<GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse>(_GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse_QNAME, GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsJfaEntitlements }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsJfaEntitlements")
    public JAXBElement<GetPersonCcmsJfaEntitlements> createGetPersonCcmsJfaEntitlements(GetPersonCcmsJfaEntitlements value) {
        return new JAXBElement<GetPersonCcmsJfaEntitlements>(_GetPersonCcmsJfaEntitlements_QNAME, GetPersonCcmsJfaEntitlements.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonCcmsJfaEntitlementsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonCcmsJfaEntitlementsResponse")
    public JAXBElement<GetPersonCcmsJfaEntitlementsResponse> createGetPersonCcmsJfaEntitlementsResponse(GetPersonCcmsJfaEntitlementsResponse value) {
        return new JAXBElement<GetPersonCcmsJfaEntitlementsResponse>(_GetPersonCcmsJfaEntitlementsResponse_QNAME, GetPersonCcmsJfaEntitlementsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonResponse")
    public JAXBElement<GetPersonResponse> createGetPersonResponse(GetPersonResponse value) {
        // The reply for getPerson uses the same namespace as the request. A reply carrying a
        // different namespace would not match this declaration when unmarshalled.
        return new JAXBElement<GetPersonResponse>(_GetPersonResponse_QNAME, GetPersonResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPersonUserAccounts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getPersonUserAccounts")
    public JAXBElement<GetPersonUserAccounts> createGetPersonUserAccounts(GetPersonUserAccounts value) {
        // Only a request wrapper is declared for getPersonUserAccounts in this listing. A reply
        // element of that operation binds to a Java type only if a matching @XmlElementDecl exists
        // in a registry known to the JAXBContext.
        return new JAXBElement<GetPersonUserAccounts>(_GetPersonUserAccounts_QNAME, GetPersonUserAccounts.class, null, value);
    }

    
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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSuggestedFinancialAccountCombinations }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getSuggestedFinancialAccountCombinations")
    public JAXBElement<GetSuggestedFinancialAccountCombinations> createGetSuggestedFinancialAccountCombinations(GetSuggestedFinancialAccountCombinations value) {
        // The null scope argument makes JAXBElement treat the element as global, which matches the
        // default scope of @XmlElementDecl. The declared type decides the element's expected
        // content. If value is a subclass of it, JAXB writes xsi:type to record the actual class.
        // A null value yields an element whose isNil() reports true.
        return new JAXBElement<GetSuggestedFinancialAccountCombinations>(_GetSuggestedFinancialAccountCombinations_QNAME, GetSuggestedFinancialAccountCombinations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSuggestedFinancialAccountCombinationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getSuggestedFinancialAccountCombinationsResponse")
    public JAXBElement<GetSuggestedFinancialAccountCombinationsResponse> createGetSuggestedFinancialAccountCombinationsResponse(GetSuggestedFinancialAccountCombinationsResponse value) {
        // JAXB calls this declaration when it unmarshals a reply. The QName used here and the name
        // in the annotation above must stay identical, or the element built here will not match
        // the declaration JAXB registered.
        return new JAXBElement<GetSuggestedFinancialAccountCombinationsResponse>(_GetSuggestedFinancialAccountCombinationsResponse_QNAME, GetSuggestedFinancialAccountCombinationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTransactionProcessorUnfinalizedEftTransactions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getTransactionProcessorUnfinalizedEftTransactions")
    public JAXBElement<GetTransactionProcessorUnfinalizedEftTransactions> createGetTransactionProcessorUnfinalizedEftTransactions(GetTransactionProcessorUnfinalizedEftTransactions value) {
        // The request and reply types for this operation are registered separately. Renaming one
        // side without the other leaves the pair unmatched.
        return new JAXBElement<GetTransactionProcessorUnfinalizedEftTransactions>(_GetTransactionProcessorUnfinalizedEftTransactions_QNAME, GetTransactionProcessorUnfinalizedEftTransactions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTransactionProcessorUnfinalizedEftTransactionsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getTransactionProcessorUnfinalizedEftTransactionsResponse")
    public JAXBElement<GetTransactionProcessorUnfinalizedEftTransactionsResponse> createGetTransactionProcessorUnfinalizedEftTransactionsResponse(GetTransactionProcessorUnfinalizedEftTransactionsResponse value) {
        return new JAXBElement<GetTransactionProcessorUnfinalizedEftTransactionsResponse>(_GetTransactionProcessorUnfinalizedEftTransactionsResponse_QNAME, GetTransactionProcessorUnfinalizedEftTransactionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUnfinalizedAccountBillPeriods }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUnfinalizedAccountBillPeriods")
    public JAXBElement<GetUnfinalizedAccountBillPeriods> createGetUnfinalizedAccountBillPeriods(GetUnfinalizedAccountBillPeriods value) {
        // Like every factory method here, this one only wraps the given value under its fixed name
        // and type. It copies and checks nothing, so the caller still owns the object and later
        // changes to it show in the wrapper.
        return new JAXBElement<GetUnfinalizedAccountBillPeriods>(_GetUnfinalizedAccountBillPeriods_QNAME, GetUnfinalizedAccountBillPeriods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUnfinalizedAccountBillPeriodsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUnfinalizedAccountBillPeriodsResponse")
    public JAXBElement<GetUnfinalizedAccountBillPeriodsResponse> createGetUnfinalizedAccountBillPeriodsResponse(GetUnfinalizedAccountBillPeriodsResponse value) {
        return new JAXBElement<GetUnfinalizedAccountBillPeriodsResponse>(_GetUnfinalizedAccountBillPeriodsResponse_QNAME, GetUnfinalizedAccountBillPeriodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAccount }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAccount")
    public JAXBElement<GetUserAccount> createGetUserAccount(GetUserAccount value) {
        // This method pairs with createGetUserAccountResponse, even though another element sits
        // between them in the file. Matching depends on the QName strings, not on position.
        return new JAXBElement<GetUserAccount>(_GetUserAccount_QNAME, GetUserAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAccountPermissions }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAccountPermissions")
    public JAXBElement<GetUserAccountPermissions> createGetUserAccountPermissions(GetUserAccountPermissions value) {
        // getUserAccountPermissions and getUserPermissionsList are separate elements with separate
        // classes. A change to one does not reach the other.
        return new JAXBElement<GetUserAccountPermissions>(_GetUserAccountPermissions_QNAME, GetUserAccountPermissions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAccountPermissionsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAccountPermissionsResponse")
    public JAXBElement<GetUserAccountPermissionsResponse> createGetUserAccountPermissionsResponse(GetUserAccountPermissionsResponse value) {
        return new JAXBElement<GetUserAccountPermissionsResponse>(_GetUserAccountPermissionsResponse_QNAME, GetUserAccountPermissionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAccountResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAccountResponse")
    public JAXBElement<GetUserAccountResponse> createGetUserAccountResponse(GetUserAccountResponse value) {
        return new JAXBElement<GetUserAccountResponse>(_GetUserAccountResponse_QNAME, GetUserAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAccountsList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAccountsList")
    public JAXBElement<GetUserAccountsList> createGetUserAccountsList(GetUserAccountsList value) {
        return new JAXBElement<GetUserAccountsList>(_GetUserAccountsList_QNAME, GetUserAccountsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAccountsListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAccountsListResponse")
    public JAXBElement<GetUserAccountsListResponse> createGetUserAccountsListResponse(GetUserAccountsListResponse value) {
        return new JAXBElement<GetUserAccountsListResponse>(_GetUserAccountsListResponse_QNAME, GetUserAccountsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAdministrationUnits }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAdministrationUnits")
    public JAXBElement<GetUserAdministrationUnits> createGetUserAdministrationUnits(GetUserAdministrationUnits value) {
        return new JAXBElement<GetUserAdministrationUnits>(_GetUserAdministrationUnits_QNAME, GetUserAdministrationUnits.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserAdministrationUnitsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserAdministrationUnitsResponse")
    public JAXBElement<GetUserAdministrationUnitsResponse> createGetUserAdministrationUnitsResponse(GetUserAdministrationUnitsResponse value) {
        return new JAXBElement<GetUserAdministrationUnitsResponse>(_GetUserAdministrationUnitsResponse_QNAME, GetUserAdministrationUnitsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserPermissionsList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserPermissionsList")
    public JAXBElement<GetUserPermissionsList> createGetUserPermissionsList(GetUserPermissionsList value) {
        return new JAXBElement<GetUserPermissionsList>(_GetUserPermissionsList_QNAME, GetUserPermissionsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserPermissionsListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserPermissionsListResponse")
    public JAXBElement<GetUserPermissionsListResponse> createGetUserPermissionsListResponse(GetUserPermissionsListResponse value) {
        return new JAXBElement<GetUserPermissionsListResponse>(_GetUserPermissionsListResponse_QNAME, GetUserPermissionsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserRolesList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserRolesList")
    public JAXBElement<GetUserRolesList> createGetUserRolesList(GetUserRolesList value) {
        return new JAXBElement<GetUserRolesList>(_GetUserRolesList_QNAME, GetUserRolesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserRolesListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getUserRolesListResponse")
    public JAXBElement<GetUserRolesListResponse> createGetUserRolesListResponse(GetUserRolesListResponse value) {
        // Each create method returns a new JAXBElement on every call. Nothing is cached, so
        // wrappers from separate calls never share state.
        return new JAXBElement<GetUserRolesListResponse>(_GetUserRolesListResponse_QNAME, GetUserRolesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GroupChangeCareProvided }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "groupChangeCareProvided")
    public JAXBElement<GroupChangeCareProvided> createGroupChangeCareProvided(GroupChangeCareProvided value) {
        // The local name "groupChangeCareProvided" has to match the annotation on this method
        // exactly, because element matching compares case-sensitive strings.
        return new JAXBElement<GroupChangeCareProvided>(_GroupChangeCareProvided_QNAME, GroupChangeCareProvided.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GroupChangeCareProvidedResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "groupChangeCareProvidedResponse")
    public JAXBElement<GroupChangeCareProvidedResponse> createGroupChangeCareProvidedResponse(GroupChangeCareProvidedResponse value) {
        return new JAXBElement<GroupChangeCareProvidedResponse>(_GroupChangeCareProvidedResponse_QNAME, GroupChangeCareProvidedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GroupClosure }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "groupClosure")
    public JAXBElement<GroupClosure> createGroupClosure(GroupClosure value) {
        return new JAXBElement<GroupClosure>(_GroupClosure_QNAME, GroupClosure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GroupClosureResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "groupClosureResponse")
    public JAXBElement<GroupClosureResponse> createGroupClosureResponse(GroupClosureResponse value) {
        return new JAXBElement<GroupClosureResponse>(_GroupClosureResponse_QNAME, GroupClosureResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostDebtorsLedgerOffset }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postDebtorsLedgerOffset")
    public JAXBElement<PostDebtorsLedgerOffset> createPostDebtorsLedgerOffset(PostDebtorsLedgerOffset value) {
        // The singular form. The plural postDebtorsLedgerOffsets has its own method below, and a
        // payload of one type cannot be passed to the other method because the generic type
        // forbids it.
        return new JAXBElement<PostDebtorsLedgerOffset>(_PostDebtorsLedgerOffset_QNAME, PostDebtorsLedgerOffset.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostDebtorsLedgerOffsetResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postDebtorsLedgerOffsetResponse")
    public JAXBElement<PostDebtorsLedgerOffsetResponse> createPostDebtorsLedgerOffsetResponse(PostDebtorsLedgerOffsetResponse value) {
        return new JAXBElement<PostDebtorsLedgerOffsetResponse>(_PostDebtorsLedgerOffsetResponse_QNAME, PostDebtorsLedgerOffsetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostDebtorsLedgerOffsets }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postDebtorsLedgerOffsets")
    public JAXBElement<PostDebtorsLedgerOffsets> createPostDebtorsLedgerOffsets(PostDebtorsLedgerOffsets value) {
        // The plural form, kept separate from the singular one above. Its declared type is
        // PostDebtorsLedgerOffsets, so JAXB validates content against that class.
        return new JAXBElement<PostDebtorsLedgerOffsets>(_PostDebtorsLedgerOffsets_QNAME, PostDebtorsLedgerOffsets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostDebtorsLedgerOffsetsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postDebtorsLedgerOffsetsResponse")
    public JAXBElement<PostDebtorsLedgerOffsetsResponse> createPostDebtorsLedgerOffsetsResponse(PostDebtorsLedgerOffsetsResponse value) {
        return new JAXBElement<PostDebtorsLedgerOffsetsResponse>(_PostDebtorsLedgerOffsetsResponse_QNAME, PostDebtorsLedgerOffsetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostMiscCharge }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postMiscCharge")
    public JAXBElement<PostMiscCharge> createPostMiscCharge(PostMiscCharge value) {
        return new JAXBElement<PostMiscCharge>(_PostMiscCharge_QNAME, PostMiscCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostMiscChargeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postMiscChargeResponse")
    public JAXBElement<PostMiscChargeResponse> createPostMiscChargeResponse(PostMiscChargeResponse value) {
        return new JAXBElement<PostMiscChargeResponse>(_PostMiscChargeResponse_QNAME, PostMiscChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostMiscCharges }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postMiscCharges")
    public JAXBElement<PostMiscCharges> createPostMiscCharges(PostMiscCharges value) {
        // postMiscCharges is the plural counterpart of postMiscCharge and maps to its own class.
        return new JAXBElement<PostMiscCharges>(_PostMiscCharges_QNAME, PostMiscCharges.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostMiscChargesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postMiscChargesResponse")
    public JAXBElement<PostMiscChargesResponse> createPostMiscChargesResponse(PostMiscChargesResponse value) {
        return new JAXBElement<PostMiscChargesResponse>(_PostMiscChargesResponse_QNAME, PostMiscChargesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostReceipt }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postReceipt")
    public JAXBElement<PostReceipt> createPostReceipt(PostReceipt value) {
        return new JAXBElement<PostReceipt>(_PostReceipt_QNAME, PostReceipt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostReceiptResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "postReceiptResponse")
    public JAXBElement<PostReceiptResponse> createPostReceiptResponse(PostReceiptResponse value) {
        return new JAXBElement<PostReceiptResponse>(_PostReceiptResponse_QNAME, PostReceiptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProccessCcms }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "proccessCcms")
    public JAXBElement<ProccessCcms> createProccessCcms(ProccessCcms value) {
        // The local name "proccessCcms" has to stay exactly as written, character for character.
        // Matching is by exact string, and the annotation above uses the same text.
        return new JAXBElement<ProccessCcms>(_ProccessCcms_QNAME, ProccessCcms.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProccessCcmsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "proccessCcmsResponse")
    public JAXBElement<ProccessCcmsResponse> createProccessCcmsResponse(ProccessCcmsResponse value) {
        return new JAXBElement<ProccessCcmsResponse>(_ProccessCcmsResponse_QNAME, ProccessCcmsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProccessCcmsV2 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "proccessCcmsV2")
    public JAXBElement<ProccessCcmsV2> createProccessCcmsV2(ProccessCcmsV2 value) {
        // proccessCcmsV2 is a separate element with its own class, not an alias of proccessCcms.
        // The caller picks between the two by choosing the factory method, and both stay
        // registered.
        return new JAXBElement<ProccessCcmsV2>(_ProccessCcmsV2_QNAME, ProccessCcmsV2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProccessCcmsV2Response }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "proccessCcmsV2Response")
    public JAXBElement<ProccessCcmsV2Response> createProccessCcmsV2Response(ProccessCcmsV2Response value) {
        // The V2 reply follows the same rule as the others, request name plus "Response", so it
        // pairs only with proccessCcmsV2.
        return new JAXBElement<ProccessCcmsV2Response>(_ProccessCcmsV2Response_QNAME, ProccessCcmsV2Response.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReleaseEftTransactionsRequestLock }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "releaseEftTransactionsRequestLock")
    public JAXBElement<ReleaseEftTransactionsRequestLock> createReleaseEftTransactionsRequestLock(ReleaseEftTransactionsRequestLock value) {
        // This request element has its own reply element below. Both names must stay in step with
        // the annotations for the call to round-trip.
        return new JAXBElement<ReleaseEftTransactionsRequestLock>(_ReleaseEftTransactionsRequestLock_QNAME, ReleaseEftTransactionsRequestLock.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReleaseEftTransactionsRequestLockResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "releaseEftTransactionsRequestLockResponse")
    public JAXBElement<ReleaseEftTransactionsRequestLockResponse> createReleaseEftTransactionsRequestLockResponse(ReleaseEftTransactionsRequestLockResponse value) {
        return new JAXBElement<ReleaseEftTransactionsRequestLockResponse>(_ReleaseEftTransactionsRequestLockResponse_QNAME, ReleaseEftTransactionsRequestLockResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerEntry }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerEntry")
    public JAXBElement<ReverseDebtorsLedgerEntry> createReverseDebtorsLedgerEntry(ReverseDebtorsLedgerEntry value) {
        // reverseDebtorsLedgerEntry and reverseDebtorsLedgerOffset are separate elements, and each
        // has a matching reply type.
        return new JAXBElement<ReverseDebtorsLedgerEntry>(_ReverseDebtorsLedgerEntry_QNAME, ReverseDebtorsLedgerEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerEntryResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerEntryResponse")
    public JAXBElement<ReverseDebtorsLedgerEntryResponse> createReverseDebtorsLedgerEntryResponse(ReverseDebtorsLedgerEntryResponse value) {
        return new JAXBElement<ReverseDebtorsLedgerEntryResponse>(_ReverseDebtorsLedgerEntryResponse_QNAME, ReverseDebtorsLedgerEntryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerOffset }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerOffset")
    public JAXBElement<ReverseDebtorsLedgerOffset> createReverseDebtorsLedgerOffset(ReverseDebtorsLedgerOffset value) {
        return new JAXBElement<ReverseDebtorsLedgerOffset>(_ReverseDebtorsLedgerOffset_QNAME, ReverseDebtorsLedgerOffset.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerOffsetResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerOffsetResponse")
    public JAXBElement<ReverseDebtorsLedgerOffsetResponse> createReverseDebtorsLedgerOffsetResponse(ReverseDebtorsLedgerOffsetResponse value) {
        return new JAXBElement<ReverseDebtorsLedgerOffsetResponse>(_ReverseDebtorsLedgerOffsetResponse_QNAME, ReverseDebtorsLedgerOffsetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerOffsets }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerOffsets")
    public JAXBElement<ReverseDebtorsLedgerOffsets> createReverseDebtorsLedgerOffsets(ReverseDebtorsLedgerOffsets value) {
        // The third argument is the scope. Null declares a global element, which agrees with the
        // default scope of @XmlElementDecl. Passing a class instead would tie this element name to
        // that class's content only.
        return new JAXBElement<ReverseDebtorsLedgerOffsets>(_ReverseDebtorsLedgerOffsets_QNAME, ReverseDebtorsLedgerOffsets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReverseDebtorsLedgerOffsetsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "reverseDebtorsLedgerOffsetsResponse")
    public JAXBElement<ReverseDebtorsLedgerOffsetsResponse> createReverseDebtorsLedgerOffsetsResponse(ReverseDebtorsLedgerOffsetsResponse value) {
        // The declared type is the class passed as the second argument. If the value's runtime
        // class is a subclass of it, the marshaller adds xsi:type to record the actual class.
        return new JAXBElement<ReverseDebtorsLedgerOffsetsResponse>(_ReverseDebtorsLedgerOffsetsResponse_QNAME, ReverseDebtorsLedgerOffsetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendRegistrationRequestNotification }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "sendRegistrationRequestNotification")
    public JAXBElement<SendRegistrationRequestNotification> createSendRegistrationRequestNotification(SendRegistrationRequestNotification value) {
        // A null value is accepted here. JAXBElement.isNil() then reports true, so the element is
        // written as nil rather than left out.
        return new JAXBElement<SendRegistrationRequestNotification>(_SendRegistrationRequestNotification_QNAME, SendRegistrationRequestNotification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendRegistrationRequestNotificationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "sendRegistrationRequestNotificationResponse")
    public JAXBElement<SendRegistrationRequestNotificationResponse> createSendRegistrationRequestNotificationResponse(SendRegistrationRequestNotificationResponse value) {
        // Each call builds a new wrapper around the given value, so the factory holds no state
        // between calls.
        return new JAXBElement<SendRegistrationRequestNotificationResponse>(_SendRegistrationRequestNotificationResponse_QNAME, SendRegistrationRequestNotificationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendance }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendance")
    public JAXBElement<SetAttendance> createSetAttendance(SetAttendance value) {
        // JAXB finds these methods through @XmlRegistry and the @XmlElementDecl on each one, not
        // by method name. The annotation's namespace and name must agree with the QName passed
        // here, or the two declarations of the same element disagree.
        return new JAXBElement<SetAttendance>(_SetAttendance_QNAME, SetAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendanceResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendanceResponse")
    public JAXBElement<SetAttendanceResponse> createSetAttendanceResponse(SetAttendanceResponse value) {
        // A response wrapper is built the same way as a request wrapper. Only the QName and the
        // declared class differ, and both must name the response element.
        return new JAXBElement<SetAttendanceResponse>(_SetAttendanceResponse_QNAME, SetAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendances }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendances")
    public JAXBElement<SetAttendances> createSetAttendances(SetAttendances value) {
        // This element takes a collection-style operation and must not reuse the singular
        // setAttendance QName. If it did, both classes would claim one element name.
        return new JAXBElement<SetAttendances>(_SetAttendances_QNAME, SetAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttendancesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setAttendancesResponse")
    public JAXBElement<SetAttendancesResponse> createSetAttendancesResponse(SetAttendancesResponse value) {
        // The declared class must be the same type as the generic parameter. A different class
        // here would make the wrapper report a type that does not match the value it holds.
        return new JAXBElement<SetAttendancesResponse>(_SetAttendancesResponse_QNAME, SetAttendancesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsFeeSet }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsFeeSet")
    public JAXBElement<SetCcmsFeeSet> createSetCcmsFeeSet(SetCcmsFeeSet value) {
        // The fee set operation uses the same global, null-scope wrapping as the others, so it can
        // appear as the top-level body element of a message.
        return new JAXBElement<SetCcmsFeeSet>(_SetCcmsFeeSet_QNAME, SetCcmsFeeSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsFeeSetResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsFeeSetResponse")
    public JAXBElement<SetCcmsFeeSetResponse> createSetCcmsFeeSetResponse(SetCcmsFeeSetResponse value) {
        return new JAXBElement<SetCcmsFeeSetResponse>(_SetCcmsFeeSetResponse_QNAME, SetCcmsFeeSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsIsCase }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsIsCase")
    public JAXBElement<SetCcmsIsCase> createSetCcmsIsCase(SetCcmsIsCase value) {
        // The element name keeps "Is" inside it as written. Changing the casing of any letter
        // yields a different QName.
        return new JAXBElement<SetCcmsIsCase>(_SetCcmsIsCase_QNAME, SetCcmsIsCase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsIsCaseResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsIsCaseResponse")
    public JAXBElement<SetCcmsIsCaseResponse> createSetCcmsIsCaseResponse(SetCcmsIsCaseResponse value) {
        return new JAXBElement<SetCcmsIsCaseResponse>(_SetCcmsIsCaseResponse_QNAME, SetCcmsIsCaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsOperationalProfile }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsOperationalProfile")
    public JAXBElement<SetCcmsOperationalProfile> createSetCcmsOperationalProfile(SetCcmsOperationalProfile value) {
        return new JAXBElement<SetCcmsOperationalProfile>(_SetCcmsOperationalProfile_QNAME, SetCcmsOperationalProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsOperationalProfileResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsOperationalProfileResponse")
    public JAXBElement<SetCcmsOperationalProfileResponse> createSetCcmsOperationalProfileResponse(SetCcmsOperationalProfileResponse value) {
        return new JAXBElement<SetCcmsOperationalProfileResponse>(_SetCcmsOperationalProfileResponse_QNAME, SetCcmsOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServicePassword }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServicePassword")
    public JAXBElement<SetCcmsServicePassword> createSetCcmsServicePassword(SetCcmsServicePassword value) {
        // The wrapper carries the value as given. Nothing here masks or changes the password field
        // before marshalling.
        return new JAXBElement<SetCcmsServicePassword>(_SetCcmsServicePassword_QNAME, SetCcmsServicePassword.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServicePasswordResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServicePasswordResponse")
    public JAXBElement<SetCcmsServicePasswordResponse> createSetCcmsServicePasswordResponse(SetCcmsServicePasswordResponse value) {
        return new JAXBElement<SetCcmsServicePasswordResponse>(_SetCcmsServicePasswordResponse_QNAME, SetCcmsServicePasswordResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServiceProfile }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServiceProfile")
    public JAXBElement<SetCcmsServiceProfile> createSetCcmsServiceProfile(SetCcmsServiceProfile value) {
        return new JAXBElement<SetCcmsServiceProfile>(_SetCcmsServiceProfile_QNAME, SetCcmsServiceProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcmsServiceProfileResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setCcmsServiceProfileResponse")
    public JAXBElement<SetCcmsServiceProfileResponse> createSetCcmsServiceProfileResponse(SetCcmsServiceProfileResponse value) {
        return new JAXBElement<SetCcmsServiceProfileResponse>(_SetCcmsServiceProfileResponse_QNAME, SetCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsent }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsent")
    public JAXBElement<SetChildConsent> createSetChildConsent(SetChildConsent value) {
        // Singular and plural consent operations are distinct elements. Pick the factory method
        // whose element name matches the operation being called.
        return new JAXBElement<SetChildConsent>(_SetChildConsent_QNAME, SetChildConsent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsentResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsentResponse")
    public JAXBElement<SetChildConsentResponse> createSetChildConsentResponse(SetChildConsentResponse value) {
        return new JAXBElement<SetChildConsentResponse>(_SetChildConsentResponse_QNAME, SetChildConsentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsents }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsents")
    public JAXBElement<SetChildConsents> createSetChildConsents(SetChildConsents value) {
        return new JAXBElement<SetChildConsents>(_SetChildConsents_QNAME, SetChildConsents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildConsentsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildConsentsResponse")
    public JAXBElement<SetChildConsentsResponse> createSetChildConsentsResponse(SetChildConsentsResponse value) {
        return new JAXBElement<SetChildConsentsResponse>(_SetChildConsentsResponse_QNAME, SetChildConsentsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisation }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisation")
    public JAXBElement<SetChildImmunisation> createSetChildImmunisation(SetChildImmunisation value) {
        // Singular and plural immunisation operations are distinct elements in the same way as the
        // consent pair above.
        return new JAXBElement<SetChildImmunisation>(_SetChildImmunisation_QNAME, SetChildImmunisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisationResponse")
    public JAXBElement<SetChildImmunisationResponse> createSetChildImmunisationResponse(SetChildImmunisationResponse value) {
        return new JAXBElement<SetChildImmunisationResponse>(_SetChildImmunisationResponse_QNAME, SetChildImmunisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisations }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisations")
    public JAXBElement<SetChildImmunisations> createSetChildImmunisations(SetChildImmunisations value) {
        return new JAXBElement<SetChildImmunisations>(_SetChildImmunisations_QNAME, SetChildImmunisations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildImmunisationsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildImmunisationsResponse")
    public JAXBElement<SetChildImmunisationsResponse> createSetChildImmunisationsResponse(SetChildImmunisationsResponse value) {
        return new JAXBElement<SetChildImmunisationsResponse>(_SetChildImmunisationsResponse_QNAME, SetChildImmunisationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildRelationships }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildRelationships")
    public JAXBElement<SetChildRelationships> createSetChildRelationships(SetChildRelationships value) {
        // Only the plural relationships operation is declared in this group. No singular
        // setChildRelationship element sits beside it.
        return new JAXBElement<SetChildRelationships>(_SetChildRelationships_QNAME, SetChildRelationships.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetChildRelationshipsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setChildRelationshipsResponse")
    public JAXBElement<SetChildRelationshipsResponse> createSetChildRelationshipsResponse(SetChildRelationshipsResponse value) {
        return new JAXBElement<SetChildRelationshipsResponse>(_SetChildRelationshipsResponse_QNAME, SetChildRelationshipsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetEmployee }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setEmployee")
    public JAXBElement<SetEmployee> createSetEmployee(SetEmployee value) {
        return new JAXBElement<SetEmployee>(_SetEmployee_QNAME, SetEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetEmployeeResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setEmployeeResponse")
    public JAXBElement<SetEmployeeResponse> createSetEmployeeResponse(SetEmployeeResponse value) {
        return new JAXBElement<SetEmployeeResponse>(_SetEmployeeResponse_QNAME, SetEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetMessage }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setMessage")
    public JAXBElement<SetMessage> createSetMessage(SetMessage value) {
        // The QName constant named here must be declared with the namespace and the "setMessage"
        // local part from the annotation above. Otherwise the element is written under a different
        // name than the one declared.
        return new JAXBElement<SetMessage>(_SetMessage_QNAME, SetMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetMessageResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setMessageResponse")
    public JAXBElement<SetMessageResponse> createSetMessageResponse(SetMessageResponse value) {
        return new JAXBElement<SetMessageResponse>(_SetMessageResponse_QNAME, SetMessageResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPassword }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPassword")
    public JAXBElement<SetUserAccountPassword> createSetUserAccountPassword(SetUserAccountPassword value) {
        // The same rule applies to this user account pair: the constant's local part must read
        // "setUserAccountPassword", exactly as in the annotation.
        return new JAXBElement<SetUserAccountPassword>(_SetUserAccountPassword_QNAME, SetUserAccountPassword.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPasswordResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPasswordResponse")
    public JAXBElement<SetUserAccountPasswordResponse> createSetUserAccountPasswordResponse(SetUserAccountPasswordResponse value) {
        return new JAXBElement<SetUserAccountPasswordResponse>(_SetUserAccountPasswordResponse_QNAME, SetUserAccountPasswordResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPermissions }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPermissions")
    public JAXBElement<SetUserAccountPermissions> createSetUserAccountPermissions(SetUserAccountPermissions value) {
        return new JAXBElement<SetUserAccountPermissions>(_SetUserAccountPermissions_QNAME, SetUserAccountPermissions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetUserAccountPermissionsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "setUserAccountPermissionsResponse")
    public JAXBElement<SetUserAccountPermissionsResponse> createSetUserAccountPermissionsResponse(SetUserAccountPermissionsResponse value) {
        return new JAXBElement<SetUserAccountPermissionsResponse>(_SetUserAccountPermissionsResponse_QNAME, SetUserAccountPermissionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodCcsEnrolmentUpdates }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodCcsEnrolmentUpdates")
    public JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdates> createSubmitAccountBillPeriodCcsEnrolmentUpdates(SubmitAccountBillPeriodCcsEnrolmentUpdates value) {
        // This element and the one two methods below differ by a single letter ("BillPeriod"
        // against "BillPeriods"). They are separate operations with separate wrapper types, so
        // check which one a caller needs.
        return new JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdates>(_SubmitAccountBillPeriodCcsEnrolmentUpdates_QNAME, SubmitAccountBillPeriodCcsEnrolmentUpdates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodCcsEnrolmentUpdatesResponse")
    public JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse> createSubmitAccountBillPeriodCcsEnrolmentUpdatesResponse(SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse value) {
        return new JAXBElement<SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse>(_SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse_QNAME, SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodsCcsEnrolmentUpdates }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodsCcsEnrolmentUpdates")
    public JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdates> createSubmitAccountBillPeriodsCcsEnrolmentUpdates(SubmitAccountBillPeriodsCcsEnrolmentUpdates value) {
        // This is the plural "BillPeriods" form. Its QName, annotation name and declared class
        // must all use the plural spelling together.
        return new JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdates>(_SubmitAccountBillPeriodsCcsEnrolmentUpdates_QNAME, SubmitAccountBillPeriodsCcsEnrolmentUpdates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitAccountBillPeriodsCcsEnrolmentUpdatesResponse")
    public JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse> createSubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse(SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse value) {
        return new JAXBElement<SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse>(_SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse_QNAME, SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNotice }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNotice")
    public JAXBElement<SubmitCcsEnrolmentNotice> createSubmitCcsEnrolmentNotice(SubmitCcsEnrolmentNotice value) {
        return new JAXBElement<SubmitCcsEnrolmentNotice>(_SubmitCcsEnrolmentNotice_QNAME, SubmitCcsEnrolmentNotice.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNoticeResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNoticeResponse")
    public JAXBElement<SubmitCcsEnrolmentNoticeResponse> createSubmitCcsEnrolmentNoticeResponse(SubmitCcsEnrolmentNoticeResponse value) {
        // Adding a new operation means adding a matching QName constant, a request method and a
        // response method, each with the same namespace. JAXB only recognises elements declared
        // through this registry.
        return new JAXBElement<SubmitCcsEnrolmentNoticeResponse>(_SubmitCcsEnrolmentNoticeResponse_QNAME, SubmitCcsEnrolmentNoticeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNotices }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNotices")
    public JAXBElement<SubmitCcsEnrolmentNotices> createSubmitCcsEnrolmentNotices(SubmitCcsEnrolmentNotices value) {
        // The third argument is the scope. Passing null marks the element as global, meaning it
        // can appear as a document or message root rather than only inside one enclosing type. The
        // value may be null. The element then reports isNil() as true, and a nil element is
        // written instead of content.
        return new JAXBElement<SubmitCcsEnrolmentNotices>(_SubmitCcsEnrolmentNotices_QNAME, SubmitCcsEnrolmentNotices.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitCcsEnrolmentNoticesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "submitCcsEnrolmentNoticesResponse")
    public JAXBElement<SubmitCcsEnrolmentNoticesResponse> createSubmitCcsEnrolmentNoticesResponse(SubmitCcsEnrolmentNoticesResponse value) {
        // The Class argument is the declared type. When the value passed in is a subclass of it,
        // JAXB writes xsi:type on the element so the reader can restore the exact runtime type.
        // When the value is exactly this class, no xsi:type is added.
        return new JAXBElement<SubmitCcsEnrolmentNoticesResponse>(_SubmitCcsEnrolmentNoticesResponse_QNAME, SubmitCcsEnrolmentNoticesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccount")
    public JAXBElement<UpdateAccount> createUpdateAccount(UpdateAccount value) {
        // Wrapping the value attaches the element name that the type alone does not carry. Passing
        // a bare UpdateAccount to a marshaller would not give it this root name. Callers that
        // marshal a request body should go through this method, or build the same QName and class
        // pairing themselves.
        return new JAXBElement<UpdateAccount>(_UpdateAccount_QNAME, UpdateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccount2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccount2")
    public JAXBElement<UpdateAccount2> createUpdateAccount2(UpdateAccount2 value) {
        // The space before ".class" is ordinary Java whitespace and does not change the class
        // literal. The declared type stays UpdateAccount2, matched to the "updateAccount2" name
        // above.
        return new JAXBElement<UpdateAccount2>(_UpdateAccount2_QNAME, UpdateAccount2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccount2Response }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccount2Response")
    public JAXBElement<UpdateAccount2Response> createUpdateAccount2Response(UpdateAccount2Response value) {
        // The QName constant, the annotation name and the type parameter must all name the same
        // element. If the annotation said one name and the constant another, unmarshalling would
        // accept one element while marshalling wrote the other.
        return new JAXBElement<UpdateAccount2Response>(_UpdateAccount2Response_QNAME, UpdateAccount2Response .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriod }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriod")
    public JAXBElement<UpdateAccountBillPeriod> createUpdateAccountBillPeriod(UpdateAccountBillPeriod value) {
        return new JAXBElement<UpdateAccountBillPeriod>(_UpdateAccountBillPeriod_QNAME, UpdateAccountBillPeriod.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatus }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatus")
    public JAXBElement<UpdateAccountBillPeriodEmailStatus> createUpdateAccountBillPeriodEmailStatus(UpdateAccountBillPeriodEmailStatus value) {
        // This is the singular element. It has its own name and type, separate from the plural
        // "updateAccountBillPeriodEmailStatuses" element, so a single-item call and a multi-item
        // call are not interchangeable on the wire.
        return new JAXBElement<UpdateAccountBillPeriodEmailStatus>(_UpdateAccountBillPeriodEmailStatus_QNAME, UpdateAccountBillPeriodEmailStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatusResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatusResponse")
    public JAXBElement<UpdateAccountBillPeriodEmailStatusResponse> createUpdateAccountBillPeriodEmailStatusResponse(UpdateAccountBillPeriodEmailStatusResponse value) {
        return new JAXBElement<UpdateAccountBillPeriodEmailStatusResponse>(_UpdateAccountBillPeriodEmailStatusResponse_QNAME, UpdateAccountBillPeriodEmailStatusResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatuses }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatuses")
    public JAXBElement<UpdateAccountBillPeriodEmailStatuses> createUpdateAccountBillPeriodEmailStatuses(UpdateAccountBillPeriodEmailStatuses value) {
        // This is the plural counterpart of the element above. Its name differs only by the
        // trailing "es", which is still a separate QName and a separate declared type. A mix-up
        // between the two compiles cleanly, because the types differ only in name, but it sends
        // the wrong element.
        return new JAXBElement<UpdateAccountBillPeriodEmailStatuses>(_UpdateAccountBillPeriodEmailStatuses_QNAME, UpdateAccountBillPeriodEmailStatuses.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodEmailStatusesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodEmailStatusesResponse")
    public JAXBElement<UpdateAccountBillPeriodEmailStatusesResponse> createUpdateAccountBillPeriodEmailStatusesResponse(UpdateAccountBillPeriodEmailStatusesResponse value) {
        return new JAXBElement<UpdateAccountBillPeriodEmailStatusesResponse>(_UpdateAccountBillPeriodEmailStatusesResponse_QNAME, UpdateAccountBillPeriodEmailStatusesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodResponse")
    public JAXBElement<UpdateAccountBillPeriodResponse> createUpdateAccountBillPeriodResponse(UpdateAccountBillPeriodResponse value) {
        // Response wrappers are created the same way as requests. When a JAX-WS call returns, the
        // element named here is what gets unmarshalled into UpdateAccountBillPeriodResponse. If
        // the name does not match the reply, the response cannot be mapped to this type.
        return new JAXBElement<UpdateAccountBillPeriodResponse>(_UpdateAccountBillPeriodResponse_QNAME, UpdateAccountBillPeriodResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriods }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriods")
    public JAXBElement<UpdateAccountBillPeriods> createUpdateAccountBillPeriods(UpdateAccountBillPeriods value) {
        // "updateAccountBillPeriods" is distinct from "updateAccountBillPeriod" in the same way
        // the email-status pair is. Each has its own request and response element.
        return new JAXBElement<UpdateAccountBillPeriods>(_UpdateAccountBillPeriods_QNAME, UpdateAccountBillPeriods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBillPeriodsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBillPeriodsResponse")
    public JAXBElement<UpdateAccountBillPeriodsResponse> createUpdateAccountBillPeriodsResponse(UpdateAccountBillPeriodsResponse value) {
        return new JAXBElement<UpdateAccountBillPeriodsResponse>(_UpdateAccountBillPeriodsResponse_QNAME, UpdateAccountBillPeriodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBookingChargeConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBookingChargeConstraint")
    public JAXBElement<UpdateAccountBookingChargeConstraint> createUpdateAccountBookingChargeConstraint(UpdateAccountBookingChargeConstraint value) {
        // Every factory method follows the same three-part pattern: a name constant, the matching
        // annotation name and the declared class. A new element added to this registry needs all
        // three to agree, or JAXB maps it under the wrong name.
        return new JAXBElement<UpdateAccountBookingChargeConstraint>(_UpdateAccountBookingChargeConstraint_QNAME, UpdateAccountBookingChargeConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountBookingChargeConstraintResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountBookingChargeConstraintResponse")
    public JAXBElement<UpdateAccountBookingChargeConstraintResponse> createUpdateAccountBookingChargeConstraintResponse(UpdateAccountBookingChargeConstraintResponse value) {
        return new JAXBElement<UpdateAccountBookingChargeConstraintResponse>(_UpdateAccountBookingChargeConstraintResponse_QNAME, UpdateAccountBookingChargeConstraintResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAccountResponse")
    public JAXBElement<UpdateAccountResponse> createUpdateAccountResponse(UpdateAccountResponse value) {
        // This is the response for the plain "updateAccount" request. "updateAccount2" has its own
        // response element above, so the two operations' replies are never confused.
        return new JAXBElement<UpdateAccountResponse>(_UpdateAccountResponse_QNAME, UpdateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAdministrationUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAdministrationUnit")
    public JAXBElement<UpdateAdministrationUnit> createUpdateAdministrationUnit(UpdateAdministrationUnit value) {
        return new JAXBElement<UpdateAdministrationUnit>(_UpdateAdministrationUnit_QNAME, UpdateAdministrationUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAdministrationUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAdministrationUnitResponse")
    public JAXBElement<UpdateAdministrationUnitResponse> createUpdateAdministrationUnitResponse(UpdateAdministrationUnitResponse value) {
        return new JAXBElement<UpdateAdministrationUnitResponse>(_UpdateAdministrationUnitResponse_QNAME, UpdateAdministrationUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAttendance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAttendance")
    public JAXBElement<UpdateAttendance> createUpdateAttendance(UpdateAttendance value) {
        return new JAXBElement<UpdateAttendance>(_UpdateAttendance_QNAME, UpdateAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAttendanceResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateAttendanceResponse")
    public JAXBElement<UpdateAttendanceResponse> createUpdateAttendanceResponse(UpdateAttendanceResponse value) {
        return new JAXBElement<UpdateAttendanceResponse>(_UpdateAttendanceResponse_QNAME, UpdateAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBasicAccountSubsidy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBasicAccountSubsidy")
    public JAXBElement<UpdateBasicAccountSubsidy> createUpdateBasicAccountSubsidy(UpdateBasicAccountSubsidy value) {
        return new JAXBElement<UpdateBasicAccountSubsidy>(_UpdateBasicAccountSubsidy_QNAME, UpdateBasicAccountSubsidy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBasicAccountSubsidyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBasicAccountSubsidyResponse")
    public JAXBElement<UpdateBasicAccountSubsidyResponse> createUpdateBasicAccountSubsidyResponse(UpdateBasicAccountSubsidyResponse value) {
        return new JAXBElement<UpdateBasicAccountSubsidyResponse>(_UpdateBasicAccountSubsidyResponse_QNAME, UpdateBasicAccountSubsidyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBooking }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBooking")
    public JAXBElement<UpdateBooking> createUpdateBooking(UpdateBooking value) {
        // "updateBooking" and "updateBookings" are separate elements with separate wrapper types.
        // Choosing the factory method picks which element name goes on the wire.
        return new JAXBElement<UpdateBooking>(_UpdateBooking_QNAME, UpdateBooking.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingRequestPolicy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingRequestPolicy")
    public JAXBElement<UpdateBookingRequestPolicy> createUpdateBookingRequestPolicy(UpdateBookingRequestPolicy value) {
        // The request-policy element is a separate operation from "updateBooking", even though its
        // name begins the same way. QName matching uses the whole local part, not a prefix.
        return new JAXBElement<UpdateBookingRequestPolicy>(_UpdateBookingRequestPolicy_QNAME, UpdateBookingRequestPolicy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingRequestPolicyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingRequestPolicyResponse")
    public JAXBElement<UpdateBookingRequestPolicyResponse> createUpdateBookingRequestPolicyResponse(UpdateBookingRequestPolicyResponse value) {
        return new JAXBElement<UpdateBookingRequestPolicyResponse>(_UpdateBookingRequestPolicyResponse_QNAME, UpdateBookingRequestPolicyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingResponse")
    public JAXBElement<UpdateBookingResponse> createUpdateBookingResponse(UpdateBookingResponse value) {
        return new JAXBElement<UpdateBookingResponse>(_UpdateBookingResponse_QNAME, UpdateBookingResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookings }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookings")
    public JAXBElement<UpdateBookings> createUpdateBookings(UpdateBookings value) {
        // This is the plural booking request. As with the other singular and plural pairs, it must
        // be wrapped with this name, not the singular one, for the receiver to read it as this
        // type.
        return new JAXBElement<UpdateBookings>(_UpdateBookings_QNAME, UpdateBookings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateBookingsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateBookingsResponse")
    public JAXBElement<UpdateBookingsResponse> createUpdateBookingsResponse(UpdateBookingsResponse value) {
        return new JAXBElement<UpdateBookingsResponse>(_UpdateBookingsResponse_QNAME, UpdateBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbApproval }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbApproval")
    public JAXBElement<UpdateCcmsCcbApproval> createUpdateCcmsCcbApproval(UpdateCcmsCcbApproval value) {
        // From here on, each element uses the same namespace as the account and booking elements.
        // Names are told apart only by their local part.
        return new JAXBElement<UpdateCcmsCcbApproval>(_UpdateCcmsCcbApproval_QNAME, UpdateCcmsCcbApproval.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbApprovalResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbApprovalResponse")
    public JAXBElement<UpdateCcmsCcbApprovalResponse> createUpdateCcmsCcbApprovalResponse(UpdateCcmsCcbApprovalResponse value) {
        return new JAXBElement<UpdateCcmsCcbApprovalResponse>(_UpdateCcmsCcbApprovalResponse_QNAME, UpdateCcmsCcbApprovalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbChildrenInCare }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbChildrenInCare")
    public JAXBElement<UpdateCcmsCcbChildrenInCare> createUpdateCcmsCcbChildrenInCare(UpdateCcmsCcbChildrenInCare value) {
        return new JAXBElement<UpdateCcmsCcbChildrenInCare>(_UpdateCcmsCcbChildrenInCare_QNAME, UpdateCcmsCcbChildrenInCare.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbChildrenInCareResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbChildrenInCareResponse")
    public JAXBElement<UpdateCcmsCcbChildrenInCareResponse> createUpdateCcmsCcbChildrenInCareResponse(UpdateCcmsCcbChildrenInCareResponse value) {
        return new JAXBElement<UpdateCcmsCcbChildrenInCareResponse>(_UpdateCcmsCcbChildrenInCareResponse_QNAME, UpdateCcmsCcbChildrenInCareResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbNominatedHours }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbNominatedHours")
    public JAXBElement<UpdateCcmsCcbNominatedHours> createUpdateCcmsCcbNominatedHours(UpdateCcmsCcbNominatedHours value) {
        return new JAXBElement<UpdateCcmsCcbNominatedHours>(_UpdateCcmsCcbNominatedHours_QNAME, UpdateCcmsCcbNominatedHours.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbNominatedHoursResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbNominatedHoursResponse")
    public JAXBElement<UpdateCcmsCcbNominatedHoursResponse> createUpdateCcmsCcbNominatedHoursResponse(UpdateCcmsCcbNominatedHoursResponse value) {
        return new JAXBElement<UpdateCcmsCcbNominatedHoursResponse>(_UpdateCcmsCcbNominatedHoursResponse_QNAME, UpdateCcmsCcbNominatedHoursResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialEntitlement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialEntitlement")
    public JAXBElement<UpdateCcmsCcbSpecialEntitlement> createUpdateCcmsCcbSpecialEntitlement(UpdateCcmsCcbSpecialEntitlement value) {
        return new JAXBElement<UpdateCcmsCcbSpecialEntitlement>(_UpdateCcmsCcbSpecialEntitlement_QNAME, UpdateCcmsCcbSpecialEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialEntitlementResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialEntitlementResponse")
    public JAXBElement<UpdateCcmsCcbSpecialEntitlementResponse> createUpdateCcmsCcbSpecialEntitlementResponse(UpdateCcmsCcbSpecialEntitlementResponse value) {
        return new JAXBElement<UpdateCcmsCcbSpecialEntitlementResponse>(_UpdateCcmsCcbSpecialEntitlementResponse_QNAME, UpdateCcmsCcbSpecialEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialIncreasedHoursEntitlement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialIncreasedHoursEntitlement")
    public JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlement> createUpdateCcmsCcbSpecialIncreasedHoursEntitlement(UpdateCcmsCcbSpecialIncreasedHoursEntitlement value) {
        return new JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlement>(_UpdateCcmsCcbSpecialIncreasedHoursEntitlement_QNAME, UpdateCcmsCcbSpecialIncreasedHoursEntitlement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    public JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse> createUpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse(UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse value) {
        return new JAXBElement<UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse>(_UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse_QNAME, UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCcmsFee }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsFee")
    public JAXBElement<UpdateCcmsFee> createUpdateCcmsFee(UpdateCcmsFee value) {
        // The value passed in is held by reference, not copied. Changes made to it before
        // marshalling therefore appear in the XML that is written.
        return new JAXBElement<UpdateCcmsFee>(_UpdateCcmsFee_QNAME, UpdateCcmsFee.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsFeeResponse")
    public JAXBElement<UpdateCcmsFeeResponse> createUpdateCcmsFeeResponse (UpdateCcmsFeeResponse value)
    {
        // A null scope makes JAXBElement record GlobalScope, which marks this as a top-level
        // element of the schema rather than one local to a type. A null value is accepted, and
        // isNil() then returns true. Every call returns a new wrapper around the same shared
        // QName.
        return new JAXBElement<UpdateCcmsFeeResponse> (_UpdateCcmsFeeResponse_QNAME, UpdateCcmsFeeResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsFeeSet")
    public JAXBElement<UpdateCcmsFeeSet> createUpdateCcmsFeeSet (UpdateCcmsFeeSet value)
    {
        // The declared class must be the class named in the type parameter. When marshalling, JAXB
        // compares the value's runtime class against it, and a subclass instance causes an
        // xsi:type attribute to be written.
        return new JAXBElement<UpdateCcmsFeeSet> (_UpdateCcmsFeeSet_QNAME, UpdateCcmsFeeSet.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsFeeSetResponse")
    public JAXBElement<UpdateCcmsFeeSetResponse> createUpdateCcmsFeeSetResponse (UpdateCcmsFeeSetResponse value)
    {
        return new JAXBElement<UpdateCcmsFeeSetResponse> (_UpdateCcmsFeeSetResponse_QNAME, UpdateCcmsFeeSetResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsIsCase")
    public JAXBElement<UpdateCcmsIsCase> createUpdateCcmsIsCase (UpdateCcmsIsCase value)
    {
        return new JAXBElement<UpdateCcmsIsCase> (_UpdateCcmsIsCase_QNAME, UpdateCcmsIsCase.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsIsCaseEmployee")
    public JAXBElement<UpdateCcmsIsCaseEmployee> createUpdateCcmsIsCaseEmployee (UpdateCcmsIsCaseEmployee value)
    {
        return new JAXBElement<UpdateCcmsIsCaseEmployee> (_UpdateCcmsIsCaseEmployee_QNAME, UpdateCcmsIsCaseEmployee.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsIsCaseEmployeeResponse")
    public JAXBElement<UpdateCcmsIsCaseEmployeeResponse> createUpdateCcmsIsCaseEmployeeResponse (UpdateCcmsIsCaseEmployeeResponse value)
    {
        return new JAXBElement<UpdateCcmsIsCaseEmployeeResponse> (_UpdateCcmsIsCaseEmployeeResponse_QNAME, UpdateCcmsIsCaseEmployeeResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsIsCaseResponse")
    public JAXBElement<UpdateCcmsIsCaseResponse> createUpdateCcmsIsCaseResponse (UpdateCcmsIsCaseResponse value)
    {
        return new JAXBElement<UpdateCcmsIsCaseResponse> (_UpdateCcmsIsCaseResponse_QNAME, UpdateCcmsIsCaseResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsJfaEntitlement")
    public JAXBElement<UpdateCcmsJfaEntitlement> createUpdateCcmsJfaEntitlement (UpdateCcmsJfaEntitlement value)
    {
        return new JAXBElement<UpdateCcmsJfaEntitlement> (_UpdateCcmsJfaEntitlement_QNAME, UpdateCcmsJfaEntitlement.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsJfaEntitlementResponse")
    public JAXBElement<UpdateCcmsJfaEntitlementResponse> createUpdateCcmsJfaEntitlementResponse (UpdateCcmsJfaEntitlementResponse value)
    {
        return new JAXBElement<UpdateCcmsJfaEntitlementResponse> (_UpdateCcmsJfaEntitlementResponse_QNAME, UpdateCcmsJfaEntitlementResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsOperationalHour")
    public JAXBElement<UpdateCcmsOperationalHour> createUpdateCcmsOperationalHour (UpdateCcmsOperationalHour value)
    {
        return new JAXBElement<UpdateCcmsOperationalHour> (_UpdateCcmsOperationalHour_QNAME, UpdateCcmsOperationalHour.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsOperationalHourResponse")
    public JAXBElement<UpdateCcmsOperationalHourResponse> createUpdateCcmsOperationalHourResponse (UpdateCcmsOperationalHourResponse value)
    {
        return new JAXBElement<UpdateCcmsOperationalHourResponse> (_UpdateCcmsOperationalHourResponse_QNAME, UpdateCcmsOperationalHourResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsOperationalProfile")
    public JAXBElement<UpdateCcmsOperationalProfile> createUpdateCcmsOperationalProfile (UpdateCcmsOperationalProfile value)
    {
        return new JAXBElement<UpdateCcmsOperationalProfile> (_UpdateCcmsOperationalProfile_QNAME, UpdateCcmsOperationalProfile.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsOperationalProfileResponse")
    public JAXBElement<UpdateCcmsOperationalProfileResponse> createUpdateCcmsOperationalProfileResponse (UpdateCcmsOperationalProfileResponse value)
    {
        return new JAXBElement<UpdateCcmsOperationalProfileResponse> (_UpdateCcmsOperationalProfileResponse_QNAME, UpdateCcmsOperationalProfileResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsService")
    public JAXBElement<UpdateCcmsService> createUpdateCcmsService (UpdateCcmsService value)
    {
        return new JAXBElement<UpdateCcmsService> (_UpdateCcmsService_QNAME, UpdateCcmsService.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsServiceProfile")
    public JAXBElement<UpdateCcmsServiceProfile> createUpdateCcmsServiceProfile (UpdateCcmsServiceProfile value)
    {
        return new JAXBElement<UpdateCcmsServiceProfile> (_UpdateCcmsServiceProfile_QNAME, UpdateCcmsServiceProfile.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsServiceProfileResponse")
    public JAXBElement<UpdateCcmsServiceProfileResponse> createUpdateCcmsServiceProfileResponse (UpdateCcmsServiceProfileResponse value)
    {
        return new JAXBElement<UpdateCcmsServiceProfileResponse> (_UpdateCcmsServiceProfileResponse_QNAME, UpdateCcmsServiceProfileResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsServiceResponse")
    public JAXBElement<UpdateCcmsServiceResponse> createUpdateCcmsServiceResponse (UpdateCcmsServiceResponse value)
    {
        return new JAXBElement<UpdateCcmsServiceResponse> (_UpdateCcmsServiceResponse_QNAME, UpdateCcmsServiceResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsVacancies")
    public JAXBElement<UpdateCcmsVacancies> createUpdateCcmsVacancies (UpdateCcmsVacancies value)
    {
        return new JAXBElement<UpdateCcmsVacancies> (_UpdateCcmsVacancies_QNAME, UpdateCcmsVacancies.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcmsVacanciesResponse")
    public JAXBElement<UpdateCcmsVacanciesResponse> createUpdateCcmsVacanciesResponse (UpdateCcmsVacanciesResponse value)
    {
        return new JAXBElement<UpdateCcmsVacanciesResponse> (_UpdateCcmsVacanciesResponse_QNAME, UpdateCcmsVacanciesResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcsVacancies")
    public JAXBElement<UpdateCcsVacancies> createUpdateCcsVacancies (UpdateCcsVacancies value)
    {
        return new JAXBElement<UpdateCcsVacancies> (_UpdateCcsVacancies_QNAME, UpdateCcsVacancies.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCcsVacanciesResponse")
    public JAXBElement<UpdateCcsVacanciesResponse> createUpdateCcsVacanciesResponse (UpdateCcsVacanciesResponse value)
    {
        return new JAXBElement<UpdateCcsVacanciesResponse> (_UpdateCcsVacanciesResponse_QNAME, UpdateCcsVacanciesResponse.class, null, value);
    }

    /**
     * updateCharge, updateChargeCategory and updateChargeParameter only share a prefix. Matching
     * is by the whole local name, so each keeps its own QName and declaration.
     */
    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCharge")
    public JAXBElement<UpdateCharge> createUpdateCharge (UpdateCharge value)
    {
        return new JAXBElement<UpdateCharge> (_UpdateCharge_QNAME, UpdateCharge.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChargeCategory")
    public JAXBElement<UpdateChargeCategory> createUpdateChargeCategory (UpdateChargeCategory value)
    {
        return new JAXBElement<UpdateChargeCategory> (_UpdateChargeCategory_QNAME, UpdateChargeCategory.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChargeCategoryResponse")
    public JAXBElement<UpdateChargeCategoryResponse> createUpdateChargeCategoryResponse (UpdateChargeCategoryResponse value)
    {
        return new JAXBElement<UpdateChargeCategoryResponse> (_UpdateChargeCategoryResponse_QNAME, UpdateChargeCategoryResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChargeParameter")
    public JAXBElement<UpdateChargeParameter> createUpdateChargeParameter (UpdateChargeParameter value)
    {
        return new JAXBElement<UpdateChargeParameter> (_UpdateChargeParameter_QNAME, UpdateChargeParameter.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChargeParameterResponse")
    public JAXBElement<UpdateChargeParameterResponse> createUpdateChargeParameterResponse (UpdateChargeParameterResponse value)
    {
        return new JAXBElement<UpdateChargeParameterResponse> (_UpdateChargeParameterResponse_QNAME, UpdateChargeParameterResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChargeResponse")
    public JAXBElement<UpdateChargeResponse> createUpdateChargeResponse (UpdateChargeResponse value)
    {
        return new JAXBElement<UpdateChargeResponse> (_UpdateChargeResponse_QNAME, UpdateChargeResponse.class, null, value);
    }

    /**
     * updateChild heads a family of elements with longer names built on the same prefix. As
     * elsewhere, each is matched by its full local name, and the annotation and QName of each
     * method must be edited together.
     */
    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChild")
    public JAXBElement<UpdateChild> createUpdateChild (UpdateChild value)
    {
        return new JAXBElement<UpdateChild> (_UpdateChild_QNAME, UpdateChild.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildArea")
    public JAXBElement<UpdateChildArea> createUpdateChildArea (UpdateChildArea value)
    {
        return new JAXBElement<UpdateChildArea> (_UpdateChildArea_QNAME, UpdateChildArea.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildAreaResponse")
    public JAXBElement<UpdateChildAreaResponse> createUpdateChildAreaResponse (UpdateChildAreaResponse value)
    {
        return new JAXBElement<UpdateChildAreaResponse> (_UpdateChildAreaResponse_QNAME, UpdateChildAreaResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildHealthCondition")
    public JAXBElement<UpdateChildHealthCondition> createUpdateChildHealthCondition (UpdateChildHealthCondition value)
    {
        return new JAXBElement<UpdateChildHealthCondition> (_UpdateChildHealthCondition_QNAME, UpdateChildHealthCondition.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildHealthConditionMedication")
    public JAXBElement<UpdateChildHealthConditionMedication> createUpdateChildHealthConditionMedication (UpdateChildHealthConditionMedication value)
    {
        return new JAXBElement<UpdateChildHealthConditionMedication> (_UpdateChildHealthConditionMedication_QNAME, UpdateChildHealthConditionMedication.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildHealthConditionMedicationResponse")
    public JAXBElement<UpdateChildHealthConditionMedicationResponse> createUpdateChildHealthConditionMedicationResponse (UpdateChildHealthConditionMedicationResponse value)
    {
        return new JAXBElement<UpdateChildHealthConditionMedicationResponse> (_UpdateChildHealthConditionMedicationResponse_QNAME, UpdateChildHealthConditionMedicationResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildHealthConditionResponse")
    public JAXBElement<UpdateChildHealthConditionResponse> createUpdateChildHealthConditionResponse (UpdateChildHealthConditionResponse value)
    {
        return new JAXBElement<UpdateChildHealthConditionResponse> (_UpdateChildHealthConditionResponse_QNAME, UpdateChildHealthConditionResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildRegistration")
    public JAXBElement<UpdateChildRegistration> createUpdateChildRegistration (UpdateChildRegistration value)
    {
        return new JAXBElement<UpdateChildRegistration> (_UpdateChildRegistration_QNAME, UpdateChildRegistration.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildRegistrationResponse")
    public JAXBElement<UpdateChildRegistrationResponse> createUpdateChildRegistrationResponse (UpdateChildRegistrationResponse value)
    {
        return new JAXBElement<UpdateChildRegistrationResponse> (_UpdateChildRegistrationResponse_QNAME, UpdateChildRegistrationResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildRelationship")
    public JAXBElement<UpdateChildRelationship> createUpdateChildRelationship (UpdateChildRelationship value)
    {
        return new JAXBElement<UpdateChildRelationship> (_UpdateChildRelationship_QNAME, UpdateChildRelationship.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildRelationshipResponse")
    public JAXBElement<UpdateChildRelationshipResponse> createUpdateChildRelationshipResponse (UpdateChildRelationshipResponse value)
    {
        return new JAXBElement<UpdateChildRelationshipResponse> (_UpdateChildRelationshipResponse_QNAME, UpdateChildRelationshipResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateChildResponse")
    public JAXBElement<UpdateChildResponse> createUpdateChildResponse (UpdateChildResponse value)
    {
        return new JAXBElement<UpdateChildResponse> (_UpdateChildResponse_QNAME, UpdateChildResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateConsent")
    public JAXBElement<UpdateConsent> createUpdateConsent (UpdateConsent value)
    {
        return new JAXBElement<UpdateConsent> (_UpdateConsent_QNAME, UpdateConsent.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateConsentResponse")
    public JAXBElement<UpdateConsentResponse> createUpdateConsentResponse (UpdateConsentResponse value)
    {
        return new JAXBElement<UpdateConsentResponse> (_UpdateConsentResponse_QNAME, UpdateConsentResponse.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCostCentre")
    public JAXBElement<UpdateCostCentre> createUpdateCostCentre (UpdateCostCentre value)
    {
        return new JAXBElement<UpdateCostCentre> (_UpdateCostCentre_QNAME, UpdateCostCentre.class, null, value);
    }

    @XmlElementDecl (namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateCostCentreResponse")
    public JAXBElement<UpdateCostCentreResponse> createUpdateCostCentreResponse (UpdateCostCentreResponse value)
    {
        return new JAXBElement<UpdateCostCentreResponse> (_UpdateCostCentreResponse_QNAME, UpdateCostCentreResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftBankAccount>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftBankAccount")
    public JAXBElement<UpdateEftBankAccount> createUpdateEftBankAccount(UpdateEftBankAccount value) {
        // The null third argument marks the element as global, which matches the annotation, since
        // it gives no scope. A null value is still accepted and yields an element whose isNil()
        // returns true; JAXB writes such an element with xsi:nil.
        return new JAXBElement<UpdateEftBankAccount>(_UpdateEftBankAccount_QNAME, UpdateEftBankAccount.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftBankAccountResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftBankAccountResponse")
    public JAXBElement<UpdateEftBankAccountResponse> createUpdateEftBankAccountResponse(UpdateEftBankAccountResponse value) {
        // Every request element has a partner whose name adds "Response". The two use separate
        // classes and separate QNames, so renaming one side leaves the other untouched.
        return new JAXBElement<UpdateEftBankAccountResponse>(_UpdateEftBankAccountResponse_QNAME, UpdateEftBankAccountResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftCreditCard>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftCreditCard")
    public JAXBElement<UpdateEftCreditCard> createUpdateEftCreditCard(UpdateEftCreditCard value) {
        return new JAXBElement<UpdateEftCreditCard>(_UpdateEftCreditCard_QNAME, UpdateEftCreditCard.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftCreditCardResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftCreditCardResponse")
    public JAXBElement<UpdateEftCreditCardResponse> createUpdateEftCreditCardResponse(UpdateEftCreditCardResponse value) {
        return new JAXBElement<UpdateEftCreditCardResponse>(_UpdateEftCreditCardResponse_QNAME, UpdateEftCreditCardResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransaction>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransaction")
    public JAXBElement<UpdateEftTransaction> createUpdateEftTransaction(UpdateEftTransaction value) {
        // The generic type, the class literal and the QName passed here must all name the same
        // element, or marshalling emits one name around a value of another type.
        return new JAXBElement<UpdateEftTransaction>(_UpdateEftTransaction_QNAME, UpdateEftTransaction.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessor>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessor")
    public JAXBElement<UpdateEftTransactionProcessor> createUpdateEftTransactionProcessor(UpdateEftTransactionProcessor value) {
        // The processor element and the processor account element share a prefix but are separate
        // elements. JAXB picks between them by exact local name, never by prefix.
        return new JAXBElement<UpdateEftTransactionProcessor>(_UpdateEftTransactionProcessor_QNAME, UpdateEftTransactionProcessor.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessorAccount>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessorAccount")
    public JAXBElement<UpdateEftTransactionProcessorAccount> createUpdateEftTransactionProcessorAccount(UpdateEftTransactionProcessorAccount value) {
        return new JAXBElement<UpdateEftTransactionProcessorAccount>(_UpdateEftTransactionProcessorAccount_QNAME, UpdateEftTransactionProcessorAccount.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessorAccountResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessorAccountResponse")
    public JAXBElement<UpdateEftTransactionProcessorAccountResponse> createUpdateEftTransactionProcessorAccountResponse(UpdateEftTransactionProcessorAccountResponse value) {
        return new JAXBElement<UpdateEftTransactionProcessorAccountResponse>(_UpdateEftTransactionProcessorAccountResponse_QNAME, UpdateEftTransactionProcessorAccountResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessorResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessorResponse")
    public JAXBElement<UpdateEftTransactionProcessorResponse> createUpdateEftTransactionProcessorResponse(UpdateEftTransactionProcessorResponse value) {
        return new JAXBElement<UpdateEftTransactionProcessorResponse>(_UpdateEftTransactionProcessorResponse_QNAME, UpdateEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionResponse")
    public JAXBElement<UpdateEftTransactionResponse> createUpdateEftTransactionResponse(UpdateEftTransactionResponse value) {
        return new JAXBElement<UpdateEftTransactionResponse>(_UpdateEftTransactionResponse_QNAME, UpdateEftTransactionResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionSchedule>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionSchedule")
    public JAXBElement<UpdateEftTransactionSchedule> createUpdateEftTransactionSchedule(UpdateEftTransactionSchedule value) {
        // The schedule request is wrapped with global scope like the other update requests, so it
        // can appear as a message body on its own.
        return new JAXBElement<UpdateEftTransactionSchedule>(_UpdateEftTransactionSchedule_QNAME, UpdateEftTransactionSchedule.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionScheduleResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionScheduleResponse")
    public JAXBElement<UpdateEftTransactionScheduleResponse> createUpdateEftTransactionScheduleResponse(UpdateEftTransactionScheduleResponse value) {
        return new JAXBElement<UpdateEftTransactionScheduleResponse>(_UpdateEftTransactionScheduleResponse_QNAME, UpdateEftTransactionScheduleResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployee>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployee")
    public JAXBElement<UpdateEmployee> createUpdateEmployee(UpdateEmployee value) {
        // The plain employee element and its attendance, qualification and registration variants
        // are four separate elements, each with its own class and QName.
        return new JAXBElement<UpdateEmployee>(_UpdateEmployee_QNAME, UpdateEmployee.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeAttendance>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeAttendance")
    public JAXBElement<UpdateEmployeeAttendance> createUpdateEmployeeAttendance(UpdateEmployeeAttendance value) {
        return new JAXBElement<UpdateEmployeeAttendance>(_UpdateEmployeeAttendance_QNAME, UpdateEmployeeAttendance.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeAttendanceResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeAttendanceResponse")
    public JAXBElement<UpdateEmployeeAttendanceResponse> createUpdateEmployeeAttendanceResponse(UpdateEmployeeAttendanceResponse value) {
        return new JAXBElement<UpdateEmployeeAttendanceResponse>(_UpdateEmployeeAttendanceResponse_QNAME, UpdateEmployeeAttendanceResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeQualification>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeQualification")
    public JAXBElement<UpdateEmployeeQualification> createUpdateEmployeeQualification(UpdateEmployeeQualification value) {
        return new JAXBElement<UpdateEmployeeQualification>(_UpdateEmployeeQualification_QNAME, UpdateEmployeeQualification.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeQualificationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeQualificationResponse")
    public JAXBElement<UpdateEmployeeQualificationResponse> createUpdateEmployeeQualificationResponse(UpdateEmployeeQualificationResponse value) {
        return new JAXBElement<UpdateEmployeeQualificationResponse>(_UpdateEmployeeQualificationResponse_QNAME, UpdateEmployeeQualificationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeRegistration>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeRegistration")
    public JAXBElement<UpdateEmployeeRegistration> createUpdateEmployeeRegistration(UpdateEmployeeRegistration value) {
        return new JAXBElement<UpdateEmployeeRegistration>(_UpdateEmployeeRegistration_QNAME, UpdateEmployeeRegistration.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeRegistrationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeRegistrationResponse")
    public JAXBElement<UpdateEmployeeRegistrationResponse> createUpdateEmployeeRegistrationResponse(UpdateEmployeeRegistrationResponse value) {
        return new JAXBElement<UpdateEmployeeRegistrationResponse>(_UpdateEmployeeRegistrationResponse_QNAME, UpdateEmployeeRegistrationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeResponse")
    public JAXBElement<UpdateEmployeeResponse> createUpdateEmployeeResponse(UpdateEmployeeResponse value) {
        return new JAXBElement<UpdateEmployeeResponse>(_UpdateEmployeeResponse_QNAME, UpdateEmployeeResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroup>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroup")
    public JAXBElement<UpdateGroup> createUpdateGroup(UpdateGroup value) {
        // The group element and the group preferred utilisation element are distinguished only by
        // their full local names. The "Utilisation" spelling must match the service's element name
        // as it stands.
        return new JAXBElement<UpdateGroup>(_UpdateGroup_QNAME, UpdateGroup.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroupPreferredUtilisation>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroupPreferredUtilisation")
    public JAXBElement<UpdateGroupPreferredUtilisation> createUpdateGroupPreferredUtilisation(UpdateGroupPreferredUtilisation value) {
        return new JAXBElement<UpdateGroupPreferredUtilisation>(_UpdateGroupPreferredUtilisation_QNAME, UpdateGroupPreferredUtilisation.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroupPreferredUtilisationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroupPreferredUtilisationResponse")
    public JAXBElement<UpdateGroupPreferredUtilisationResponse> createUpdateGroupPreferredUtilisationResponse(UpdateGroupPreferredUtilisationResponse value) {
        return new JAXBElement<UpdateGroupPreferredUtilisationResponse>(_UpdateGroupPreferredUtilisationResponse_QNAME, UpdateGroupPreferredUtilisationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroupResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroupResponse")
    public JAXBElement<UpdateGroupResponse> createUpdateGroupResponse(UpdateGroupResponse value) {
        return new JAXBElement<UpdateGroupResponse>(_UpdateGroupResponse_QNAME, UpdateGroupResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateHealthCondition>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateHealthCondition")
    public JAXBElement<UpdateHealthCondition> createUpdateHealthCondition(UpdateHealthCondition value) {
        // The health condition pair follows the same global-scope wrapping as the other update
        // pairs.
        return new JAXBElement<UpdateHealthCondition>(_UpdateHealthCondition_QNAME, UpdateHealthCondition.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateHealthConditionResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateHealthConditionResponse")
    public JAXBElement<UpdateHealthConditionResponse> createUpdateHealthConditionResponse(UpdateHealthConditionResponse value) {
        return new JAXBElement<UpdateHealthConditionResponse>(_UpdateHealthConditionResponse_QNAME, UpdateHealthConditionResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateOrganisation>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateOrganisation")
    public JAXBElement<UpdateOrganisation> createUpdateOrganisation(UpdateOrganisation value) {
        // The organisation pair is wrapped the same way; its response class is separate from the
        // request class.
        return new JAXBElement<UpdateOrganisation>(_UpdateOrganisation_QNAME, UpdateOrganisation.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateOrganisationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateOrganisationResponse")
    public JAXBElement<UpdateOrganisationResponse> createUpdateOrganisationResponse(UpdateOrganisationResponse value) {
        return new JAXBElement<UpdateOrganisationResponse>(_UpdateOrganisationResponse_QNAME, UpdateOrganisationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePerson>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePerson")
    public JAXBElement<UpdatePerson> createUpdatePerson(UpdatePerson value) {
        // The person request pairs with the updatePerson response element below. The V2 elements
        // that follow form a separate pair with their own classes, so the two versions can be sent
        // side by side.
        return new JAXBElement<UpdatePerson>(_UpdatePerson_QNAME, UpdatePerson.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePersonResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePersonResponse")
    public JAXBElement<UpdatePersonResponse> createUpdatePersonResponse(UpdatePersonResponse value) {
        return new JAXBElement<UpdatePersonResponse>(_UpdatePersonResponse_QNAME, UpdatePersonResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePersonV2>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePersonV2")
    public JAXBElement<UpdatePersonV2> createUpdatePersonV2(UpdatePersonV2 value) {
        // The space before ".class" is legal Java and changes nothing; the class literal is still
        // UpdatePersonV2.
        return new JAXBElement<UpdatePersonV2>(_UpdatePersonV2_QNAME, UpdatePersonV2 .class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePersonV2Response>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePersonV2Response")
    public JAXBElement<UpdatePersonV2Response> createUpdatePersonV2Response(UpdatePersonV2Response value) {
        return new JAXBElement<UpdatePersonV2Response>(_UpdatePersonV2Response_QNAME, UpdatePersonV2Response.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateUserAccount>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateUserAccount")
    public JAXBElement<UpdateUserAccount> createUpdateUserAccount(UpdateUserAccount value) {
        // The user account pair is declared in the same namespace as the other updates. The
        // namespace string must be identical for the element to match.
        return new JAXBElement<UpdateUserAccount>(_UpdateUserAccount_QNAME, UpdateUserAccount.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateUserAccountResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateUserAccountResponse")
    public JAXBElement<UpdateUserAccountResponse> createUpdateUserAccountResponse(UpdateUserAccountResponse value) {
        return new JAXBElement<UpdateUserAccountResponse>(_UpdateUserAccountResponse_QNAME, UpdateUserAccountResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<ValidateBooking>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "validateBooking")
    public JAXBElement<ValidateBooking> createValidateBooking(ValidateBooking value) {
        // Validation is a request and response pair in the same namespace as the updates, though
        // it does not update anything by its name.
        return new JAXBElement<ValidateBooking>(_ValidateBooking_QNAME, ValidateBooking.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<ValidateBookingResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "validateBookingResponse")
    public JAXBElement<ValidateBookingResponse> createValidateBookingResponse(ValidateBookingResponse value) {
        return new JAXBElement<ValidateBookingResponse>(_ValidateBookingResponse_QNAME, ValidateBookingResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFee>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFee")
    public JAXBElement<WaiveCcsEntitlementGapFee> createWaiveCcsEntitlementGapFee(WaiveCcsEntitlementGapFee value) {
        // The singular gap fee element and the plural one further down are distinct elements.
        // Because JAXB matches on the full local name, the trailing "s" selects a different class.
        return new JAXBElement<WaiveCcsEntitlementGapFee>(_WaiveCcsEntitlementGapFee_QNAME, WaiveCcsEntitlementGapFee.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFeeResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFeeResponse")
    public JAXBElement<WaiveCcsEntitlementGapFeeResponse> createWaiveCcsEntitlementGapFeeResponse(WaiveCcsEntitlementGapFeeResponse value) {
        return new JAXBElement<WaiveCcsEntitlementGapFeeResponse>(_WaiveCcsEntitlementGapFeeResponse_QNAME, WaiveCcsEntitlementGapFeeResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFees>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFees")
    public JAXBElement<WaiveCcsEntitlementGapFees> createWaiveCcsEntitlementGapFees(WaiveCcsEntitlementGapFees value) {
        // The plural request is bound to its own class, WaiveCcsEntitlementGapFees, with its own
        // QName rather than reusing the singular one.
        return new JAXBElement<WaiveCcsEntitlementGapFees>(_WaiveCcsEntitlementGapFees_QNAME, WaiveCcsEntitlementGapFees.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFeesResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFeesResponse")
    public JAXBElement<WaiveCcsEntitlementGapFeesResponse> createWaiveCcsEntitlementGapFeesResponse(WaiveCcsEntitlementGapFeesResponse value) {
        return new JAXBElement<WaiveCcsEntitlementGapFeesResponse>(_WaiveCcsEntitlementGapFeesResponse_QNAME, WaiveCcsEntitlementGapFeesResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<byte[]>
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetReportResponse.class)
    public JAXBElement<byte[]> createGetReportResponseReturn(byte[] value) {
        // Unlike every other factory method here, this one declares an unqualified element named
        // "return" that JAXB matches only inside a GetReportResponse. Both the annotation's scope
        // and the third constructor argument name that class, and they must stay in step. With a
        // null scope the element would be treated as a global element in the empty namespace
        // instead. The byte array is carried as base64Binary under the standard JAXB mapping of
        // byte[].
        return new JAXBElement<byte[]>(_GetReportResponseReturn_QNAME, byte[].class, GetReportResponse.class, value);
    }

}
