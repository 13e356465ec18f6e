package net.fenvinex.spike.spikeclient.jaxws;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the client binding classes. A JAXBContext built from this package name finds
 * the registry by the conventional class name ObjectFactory in the same package, so moving or
 * renaming the class stops the package from binding. Every create method here takes no arguments
 * and builds a new, empty instance on each call. Nothing is cached or shared, so each caller can
 * fill in and send its own object independently.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Each QName pairs one namespace URI with a local element name. JAXB matches an element on
     * both parts, so a one-character change to either string stops elements under the old name
     * from binding to this constant. All the constants from here down to
     * waiveCcsEntitlementGapFeesResponse share the same namespace URI. Keep it identical when
     * adding a constant, or the new element lands in a different namespace from its siblings.
     */
    private static final QName _UpdateCcmsIsCaseEmployeeResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsIsCaseEmployeeResponse");
    private static final QName _UpdateCcmsIsCaseResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsIsCaseResponse");
    /**
     * These constants are sorted by field name, not grouped by request and reply. That is why
     * _UpdateChargeResponse_QNAME sits after _UpdateChargeParameterResponse_QNAME. The order has
     * no effect on behaviour, because each static initialiser is independent of the others.
     */
    private static final QName _UpdateCcmsJfaEntitlement_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsJfaEntitlement");
    private static final QName _UpdateCcmsJfaEntitlementResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsJfaEntitlementResponse");
    private static final QName _UpdateCcmsOperationalHour_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsOperationalHour");
    private static final QName _UpdateCcmsOperationalHourResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsOperationalHourResponse");
    private static final QName _UpdateCcmsOperationalProfile_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsOperationalProfile");
    private static final QName _UpdateCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsOperationalProfileResponse");
    private static final QName _UpdateCcmsService_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsService");
    private static final QName _UpdateCcmsServiceProfile_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsServiceProfile");
    private static final QName _UpdateCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsServiceProfileResponse");
    private static final QName _UpdateCcmsServiceResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsServiceResponse");
    private static final QName _UpdateCcmsVacancies_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsVacancies");
    private static final QName _UpdateCcmsVacanciesResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcmsVacanciesResponse");
    /**
     * updateCcsVacancies and updateCcmsVacancies are two separate local names that differ by one
     * letter. They are matched as different elements, so neither one stands in for the other.
     */
    private static final QName _UpdateCcsVacancies_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcsVacancies");
    private static final QName _UpdateCcsVacanciesResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCcsVacanciesResponse");
    private static final QName _UpdateCharge_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCharge");
    private static final QName _UpdateChargeCategory_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChargeCategory");
    private static final QName _UpdateChargeCategoryResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChargeCategoryResponse");
    private static final QName _UpdateChargeParameter_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChargeParameter");
    private static final QName _UpdateChargeParameterResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChargeParameterResponse");
    private static final QName _UpdateChargeResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChargeResponse");
    private static final QName _UpdateChild_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChild");
    private static final QName _UpdateChildArea_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildArea");
    private static final QName _UpdateChildAreaResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildAreaResponse");
    private static final QName _UpdateChildHealthCondition_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildHealthCondition");
    private static final QName _UpdateChildHealthConditionMedication_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildHealthConditionMedication");
    private static final QName _UpdateChildHealthConditionMedicationResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildHealthConditionMedicationResponse");
    private static final QName _UpdateChildHealthConditionResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildHealthConditionResponse");
    private static final QName _UpdateChildRegistration_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildRegistration");
    private static final QName _UpdateChildRegistrationResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildRegistrationResponse");
    private static final QName _UpdateChildRelationship_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildRelationship");
    private static final QName _UpdateChildRelationshipResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildRelationshipResponse");
    private static final QName _UpdateChildResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateChildResponse");
    private static final QName _UpdateConsent_QNAME = new QName("http://client.facades.server.vendor.example/", "updateConsent");
    private static final QName _UpdateConsentResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateConsentResponse");
    private static final QName _UpdateCostCentre_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCostCentre");
    private static final QName _UpdateCostCentreResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateCostCentreResponse");
    private static final QName _UpdateEftBankAccount_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftBankAccount");
    private static final QName _UpdateEftBankAccountResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftBankAccountResponse");
    private static final QName _UpdateEftCreditCard_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftCreditCard");
    private static final QName _UpdateEftCreditCardResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftCreditCardResponse");
    private static final QName _UpdateEftTransaction_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransaction");
    private static final QName _UpdateEftTransactionProcessor_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionProcessor");
    private static final QName _UpdateEftTransactionProcessorAccount_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionProcessorAccount");
    private static final QName _UpdateEftTransactionProcessorAccountResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionProcessorAccountResponse");
    private static final QName _UpdateEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionProcessorResponse");
    private static final QName _UpdateEftTransactionResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionResponse");
    private static final QName _UpdateEftTransactionSchedule_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionSchedule");
    private static final QName _UpdateEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEftTransactionScheduleResponse");
    private static final QName _UpdateEmployee_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployee");
    private static final QName _UpdateEmployeeAttendance_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeAttendance");
    private static final QName _UpdateEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeAttendanceResponse");
    private static final QName _UpdateEmployeeQualification_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeQualification");
    private static final QName _UpdateEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeQualificationResponse");
    private static final QName _UpdateEmployeeRegistration_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeRegistration");
    private static final QName _UpdateEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeRegistrationResponse");
    private static final QName _UpdateEmployeeResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateEmployeeResponse");
    private static final QName _UpdateGroup_QNAME = new QName("http://client.facades.server.vendor.example/", "updateGroup");
    private static final QName _UpdateGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.vendor.example/", "updateGroupPreferredUtilisation");
    private static final QName _UpdateGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateGroupPreferredUtilisationResponse");
    private static final QName _UpdateGroupResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateGroupResponse");
    private static final QName _UpdateHealthCondition_QNAME = new QName("http://client.facades.server.vendor.example/", "updateHealthCondition");
    private static final QName _UpdateHealthConditionResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateHealthConditionResponse");
    private static final QName _UpdateOrganisation_QNAME = new QName("http://client.facades.server.vendor.example/", "updateOrganisation");
    private static final QName _UpdateOrganisationResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateOrganisationResponse");
    private static final QName _UpdatePerson_QNAME = new QName("http://client.facades.server.vendor.example/", "updatePerson");
    private static final QName _UpdatePersonResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updatePersonResponse");
    /**
     * updatePersonV2 is a local name of its own, not an alias of updatePerson. Both pairs are
     * declared side by side and each is matched only on its exact name.
     */
    private static final QName _UpdatePersonV2_QNAME = new QName("http://client.facades.server.vendor.example/", "updatePersonV2");
    private static final QName _UpdatePersonV2Response_QNAME = new QName("http://client.facades.server.vendor.example/", "updatePersonV2Response");
    private static final QName _UpdateUserAccount_QNAME = new QName("http://client.facades.server.vendor.example/", "updateUserAccount");
    private static final QName _UpdateUserAccountResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "updateUserAccountResponse");
    private static final QName _ValidateBooking_QNAME = new QName("http://client.facades.server.vendor.example/", "validateBooking");
    private static final QName _ValidateBookingResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "validateBookingResponse");
    private static final QName _WaiveCcsEntitlementGapFee_QNAME = new QName("http://client.facades.server.vendor.example/", "waiveCcsEntitlementGapFee");
    private static final QName _WaiveCcsEntitlementGapFeeResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "waiveCcsEntitlementGapFeeResponse");
    /**
     * waiveCcsEntitlementGapFee and waiveCcsEntitlementGapFees differ only by the final "s". They
     * are distinct elements with distinct reply names, so a typo here silently selects the other
     * one.
     */
    private static final QName _WaiveCcsEntitlementGapFees_QNAME = new QName("http://client.facades.server.vendor.example/", "waiveCcsEntitlementGapFees");
    private static final QName _WaiveCcsEntitlementGapFeesResponse_QNAME = new QName("http://client.facades.server.vendor.example/", "waiveCcsEntitlementGapFeesResponse");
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

}
