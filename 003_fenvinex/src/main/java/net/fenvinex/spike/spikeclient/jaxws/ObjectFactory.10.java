package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _CreateCcmsOperationalProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsOperationalProfileResponse");
    /**
     * QName is immutable, so one static instance serves every call of its factory method. It can
     * be shared across threads without copying. Building it once also keeps the name identical
     * between the constant and each wrapper made from it.
     */
    private final static QName _CreateCcmsService_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsService");
    private final static QName _CreateCcmsServiceProfile_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsServiceProfile");
    private final static QName _CreateCcmsServiceProfileResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsServiceProfileResponse");
    private final static QName _CreateCcmsServiceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCcmsServiceResponse");
    /**
     * Local names keep the lowercase first letter while the classes start uppercase. The element
     * name that is written always comes from this QName, never from the class name. Renaming a
     * class therefore leaves the XML unchanged, and editing this string changes the XML even when
     * no class changes.
     */
    private final static QName _CreateCharge_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCharge");
    private final static QName _CreateChargeCategory_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategory");
    private final static QName _CreateChargeCategoryAssociation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategoryAssociation");
    private final static QName _CreateChargeCategoryAssociationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategoryAssociationResponse");
    private final static QName _CreateChargeCategoryResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeCategoryResponse");
    private final static QName _CreateChargeParameter_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeParameter");
    private final static QName _CreateChargeParameterResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeParameterResponse");
    private final static QName _CreateChargeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChargeResponse");
    /**
     * Request and response elements are separate declarations with their own constants, such as
     * createChild and createChildResponse. Editing one side of a pair leaves the other untouched.
     * A change to a request name must be matched by the same change on every side that reads or
     * writes it.
     */
    private final static QName _CreateChild_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChild");
    private final static QName _CreateChildArea_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildArea");
    private final static QName _CreateChildAreaResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildAreaResponse");
    private final static QName _CreateChildHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthCondition");
    private final static QName _CreateChildHealthConditionMedication_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthConditionMedication");
    private final static QName _CreateChildHealthConditionMedicationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthConditionMedicationResponse");
    private final static QName _CreateChildHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildHealthConditionResponse");
    private final static QName _CreateChildRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRegistration");
    private final static QName _CreateChildRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRegistrationResponse");
    private final static QName _CreateChildRelationship_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRelationship");
    private final static QName _CreateChildRelationshipResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildRelationshipResponse");
    private final static QName _CreateChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createChildResponse");
    /**
     * All constants share one namespace string, so every element here belongs to the same XML
     * namespace. Moving any one element to another namespace means changing both its constant and
     * its annotation, while the rest stay as they are.
     */
    private final static QName _CreateConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createConsent");
    private final static QName _CreateConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createConsentResponse");
    private final static QName _CreateCorrespondence_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCorrespondence");
    private final static QName _CreateCorrespondenceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCorrespondenceResponse");
    private final static QName _CreateCostCentre_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCostCentre");
    private final static QName _CreateCostCentreResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "createCostCentreResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsOperationalProfileResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsOperationalProfileResponse")
    public JAXBElement<CreateCcmsOperationalProfileResponse> createCreateCcmsOperationalProfileResponse(CreateCcmsOperationalProfileResponse value) {
        // The null scope argument makes this a global element. JAXBElement replaces a null scope
        // with GlobalScope, which matches the top-level @XmlElementDecl above, since that
        // annotation has no scope attribute. A null value is also accepted here. In that case
        // isNil() reports true, so the wrapper can still be built and is written as a nil element
        // rather than being dropped.
        return new JAXBElement<CreateCcmsOperationalProfileResponse>(_CreateCcmsOperationalProfileResponse_QNAME, CreateCcmsOperationalProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsService }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsService")
    public JAXBElement<CreateCcmsService> createCreateCcmsService(CreateCcmsService value) {
        // The Class argument is the declared type of the element. If a subclass instance is
        // wrapped, the marshaller adds xsi:type so the actual class survives the round trip.
        // Passing a different class than the generic parameter would change the declared type the
        // schema side expects.
        return new JAXBElement<CreateCcmsService>(_CreateCcmsService_QNAME, CreateCcmsService.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsServiceProfile }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsServiceProfile")
    public JAXBElement<CreateCcmsServiceProfile> createCreateCcmsServiceProfile(CreateCcmsServiceProfile value) {
        return new JAXBElement<CreateCcmsServiceProfile>(_CreateCcmsServiceProfile_QNAME, CreateCcmsServiceProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsServiceProfileResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsServiceProfileResponse")
    public JAXBElement<CreateCcmsServiceProfileResponse> createCreateCcmsServiceProfileResponse(CreateCcmsServiceProfileResponse value) {
        return new JAXBElement<CreateCcmsServiceProfileResponse>(_CreateCcmsServiceProfileResponse_QNAME, CreateCcmsServiceProfileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCcmsServiceResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCcmsServiceResponse")
    public JAXBElement<CreateCcmsServiceResponse> createCreateCcmsServiceResponse(CreateCcmsServiceResponse value) {
        return new JAXBElement<CreateCcmsServiceResponse>(_CreateCcmsServiceResponse_QNAME, CreateCcmsServiceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCharge }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCharge")
    public JAXBElement<CreateCharge> createCreateCharge(CreateCharge value) {
        // An @XmlElementDecl factory method must take exactly one parameter and return JAXBElement
        // of that parameter's type. The parameter type tells JAXB which class holds the element's
        // content. Adding a second parameter or changing the return type makes the declaration
        // invalid when the context is built.
        return new JAXBElement<CreateCharge>(_CreateCharge_QNAME, CreateCharge.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategory }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategory")
    public JAXBElement<CreateChargeCategory> createCreateChargeCategory(CreateChargeCategory value) {
        return new JAXBElement<CreateChargeCategory>(_CreateChargeCategory_QNAME, CreateChargeCategory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategoryAssociation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategoryAssociation")
    public JAXBElement<CreateChargeCategoryAssociation> createCreateChargeCategoryAssociation(CreateChargeCategoryAssociation value) {
        return new JAXBElement<CreateChargeCategoryAssociation>(_CreateChargeCategoryAssociation_QNAME, CreateChargeCategoryAssociation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategoryAssociationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategoryAssociationResponse")
    public JAXBElement<CreateChargeCategoryAssociationResponse> createCreateChargeCategoryAssociationResponse(CreateChargeCategoryAssociationResponse value) {
        return new JAXBElement<CreateChargeCategoryAssociationResponse>(_CreateChargeCategoryAssociationResponse_QNAME, CreateChargeCategoryAssociationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeCategoryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeCategoryResponse")
    public JAXBElement<CreateChargeCategoryResponse> createCreateChargeCategoryResponse(CreateChargeCategoryResponse value) {
        return new JAXBElement<CreateChargeCategoryResponse>(_CreateChargeCategoryResponse_QNAME, CreateChargeCategoryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeParameter")
    public JAXBElement<CreateChargeParameter> createCreateChargeParameter(CreateChargeParameter value) {
        return new JAXBElement<CreateChargeParameter>(_CreateChargeParameter_QNAME, CreateChargeParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeParameterResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeParameterResponse")
    public JAXBElement<CreateChargeParameterResponse> createCreateChargeParameterResponse(CreateChargeParameterResponse value) {
        return new JAXBElement<CreateChargeParameterResponse>(_CreateChargeParameterResponse_QNAME, CreateChargeParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChargeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChargeResponse")
    public JAXBElement<CreateChargeResponse> createCreateChargeResponse(CreateChargeResponse value) {
        return new JAXBElement<CreateChargeResponse>(_CreateChargeResponse_QNAME, CreateChargeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChild }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChild")
    public JAXBElement<CreateChild> createCreateChild(CreateChild value) {
        // Method names are "create" plus the class name, which is why these appear doubled as
        // createCreate. JAXB reads only the annotation and the signature, not the method name, so
        // renaming the method never changes the mapping. Renaming the annotation's name does
        // change it.
        return new JAXBElement<CreateChild>(_CreateChild_QNAME, CreateChild.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildArea }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildArea")
    public JAXBElement<CreateChildArea> createCreateChildArea(CreateChildArea value) {
        return new JAXBElement<CreateChildArea>(_CreateChildArea_QNAME, CreateChildArea.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildAreaResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildAreaResponse")
    public JAXBElement<CreateChildAreaResponse> createCreateChildAreaResponse(CreateChildAreaResponse value) {
        return new JAXBElement<CreateChildAreaResponse>(_CreateChildAreaResponse_QNAME, CreateChildAreaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthCondition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthCondition")
    public JAXBElement<CreateChildHealthCondition> createCreateChildHealthCondition(CreateChildHealthCondition value) {
        // Each call builds a new wrapper, so callers may change or discard the returned element
        // without touching any other. The wrapper itself holds no state beyond the name, declared
        // type, scope and value given here.
        return new JAXBElement<CreateChildHealthCondition>(_CreateChildHealthCondition_QNAME, CreateChildHealthCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthConditionMedication }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthConditionMedication")
    public JAXBElement<CreateChildHealthConditionMedication> createCreateChildHealthConditionMedication(CreateChildHealthConditionMedication value) {
        return new JAXBElement<CreateChildHealthConditionMedication>(_CreateChildHealthConditionMedication_QNAME, CreateChildHealthConditionMedication.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthConditionMedicationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthConditionMedicationResponse")
    public JAXBElement<CreateChildHealthConditionMedicationResponse> createCreateChildHealthConditionMedicationResponse(CreateChildHealthConditionMedicationResponse value) {
        return new JAXBElement<CreateChildHealthConditionMedicationResponse>(_CreateChildHealthConditionMedicationResponse_QNAME, CreateChildHealthConditionMedicationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildHealthConditionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildHealthConditionResponse")
    public JAXBElement<CreateChildHealthConditionResponse> createCreateChildHealthConditionResponse(CreateChildHealthConditionResponse value) {
        return new JAXBElement<CreateChildHealthConditionResponse>(_CreateChildHealthConditionResponse_QNAME, CreateChildHealthConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRegistration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRegistration")
    public JAXBElement<CreateChildRegistration> createCreateChildRegistration(CreateChildRegistration value) {
        return new JAXBElement<CreateChildRegistration>(_CreateChildRegistration_QNAME, CreateChildRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRegistrationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRegistrationResponse")
    public JAXBElement<CreateChildRegistrationResponse> createCreateChildRegistrationResponse(CreateChildRegistrationResponse value) {
        return new JAXBElement<CreateChildRegistrationResponse>(_CreateChildRegistrationResponse_QNAME, CreateChildRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRelationship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRelationship")
    public JAXBElement<CreateChildRelationship> createCreateChildRelationship(CreateChildRelationship value) {
        return new JAXBElement<CreateChildRelationship>(_CreateChildRelationship_QNAME, CreateChildRelationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildRelationshipResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildRelationshipResponse")
    public JAXBElement<CreateChildRelationshipResponse> createCreateChildRelationshipResponse(CreateChildRelationshipResponse value) {
        return new JAXBElement<CreateChildRelationshipResponse>(_CreateChildRelationshipResponse_QNAME, CreateChildRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateChildResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createChildResponse")
    public JAXBElement<CreateChildResponse> createCreateChildResponse(CreateChildResponse value) {
        return new JAXBElement<CreateChildResponse>(_CreateChildResponse_QNAME, CreateChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createConsent")
    public JAXBElement<CreateConsent> createCreateConsent(CreateConsent value) {
        // Passing this wrapper to a Marshaller supplies the element name from the QName. The value
        // class therefore needs no root element annotation of its own to be written as a document
        // or message body.
        return new JAXBElement<CreateConsent>(_CreateConsent_QNAME, CreateConsent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsentResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createConsentResponse")
    public JAXBElement<CreateConsentResponse> createCreateConsentResponse(CreateConsentResponse value) {
        return new JAXBElement<CreateConsentResponse>(_CreateConsentResponse_QNAME, CreateConsentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCorrespondence }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCorrespondence")
    public JAXBElement<CreateCorrespondence> createCreateCorrespondence(CreateCorrespondence value) {
        return new JAXBElement<CreateCorrespondence>(_CreateCorrespondence_QNAME, CreateCorrespondence.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCorrespondenceResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCorrespondenceResponse")
    public JAXBElement<CreateCorrespondenceResponse> createCreateCorrespondenceResponse(CreateCorrespondenceResponse value) {
        return new JAXBElement<CreateCorrespondenceResponse>(_CreateCorrespondenceResponse_QNAME, CreateCorrespondenceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCostCentre }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCostCentre")
    public JAXBElement<CreateCostCentre> createCreateCostCentre(CreateCostCentre value) {
        // The namespace in the annotation and in the QName must move together. If only one is
        // edited, the registry declares one name while the wrapper carries another. Marshalled
        // output then uses the wrapper's name, and unmarshalling looks up the annotation's name.
        return new JAXBElement<CreateCostCentre>(_CreateCostCentre_QNAME, CreateCostCentre.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCostCentreResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createCostCentreResponse")
    public JAXBElement<CreateCostCentreResponse> createCreateCostCentreResponse(CreateCostCentreResponse value) {
        return new JAXBElement<CreateCostCentreResponse>(_CreateCostCentreResponse_QNAME, CreateCostCentreResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftBankAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftBankAccount")
    public JAXBElement<CreateEftBankAccount> createCreateEftBankAccount(CreateEftBankAccount value) {
        return new JAXBElement<CreateEftBankAccount>(_CreateEftBankAccount_QNAME, CreateEftBankAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftBankAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftBankAccountResponse")
    public JAXBElement<CreateEftBankAccountResponse> createCreateEftBankAccountResponse(CreateEftBankAccountResponse value) {
        return new JAXBElement<CreateEftBankAccountResponse>(_CreateEftBankAccountResponse_QNAME, CreateEftBankAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftCreditCard }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftCreditCard")
    public JAXBElement<CreateEftCreditCard> createCreateEftCreditCard(CreateEftCreditCard value) {
        return new JAXBElement<CreateEftCreditCard>(_CreateEftCreditCard_QNAME, CreateEftCreditCard.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftCreditCardResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftCreditCardResponse")
    public JAXBElement<CreateEftCreditCardResponse> createCreateEftCreditCardResponse(CreateEftCreditCardResponse value) {
        return new JAXBElement<CreateEftCreditCardResponse>(_CreateEftCreditCardResponse_QNAME, CreateEftCreditCardResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransaction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransaction")
    public JAXBElement<CreateEftTransaction> createCreateEftTransaction(CreateEftTransaction value) {
        return new JAXBElement<CreateEftTransaction>(_CreateEftTransaction_QNAME, CreateEftTransaction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessor }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessor")
    public JAXBElement<CreateEftTransactionProcessor> createCreateEftTransactionProcessor(CreateEftTransactionProcessor value) {
        return new JAXBElement<CreateEftTransactionProcessor>(_CreateEftTransactionProcessor_QNAME, CreateEftTransactionProcessor.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessorAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessorAccount")
    public JAXBElement<CreateEftTransactionProcessorAccount> createCreateEftTransactionProcessorAccount(CreateEftTransactionProcessorAccount value) {
        return new JAXBElement<CreateEftTransactionProcessorAccount>(_CreateEftTransactionProcessorAccount_QNAME, CreateEftTransactionProcessorAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessorAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessorAccountResponse")
    public JAXBElement<CreateEftTransactionProcessorAccountResponse> createCreateEftTransactionProcessorAccountResponse(CreateEftTransactionProcessorAccountResponse value) {
        return new JAXBElement<CreateEftTransactionProcessorAccountResponse>(_CreateEftTransactionProcessorAccountResponse_QNAME, CreateEftTransactionProcessorAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionProcessorResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionProcessorResponse")
    public JAXBElement<CreateEftTransactionProcessorResponse> createCreateEftTransactionProcessorResponse(CreateEftTransactionProcessorResponse value) {
        return new JAXBElement<CreateEftTransactionProcessorResponse>(_CreateEftTransactionProcessorResponse_QNAME, CreateEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionResponse")
    public JAXBElement<CreateEftTransactionResponse> createCreateEftTransactionResponse(CreateEftTransactionResponse value) {
        return new JAXBElement<CreateEftTransactionResponse>(_CreateEftTransactionResponse_QNAME, CreateEftTransactionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionSchedule }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionSchedule")
    public JAXBElement<CreateEftTransactionSchedule> createCreateEftTransactionSchedule(CreateEftTransactionSchedule value) {
        return new JAXBElement<CreateEftTransactionSchedule>(_CreateEftTransactionSchedule_QNAME, CreateEftTransactionSchedule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEftTransactionScheduleResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEftTransactionScheduleResponse")
    public JAXBElement<CreateEftTransactionScheduleResponse> createCreateEftTransactionScheduleResponse(CreateEftTransactionScheduleResponse value) {
        return new JAXBElement<CreateEftTransactionScheduleResponse>(_CreateEftTransactionScheduleResponse_QNAME, CreateEftTransactionScheduleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployee }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployee")
    public JAXBElement<CreateEmployee> createCreateEmployee(CreateEmployee value) {
        return new JAXBElement<CreateEmployee>(_CreateEmployee_QNAME, CreateEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEmployeeAttendance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "createEmployeeAttendance")
    public JAXBElement<CreateEmployeeAttendance> createCreateEmployeeAttendance(CreateEmployeeAttendance value) {
        // Declarations are independent of their order in this class, so new pairs can be added
        // anywhere. Each new pair needs its constant, its annotation and a value class with a
        // matching generic type, all naming the same element.
        return new JAXBElement<CreateEmployeeAttendance>(_CreateEmployeeAttendance_QNAME, CreateEmployeeAttendance.class, null, value);
    }

}
