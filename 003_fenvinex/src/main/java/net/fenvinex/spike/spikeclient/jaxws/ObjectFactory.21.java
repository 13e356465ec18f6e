package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetEmployeeCcmsIsCases_QNAME = new QName(
                                                                         "http://soap.vendor.example/",
                                                                         "getEmployeeCcmsIsCases");

    /**
     * Request and response elements come in pairs, the response name being the request name with
     * "Response" appended, for example getEmployeeCcmsIsCases and getEmployeeCcmsIsCasesResponse;
     * keep both halves in step when an operation is added or renamed.
     */
    private final static QName _GetEmployeeCcmsIsCasesResponse_QNAME = new QName(
                                                                                 "http://soap.vendor.example/",
                                                                                 "getEmployeeCcmsIsCasesResponse");

    /**
     * getEmployeeCcsIsCases and getEmployeeCcmsIsCases differ by one letter and are separate
     * elements bound to separate classes; they are not duplicates and must stay apart.
     */
    private final static QName _GetEmployeeCcsIsCases_QNAME = new QName(
                                                                        "http://soap.vendor.example/",
                                                                        "getEmployeeCcsIsCases");

    private final static QName _GetEmployeeCcsIsCasesResponse_QNAME = new QName(
                                                                                "http://soap.vendor.example/",
                                                                                "getEmployeeCcsIsCasesResponse");

    /**
     * These constants are static and final, so they are built once when the class loads, before
     * any factory method can run. QName is immutable, so one instance serves every element created
     * from it.
     */
    private final static QName _GetEmployeeRegistrations_QNAME = new QName(
                                                                           "http://soap.vendor.example/",
                                                                           "getEmployeeRegistrations");

    private final static QName _GetEmployeeRegistrationsResponse_QNAME = new QName(
                                                                                  "http://soap.vendor.example/",
                                                                                  "getEmployeeRegistrationsResponse");

    private final static QName _GetEmployeeResponse_QNAME = new QName(
                                                                     "http://soap.vendor.example/",
                                                                     "getEmployeeResponse");

    private final static QName _GetEmployeesList_QNAME = new QName(
                                                                   "http://soap.vendor.example/",
                                                                   "getEmployeesList");

    private final static QName _GetEmployeesListResponse_QNAME = new QName(
                                                                           "http://soap.vendor.example/",
                                                                           "getEmployeesListResponse");

    private final static QName _GetFinancialAccountBalance_QNAME = new QName(
                                                                             "http://soap.vendor.example/",
                                                                             "getFinancialAccountBalance");

    private final static QName _GetFinancialAccountBalanceResponse_QNAME = new QName(
                                                                                     "http://soap.vendor.example/",
                                                                                     "getFinancialAccountBalanceResponse");

    private final static QName _GetFinancialAccountDebtorLedgerEntries_QNAME = new QName(
                                                                                         "http://soap.vendor.example/",
                                                                                         "getFinancialAccountDebtorLedgerEntries");

    private final static QName _GetFinancialAccountDebtorLedgerEntriesResponse_QNAME = new QName(
                                                                                                 "http://soap.vendor.example/",
                                                                                                 "getFinancialAccountDebtorLedgerEntriesResponse");

    private final static QName _GetFinancialAccountEftCredentials_QNAME = new QName(
                                                                                    "http://soap.vendor.example/",
                                                                                    "getFinancialAccountEftCredentials");

    private final static QName _GetFinancialAccountEftCredentialsResponse_QNAME = new QName(
                                                                                            "http://soap.vendor.example/",
                                                                                            "getFinancialAccountEftCredentialsResponse");

    private final static QName _GetFinancialAccountEftTransactionSchedules_QNAME = new QName(
                                                                                             "http://soap.vendor.example/",
                                                                                             "getFinancialAccountEftTransactionSchedules");

    private final static QName _GetFinancialAccountEftTransactionSchedulesResponse_QNAME = new QName(
                                                                                                     "http://soap.vendor.example/",
                                                                                                     "getFinancialAccountEftTransactionSchedulesResponse");

    private final static QName _GetFinancialAccountTypeList_QNAME = new QName(
                                                                             "http://soap.vendor.example/",
                                                                             "getFinancialAccountTypeList");

    private final static QName _GetFinancialAccountTypeListResponse_QNAME = new QName(
                                                                                     "http://soap.vendor.example/",
                                                                                     "getFinancialAccountTypeListResponse");

    private final static QName _GetFinancialAccountsList_QNAME = new QName(
                                                                           "http://soap.vendor.example/",
                                                                           "getFinancialAccountsList");

    private final static QName _GetFinancialAccountsListResponse_QNAME = new QName(
                                                                                   "http://soap.vendor.example/",
                                                                                   "getFinancialAccountsListResponse");

    private final static QName _GetFinancialCostCentresList_QNAME = new QName(
                                                                              "http://soap.vendor.example/",
                                                                              "getFinancialCostCentresList");

    private final static QName _GetFinancialCostCentresListResponse_QNAME = new QName(
                                                                                      "http://soap.vendor.example/",
                                                                                      "getFinancialCostCentresListResponse");

    /**
     * Short names follow the same rule as the long ones: the local name is matched verbatim, so no
     * prefix or case change may be added.
     */
    private final static QName _GetGenders_QNAME = new QName(
                                                            "http://soap.vendor.example/",
                                                            "getGenders");

    private final static QName _GetGendersResponse_QNAME = new QName(
                                                                     "http://soap.vendor.example/",
                                                                     "getGendersResponse");

    private final static QName _GetGeneralLedgerAccountTypeList_QNAME = new QName(
                                                                                  "http://soap.vendor.example/",
                                                                                  "getGeneralLedgerAccountTypeList");

    private final static QName _GetGeneralLedgerAccountTypeListResponse_QNAME = new QName(
                                                                                          "http://soap.vendor.example/",
                                                                                          "getGeneralLedgerAccountTypeListResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeCcmsIsCases }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeCcmsIsCases")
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
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeCcmsIsCasesResponse")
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
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeCcsIsCases")
    public JAXBElement<GetEmployeeCcsIsCases> createGetEmployeeCcsIsCases(GetEmployeeCcsIsCases value) {
        return new JAXBElement<GetEmployeeCcsIsCases>(_GetEmployeeCcsIsCases_QNAME, GetEmployeeCcsIsCases.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeCcsIsCasesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeCcsIsCasesResponse")
    public JAXBElement<GetEmployeeCcsIsCasesResponse> createGetEmployeeCcsIsCasesResponse(GetEmployeeCcsIsCasesResponse value) {
        return new JAXBElement<GetEmployeeCcsIsCasesResponse>(_GetEmployeeCcsIsCasesResponse_QNAME, GetEmployeeCcsIsCasesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeRegistrations }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeRegistrations")
    public JAXBElement<GetEmployeeRegistrations> createGetEmployeeRegistrations(GetEmployeeRegistrations value) {
        return new JAXBElement<GetEmployeeRegistrations>(_GetEmployeeRegistrations_QNAME, GetEmployeeRegistrations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeRegistrationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeRegistrationsResponse")
    public JAXBElement<GetEmployeeRegistrationsResponse> createGetEmployeeRegistrationsResponse(GetEmployeeRegistrationsResponse value) {
        return new JAXBElement<GetEmployeeRegistrationsResponse>(_GetEmployeeRegistrationsResponse_QNAME, GetEmployeeRegistrationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeeResponse")
    public JAXBElement<GetEmployeeResponse> createGetEmployeeResponse(GetEmployeeResponse value) {
        // A new JAXBElement is created on every call and nothing is cached, so two calls with the
        // same value give two distinct wrappers around one shared object.
        return new JAXBElement<GetEmployeeResponse>(_GetEmployeeResponse_QNAME, GetEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeesList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeesList")
    public JAXBElement<GetEmployeesList> createGetEmployeesList(GetEmployeesList value) {
        return new JAXBElement<GetEmployeesList>(_GetEmployeesList_QNAME, GetEmployeesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEmployeesListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getEmployeesListResponse")
    public JAXBElement<GetEmployeesListResponse> createGetEmployeesListResponse(GetEmployeesListResponse value) {
        return new JAXBElement<GetEmployeesListResponse>(_GetEmployeesListResponse_QNAME, GetEmployeesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountBalance }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountBalance")
    public JAXBElement<GetFinancialAccountBalance> createGetFinancialAccountBalance(GetFinancialAccountBalance value) {
        return new JAXBElement<GetFinancialAccountBalance>(_GetFinancialAccountBalance_QNAME, GetFinancialAccountBalance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountBalanceResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountBalanceResponse")
    public JAXBElement<GetFinancialAccountBalanceResponse> createGetFinancialAccountBalanceResponse(GetFinancialAccountBalanceResponse value) {
        return new JAXBElement<GetFinancialAccountBalanceResponse>(_GetFinancialAccountBalanceResponse_QNAME, GetFinancialAccountBalanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountDebtorLedgerEntries }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountDebtorLedgerEntries")
    public JAXBElement<GetFinancialAccountDebtorLedgerEntries> createGetFinancialAccountDebtorLedgerEntries(GetFinancialAccountDebtorLedgerEntries value) {
        return new JAXBElement<GetFinancialAccountDebtorLedgerEntries>(_GetFinancialAccountDebtorLedgerEntries_QNAME, GetFinancialAccountDebtorLedgerEntries.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountDebtorLedgerEntriesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountDebtorLedgerEntriesResponse")
    public JAXBElement<GetFinancialAccountDebtorLedgerEntriesResponse> createGetFinancialAccountDebtorLedgerEntriesResponse(GetFinancialAccountDebtorLedgerEntriesResponse value) {
        return new JAXBElement<GetFinancialAccountDebtorLedgerEntriesResponse>(_GetFinancialAccountDebtorLedgerEntriesResponse_QNAME, GetFinancialAccountDebtorLedgerEntriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftCredentials }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountEftCredentials")
    public JAXBElement<GetFinancialAccountEftCredentials> createGetFinancialAccountEftCredentials(GetFinancialAccountEftCredentials value) {
        // The wrapper keeps a reference to the object passed in rather than a copy, so changes
        // made to that object after this call still show when the element is marshalled.
        return new JAXBElement<GetFinancialAccountEftCredentials>(_GetFinancialAccountEftCredentials_QNAME, GetFinancialAccountEftCredentials.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftCredentialsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountEftCredentialsResponse")
    public JAXBElement<GetFinancialAccountEftCredentialsResponse> createGetFinancialAccountEftCredentialsResponse(GetFinancialAccountEftCredentialsResponse value) {
        return new JAXBElement<GetFinancialAccountEftCredentialsResponse>(_GetFinancialAccountEftCredentialsResponse_QNAME, GetFinancialAccountEftCredentialsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftTransactionSchedules }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountEftTransactionSchedules")
    public JAXBElement<GetFinancialAccountEftTransactionSchedules> createGetFinancialAccountEftTransactionSchedules(GetFinancialAccountEftTransactionSchedules value) {
        return new JAXBElement<GetFinancialAccountEftTransactionSchedules>(_GetFinancialAccountEftTransactionSchedules_QNAME, GetFinancialAccountEftTransactionSchedules.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountEftTransactionSchedulesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountEftTransactionSchedulesResponse")
    public JAXBElement<GetFinancialAccountEftTransactionSchedulesResponse> createGetFinancialAccountEftTransactionSchedulesResponse(GetFinancialAccountEftTransactionSchedulesResponse value) {
        return new JAXBElement<GetFinancialAccountEftTransactionSchedulesResponse>(_GetFinancialAccountEftTransactionSchedulesResponse_QNAME, GetFinancialAccountEftTransactionSchedulesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountTypeList")
    public JAXBElement<GetFinancialAccountTypeList> createGetFinancialAccountTypeList(GetFinancialAccountTypeList value) {
        return new JAXBElement<GetFinancialAccountTypeList>(_GetFinancialAccountTypeList_QNAME, GetFinancialAccountTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountTypeListResponse")
    public JAXBElement<GetFinancialAccountTypeListResponse> createGetFinancialAccountTypeListResponse(GetFinancialAccountTypeListResponse value) {
        return new JAXBElement<GetFinancialAccountTypeListResponse>(_GetFinancialAccountTypeListResponse_QNAME, GetFinancialAccountTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountsList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountsList")
    public JAXBElement<GetFinancialAccountsList> createGetFinancialAccountsList(GetFinancialAccountsList value) {
        return new JAXBElement<GetFinancialAccountsList>(_GetFinancialAccountsList_QNAME, GetFinancialAccountsList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialAccountsListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialAccountsListResponse")
    public JAXBElement<GetFinancialAccountsListResponse> createGetFinancialAccountsListResponse(GetFinancialAccountsListResponse value) {
        return new JAXBElement<GetFinancialAccountsListResponse>(_GetFinancialAccountsListResponse_QNAME, GetFinancialAccountsListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialCostCentresList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialCostCentresList")
    public JAXBElement<GetFinancialCostCentresList> createGetFinancialCostCentresList(GetFinancialCostCentresList value) {
        return new JAXBElement<GetFinancialCostCentresList>(_GetFinancialCostCentresList_QNAME, GetFinancialCostCentresList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFinancialCostCentresListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getFinancialCostCentresListResponse")
    public JAXBElement<GetFinancialCostCentresListResponse> createGetFinancialCostCentresListResponse(GetFinancialCostCentresListResponse value) {
        return new JAXBElement<GetFinancialCostCentresListResponse>(_GetFinancialCostCentresListResponse_QNAME, GetFinancialCostCentresListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGenders }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGenders")
    public JAXBElement<GetGenders> createGetGenders(GetGenders value) {
        return new JAXBElement<GetGenders>(_GetGenders_QNAME, GetGenders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGendersResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGendersResponse")
    public JAXBElement<GetGendersResponse> createGetGendersResponse(GetGendersResponse value) {
        return new JAXBElement<GetGendersResponse>(_GetGendersResponse_QNAME, GetGendersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGeneralLedgerAccountTypeList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGeneralLedgerAccountTypeList")
    public JAXBElement<GetGeneralLedgerAccountTypeList> createGetGeneralLedgerAccountTypeList(GetGeneralLedgerAccountTypeList value) {
        return new JAXBElement<GetGeneralLedgerAccountTypeList>(_GetGeneralLedgerAccountTypeList_QNAME, GetGeneralLedgerAccountTypeList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGeneralLedgerAccountTypeListResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGeneralLedgerAccountTypeListResponse")
    public JAXBElement<GetGeneralLedgerAccountTypeListResponse> createGetGeneralLedgerAccountTypeListResponse(GetGeneralLedgerAccountTypeListResponse value) {
        return new JAXBElement<GetGeneralLedgerAccountTypeListResponse>(_GetGeneralLedgerAccountTypeListResponse_QNAME, GetGeneralLedgerAccountTypeListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroup")
    public JAXBElement<GetGroup> createGetGroup(GetGroup value) {
        // The group operations follow the same shape as those above: each factory method uses a
        // QName whose namespace and local name must agree with its own @XmlElementDecl.
        return new JAXBElement<GetGroup>(_GetGroup_QNAME, GetGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAssociateableCcbApprovals }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupAssociateableCcbApprovals")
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
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupAssociateableCcbApprovalsResponse")
    public JAXBElement<GetGroupAssociateableCcbApprovalsResponse> createGetGroupAssociateableCcbApprovalsResponse(GetGroupAssociateableCcbApprovalsResponse value) {
        return new JAXBElement<GetGroupAssociateableCcbApprovalsResponse>(_GetGroupAssociateableCcbApprovalsResponse_QNAME, GetGroupAssociateableCcbApprovalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAttendances }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupAttendances")
    public JAXBElement<GetGroupAttendances> createGetGroupAttendances(GetGroupAttendances value) {
        return new JAXBElement<GetGroupAttendances>(_GetGroupAttendances_QNAME, GetGroupAttendances.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupAttendancesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupAttendancesResponse")
    public JAXBElement<GetGroupAttendancesResponse> createGetGroupAttendancesResponse(GetGroupAttendancesResponse value) {
        return new JAXBElement<GetGroupAttendancesResponse>(_GetGroupAttendancesResponse_QNAME, GetGroupAttendancesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookingIds }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupBookingIds")
    public JAXBElement<GetGroupBookingIds> createGetGroupBookingIds(GetGroupBookingIds value) {
        return new JAXBElement<GetGroupBookingIds>(_GetGroupBookingIds_QNAME, GetGroupBookingIds.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookingIdsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupBookingIdsResponse")
    public JAXBElement<GetGroupBookingIdsResponse> createGetGroupBookingIdsResponse(GetGroupBookingIdsResponse value) {
        return new JAXBElement<GetGroupBookingIdsResponse>(_GetGroupBookingIdsResponse_QNAME, GetGroupBookingIdsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupBookings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupBookings")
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
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupBookingsResponse")
    public JAXBElement<GetGroupBookingsResponse> createGetGroupBookingsResponse(GetGroupBookingsResponse value) {
        return new JAXBElement<GetGroupBookingsResponse>(_GetGroupBookingsResponse_QNAME, GetGroupBookingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcbApprovals }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupCcbApprovals")
    public JAXBElement<GetGroupCcbApprovals> createGetGroupCcbApprovals(GetGroupCcbApprovals value) {
        return new JAXBElement<GetGroupCcbApprovals>(_GetGroupCcbApprovals_QNAME, GetGroupCcbApprovals.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcbApprovalsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupCcbApprovalsResponse")
    public JAXBElement<GetGroupCcbApprovalsResponse> createGetGroupCcbApprovalsResponse(GetGroupCcbApprovalsResponse value) {
        return new JAXBElement<GetGroupCcbApprovalsResponse>(_GetGroupCcbApprovalsResponse_QNAME, GetGroupCcbApprovalsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcsServices }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupCcsServices")
    public JAXBElement<GetGroupCcsServices> createGetGroupCcsServices(GetGroupCcsServices value) {
        return new JAXBElement<GetGroupCcsServices>(_GetGroupCcsServices_QNAME, GetGroupCcsServices.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupCcsServicesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupCcsServicesResponse")
    public JAXBElement<GetGroupCcsServicesResponse> createGetGroupCcsServicesResponse(GetGroupCcsServicesResponse value) {
        return new JAXBElement<GetGroupCcsServicesResponse>(_GetGroupCcsServicesResponse_QNAME, GetGroupCcsServicesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupList }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://soap.vendor.example/", name = "getGroupList")
    public JAXBElement<GetGroupList> createGetGroupList(GetGroupList value) {
        // Adding an operation means adding its QName constant, a factory method carrying the
        // matching @XmlElementDecl, and the bound class. A plain method without the annotation is
        // not picked up by the registry.
        return new JAXBElement<GetGroupList>(_GetGroupList_QNAME, GetGroupList.class, null, value);
    }

}
