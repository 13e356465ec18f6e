package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.fenvinex.spike.spikeclient.jaxws package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetChildBookings_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildBookings");
    /**
     * Each operation has a pair of names: a request element and a matching element with the
     * "Response" suffix. Both halves need a constant and a factory method so that outgoing calls
     * and incoming replies both resolve.
     */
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
    private final static QName _GetChildRegistrations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrations");
    /**
     * This name extends getChildRegistrations with a suffix, but it is a separate element with its
     * own Java type. It is not a variant of the plain registrations element, and its constant must
     * not be reused there.
     */
    private final static QName _GetChildRegistrationsByAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsByAccount");
    private final static QName _GetChildRegistrationsByAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsByAccountResponse");
    /**
     * This is the list form of the registrations element, a distinct element from
     * getChildRegistrations and getChildRegistrationsByAccount. Every QName constant has the same
     * type, so swapping one for another still compiles and only changes the tag that is sent.
     */
    private final static QName _GetChildRegistrationsList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsList");
    private final static QName _GetChildRegistrationsListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsListResponse");
    private final static QName _GetChildRegistrationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildRegistrationsResponse");
    /**
     * The local part here is getChildResponse, a reply element under the same namespace. The
     * factory method that uses it has to pass GetChildResponse.class so the declared type matches
     * the generic parameter.
     */
    private final static QName _GetChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildResponse");
    /**
     * getChildrenList and getChildRegistrationsList differ only in the middle of the name. Keep
     * each constant paired with its own class when editing.
     */
    private final static QName _GetChildrenList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildrenList");
    private final static QName _GetChildrenListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getChildrenListResponse");
    private final static QName _GetCorrespondenceNotifyMethods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCorrespondenceNotifyMethods");
    private final static QName _GetCorrespondenceNotifyMethodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCorrespondenceNotifyMethodsResponse");
    private final static QName _GetCostCentreList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCostCentreList");
    private final static QName _GetCostCentreListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCostCentreListResponse");
    private final static QName _GetCreditCardTypesList_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCreditCardTypesList");
    private final static QName _GetCreditCardTypesListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getCreditCardTypesListResponse");
    private final static QName _GetDebtorsLedgerEntry_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getDebtorsLedgerEntry");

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

}
