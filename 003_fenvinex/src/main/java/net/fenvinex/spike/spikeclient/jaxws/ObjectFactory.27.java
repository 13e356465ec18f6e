package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry that wraps the request and response types of the spike client's
 * web service in JAXBElement objects.
 */
@XmlRegistry
public class ObjectFactory
{
    private final static QName _UpdateCcmsFeeResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsFeeResponse"
    );

    /**
     * Each operation has a request element and a second element whose local name ends in
     * "Response". Each of the two needs its own constant and factory method; they are never
     * interchangeable.
     */
    private final static QName _UpdateCcmsFeeSet_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsFeeSet"
    );

    private final static QName _UpdateCcmsFeeSetResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsFeeSetResponse"
    );

    private final static QName _UpdateCcmsIsCase_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsIsCase"
    );

    private final static QName _UpdateCcmsIsCaseEmployee_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsIsCaseEmployee"
    );

    private final static QName _UpdateCcmsIsCaseEmployeeResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsIsCaseEmployeeResponse"
    );

    private final static QName _UpdateCcmsIsCaseResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsIsCaseResponse"
    );

    private final static QName _UpdateCcmsJfaEntitlement_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsJfaEntitlement"
    );

    private final static QName _UpdateCcmsJfaEntitlementResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsJfaEntitlementResponse"
    );

    private final static QName _UpdateCcmsOperationalHour_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsOperationalHour"
    );

    private final static QName _UpdateCcmsOperationalHourResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsOperationalHourResponse"
    );

    private final static QName _UpdateCcmsOperationalProfile_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsOperationalProfile"
    );

    private final static QName _UpdateCcmsOperationalProfileResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsOperationalProfileResponse"
    );

    private final static QName _UpdateCcmsService_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsService"
    );

    private final static QName _UpdateCcmsServiceProfile_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsServiceProfile"
    );

    private final static QName _UpdateCcmsServiceProfileResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsServiceProfileResponse"
    );

    private final static QName _UpdateCcmsServiceResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsServiceResponse"
    );

    private final static QName _UpdateCcmsVacancies_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsVacancies"
    );

    private final static QName _UpdateCcmsVacanciesResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcmsVacanciesResponse"
    );

    /**
     * updateCcsVacancies and updateCcmsVacancies are separate element names despite their
     * near-identical spelling. Keep their constants and factory methods apart.
     */
    private final static QName _UpdateCcsVacancies_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcsVacancies"
    );

    private final static QName _UpdateCcsVacanciesResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCcsVacanciesResponse"
    );

    private final static QName _UpdateCharge_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateCharge"
    );

    private final static QName _UpdateChargeCategory_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateChargeCategory"
    );

    private final static QName _UpdateChargeCategoryResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateChargeCategoryResponse"
    );

    private final static QName _UpdateChargeParameter_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateChargeParameter"
    );

    private final static QName _UpdateChargeParameterResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateChargeParameterResponse"
    );

    private final static QName _UpdateChargeResponse_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateChargeResponse"
    );

    private final static QName _UpdateChild_QNAME = new QName (
        "http://client.facades.server.spike.fenvinex.net/",
        "updateChild"
    );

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
}
