package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ApplicationException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "ApplicationException");
    private final static QName _BusinessRuleException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "BusinessRuleException");
    private final static QName _CreateBookingsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "CreateBookingsException");
    private final static QName _PostDebtorsLedgerOffsetsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "PostDebtorsLedgerOffsetsException");
    private final static QName _PostMiscChargesException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "PostMiscChargesException");
    private final static QName _SetChildConsentsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "SetChildConsentsException");
    private final static QName _SetChildImmunisationsException_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "SetChildImmunisationsException");
    /**
     * From here the local names start with a lower-case letter and mostly come in pairs. One
     * element carries an operation's request, and the one with the "Response" suffix carries its
     * reply. The exception names above keep their upper-case first letter, and that spelling has
     * to be kept as it is.
     */
    private final static QName _AcquireEftTransactionsRequestLock_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "acquireEftTransactionsRequestLock");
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
    private final static QName _CreateAccount2_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccount2");
    private final static QName _CreateAccount2Response_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccount2Response");
    private final static QName _CreateAccountBookingChargeConstraint_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountBookingChargeConstraint");
    private final static QName _CreateAccountBookingChargeConstraintResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountBookingChargeConstraintResponse");
    private final static QName _CreateAccountPlus_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountPlus");
    private final static QName _CreateAccountPlusResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountPlusResponse");
    private final static QName _CreateAccountRegistrationRequest_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountRegistrationRequest");
    private final static QName _CreateAccountRegistrationRequestResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createAccountRegistrationRequestResponse");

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
}
