package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetSuggestedFinancialAccountCombinations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getSuggestedFinancialAccountCombinations");
    /**
     * A reply name is always the request name plus "Response". Each pair of constants has to keep
     * that pairing so every reply maps back to its own request class.
     */
    private final static QName _GetSuggestedFinancialAccountCombinationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getSuggestedFinancialAccountCombinationsResponse");
    private final static QName _GetTransactionProcessorUnfinalizedEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getTransactionProcessorUnfinalizedEftTransactions");
    private final static QName _GetTransactionProcessorUnfinalizedEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getTransactionProcessorUnfinalizedEftTransactionsResponse");
    private final static QName _GetUnfinalizedAccountBillPeriods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUnfinalizedAccountBillPeriods");
    private final static QName _GetUnfinalizedAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUnfinalizedAccountBillPeriodsResponse");
    private final static QName _GetUserAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccount");
    /**
     * The constants follow alphabetical order, so getUserAccountPermissions sits between
     * getUserAccount and getUserAccountResponse. Field and method order has no effect on the
     * mapping, because the names alone pair them.
     */
    private final static QName _GetUserAccountPermissions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountPermissions");
    private final static QName _GetUserAccountPermissionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountPermissionsResponse");
    private final static QName _GetUserAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountResponse");
    /**
     * getUserAccountsList is an element separate from getUserAccount, and the two differ by more
     * than the suffix. Each keeps its own class and constant.
     */
    private final static QName _GetUserAccountsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountsList");
    private final static QName _GetUserAccountsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAccountsListResponse");
    private final static QName _GetUserAdministrationUnits_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAdministrationUnits");
    private final static QName _GetUserAdministrationUnitsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserAdministrationUnitsResponse");
    private final static QName _GetUserPermissionsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserPermissionsList");
    private final static QName _GetUserPermissionsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserPermissionsListResponse");
    private final static QName _GetUserRolesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserRolesList");
    private final static QName _GetUserRolesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getUserRolesListResponse");
    private final static QName _GroupChangeCareProvided_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupChangeCareProvided");
    private final static QName _GroupChangeCareProvidedResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupChangeCareProvidedResponse");
    private final static QName _GroupClosure_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupClosure");
    private final static QName _GroupClosureResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "groupClosureResponse");
    private final static QName _PostDebtorsLedgerOffset_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffset");
    private final static QName _PostDebtorsLedgerOffsetResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffsetResponse");
    /**
     * postDebtorsLedgerOffsets and postDebtorsLedgerOffset are separate elements whose names
     * differ only by the trailing "s". Each maps to its own class, so they cannot share a constant
     * or a factory method.
     */
    private final static QName _PostDebtorsLedgerOffsets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffsets");
    private final static QName _PostDebtorsLedgerOffsetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postDebtorsLedgerOffsetsResponse");
    private final static QName _PostMiscCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postMiscCharge");
    private final static QName _PostMiscChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "postMiscChargeResponse");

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

}
