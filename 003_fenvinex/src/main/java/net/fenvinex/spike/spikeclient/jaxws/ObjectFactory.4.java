package net.fenvinex.spike.spikeclient.jaxws;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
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

}
