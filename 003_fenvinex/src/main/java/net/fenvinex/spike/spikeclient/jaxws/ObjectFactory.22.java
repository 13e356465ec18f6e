package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds the QName constants and the factory methods that wrap the group,
 * health, immunisation and person request and response types in JAXB elements.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetGroupListResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupListResponse");
    /**
     * Names come in pairs: "getX" for the request wrapper and "getXResponse" for the reply. This
     * is the wrapped JAX-WS convention, where the response wrapper is the operation name plus
     * "Response". Renaming only one side of a pair separates a reply from its operation.
     */
    private final static QName _GetGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisation");
    private final static QName _GetGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisationResponse");
    private final static QName _GetGroupPreferredUtilisations_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisations");
    private final static QName _GetGroupPreferredUtilisationsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getGroupPreferredUtilisationsResponse");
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
    /**
     * QName is immutable, so one static instance can be shared by every JAXBElement built from it,
     * on any thread, without copying.
     */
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
    private final static QName _GetPersonAvailableCorrespondenceNotifyMethods_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonAvailableCorrespondenceNotifyMethods");
    private final static QName _GetPersonAvailableCorrespondenceNotifyMethodsResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "getPersonAvailableCorrespondenceNotifyMethodsResponse");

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

}
