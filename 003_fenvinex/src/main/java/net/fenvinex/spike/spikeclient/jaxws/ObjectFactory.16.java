package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetAdministrationUnitReceiptingAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitReceiptingAccountsResponse");

    /**
     * Local names keep the lower-case first letter of the operation name, while the Java classes
     * start upper case. If a class is renamed, the string here and in the annotation must stay as
     * it is, or the element on the wire changes.
     */
    private final static QName _GetAdministrationUnitResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitResponse");

    /**
     * Request and reply elements come in pairs. The request uses the bare operation name and the
     * reply adds "Response". When an operation is added or dropped, both constants and both
     * factory methods go together.
     */
    private final static QName _GetAdministrationUnitSubsidyTypeFinancialAccounts_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitSubsidyTypeFinancialAccounts");

    private final static QName _GetAdministrationUnitSubsidyTypeFinancialAccountsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAdministrationUnitSubsidyTypeFinancialAccountsResponse");

    private final static QName _GetAggregatedEftTransactions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAggregatedEftTransactions");

    private final static QName _GetAggregatedEftTransactionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAggregatedEftTransactionsResponse");

    private final static QName _GetAllSubsidyTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAllSubsidyTypes");

    private final static QName _GetAllSubsidyTypesResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getAllSubsidyTypesResponse");

    /**
     * The constants follow the alphabetical order of the factory methods below, which makes a
     * missing partner easier to spot. The order itself has no effect on JAXB.
     */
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

    /**
     * Singular and plural names such as getBookingRequestPolicy and getBookingRequestPolicies are
     * separate elements with separate types. Mixing up their constants would tag one payload with
     * the other's name.
     */
    private final static QName _GetBookingRequestPolicy_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicy");

    private final static QName _GetBookingRequestPolicyActions_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicyActions");

    private final static QName _GetBookingRequestPolicyActionsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicyActionsResponse");

    private final static QName _GetBookingRequestPolicyResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestPolicyResponse");

    private final static QName _GetBookingRequestStatusTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestStatusTypes");

    private final static QName _GetBookingRequestTypes_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getBookingRequestTypes");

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

}
