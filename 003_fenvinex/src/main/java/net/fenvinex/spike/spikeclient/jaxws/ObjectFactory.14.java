package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _GetAccountBillPeriodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBillPeriodsResponse");
    /**
     * The names follow a pattern of an operation name and the same name with Response appended.
     * The two are separate elements with separate value types, and each has its own constant and
     * factory method.
     */
    private final static QName _GetAccountBookingChargeConstraintTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraintTypes");
    private static final QName _GetAccountBookingChargeConstraintTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraintTypesResponse");
    private final static QName _GetAccountBookingChargeConstraints_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraints");
    private static final QName _GetAccountBookingChargeConstraintsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingChargeConstraintsResponse");
    private final static QName _GetAccountBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookings");
    private static final QName _GetAccountBookingsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountBookingsResponse");
    /**
     * QName is immutable, so each constant is built once when the class loads and shared by every
     * element its method creates.
     */
    private final static QName _GetAccountCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountCache");
    private static final QName _GetAccountCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountCacheResponse");
    private final static QName _GetAccountDebtorLedgerEntries_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountDebtorLedgerEntries");
    private final static QName _GetAccountDebtorLedgerEntriesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountDebtorLedgerEntriesResponse");
    private static final QName _GetAccountMessages_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountMessages");
    private final static QName _GetAccountMessagesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountMessagesResponse");
    private static final QName _GetAccountOutstandingDebtorsLedgerBalances_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountOutstandingDebtorsLedgerBalances");
    private final static QName _GetAccountOutstandingDebtorsLedgerBalancesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountOutstandingDebtorsLedgerBalancesResponse");
    private static final QName _GetAccountRecommendedDebtorsLedgerOffsets_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountRecommendedDebtorsLedgerOffsets");
    private final static QName _GetAccountRecommendedDebtorsLedgerOffsetsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountRecommendedDebtorsLedgerOffsetsResponse");
    private final static QName _GetAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountResponse");
    private final static QName _GetAccountSubsidies_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidies");
    private static final QName _GetAccountSubsidiesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidiesResponse");
    private static final QName _GetAccountSubsidy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidy");
    private final static QName _GetAccountSubsidyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountSubsidyResponse");
    private static final QName _GetAccountsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountsList");
    private final static QName _GetAccountsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAccountsListResponse");
    private static final QName _GetActiveAccountHoldersCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountHoldersCache");
    private final static QName _GetActiveAccountHoldersCacheResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountHoldersCacheResponse");
    /**
     * The order of the static and final modifiers has no effect here. Both spellings declare the
     * same kind of class constant.
     */
    private final static QName _GetActiveAccountsCache_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getActiveAccountsCache");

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

}
