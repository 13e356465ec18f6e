package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _DeleteChildRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRegistrationResponse");
    /**
     * Requests and replies come in pairs, such as deleteChildRelationship and
     * deleteChildRelationshipResponse, following the JAX-WS wrapped naming where the reply adds a
     * Response suffix. Renaming one side of a pair without the other breaks that operation in one
     * direction only.
     */
    private final static QName _DeleteChildRelationship_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRelationship");
    private final static QName _DeleteChildRelationshipResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildRelationshipResponse");
    private final static QName _DeleteChildResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteChildResponse");
    private final static QName _DeleteConsent_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteConsent");
    private final static QName _DeleteConsentResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteConsentResponse");
    private final static QName _DeleteCorrespondence_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCorrespondence");
    private final static QName _DeleteCorrespondenceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCorrespondenceResponse");
    /**
     * These constants are static and final, so every factory call reuses one QName instance
     * instead of building a new name for each element it creates.
     */
    private final static QName _DeleteCostCentre_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCostCentre");
    private final static QName _DeleteCostCentreResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteCostCentreResponse");
    private final static QName _DeleteEftCredential_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftCredential");
    private final static QName _DeleteEftCredentialResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftCredentialResponse");
    private final static QName _DeleteEftTransaction_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransaction");
    private final static QName _DeleteEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionProcessor");
    private final static QName _DeleteEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionProcessorResponse");
    private final static QName _DeleteEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionResponse");
    private final static QName _DeleteEftTransactionSchedule_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionSchedule");
    private final static QName _DeleteEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEftTransactionScheduleResponse");
    private final static QName _DeleteEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployee");
    private final static QName _DeleteEmployeeAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeAttendance");
    private final static QName _DeleteEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeAttendanceResponse");
    private final static QName _DeleteEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeQualification");
    private final static QName _DeleteEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeQualificationResponse");
    private final static QName _DeleteEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeRegistration");
    private final static QName _DeleteEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeRegistrationResponse");
    private final static QName _DeleteEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteEmployeeResponse");
    private final static QName _DeleteGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteGroupPreferredUtilisation");
    private final static QName _DeleteGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteGroupPreferredUtilisationResponse");
    /**
     * Each constant here is used by exactly one factory method. Adding an element means adding
     * both a constant and a method, with the local part equal to the annotation's name attribute.
     */
    private final static QName _DeleteMessage_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "deleteMessage");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRegistrationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildRegistrationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRegistrationResponse")
    public JAXBElement<DeleteChildRegistrationResponse> createDeleteChildRegistrationResponse(DeleteChildRegistrationResponse value) {
        // The arguments are, in order, element name, declared type, scope and value. A null scope
        // becomes JAXBElement.GlobalScope, which marks this as a top-level element rather than one
        // local to a containing type.
        return new JAXBElement<DeleteChildRegistrationResponse>(_DeleteChildRegistrationResponse_QNAME, DeleteChildRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationship }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationship }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRelationship")
    public JAXBElement<DeleteChildRelationship> createDeleteChildRelationship(DeleteChildRelationship value) {
        // The declared type must be the same class as the type argument. When marshalling, JAXB
        // compares it with the value's runtime class to decide whether an xsi:type attribute is
        // written.
        return new JAXBElement<DeleteChildRelationship>(_DeleteChildRelationship_QNAME, DeleteChildRelationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationshipResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildRelationshipResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildRelationshipResponse")
    public JAXBElement<DeleteChildRelationshipResponse> createDeleteChildRelationshipResponse(DeleteChildRelationshipResponse value) {
        // The value may be null. The resulting element then reports isNil() as true and is written
        // as an empty element with xsi:nil="true" instead of being left out.
        return new JAXBElement<DeleteChildRelationshipResponse>(_DeleteChildRelationshipResponse_QNAME, DeleteChildRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteChildResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteChildResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteChildResponse")
    public JAXBElement<DeleteChildResponse> createDeleteChildResponse(DeleteChildResponse value) {
        // Every call returns a new JAXBElement. A caller can change its value or nil flag without
        // touching any other element built by this factory.
        return new JAXBElement<DeleteChildResponse>(_DeleteChildResponse_QNAME, DeleteChildResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsent }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteConsent }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteConsent")
    public JAXBElement<DeleteConsent> createDeleteConsent(DeleteConsent value) {
        // JAXB finds these methods through their annotation, not their Java name. Renaming a
        // method alone leaves the XML unchanged, and renaming the element means editing both the
        // annotation and the constant.
        return new JAXBElement<DeleteConsent>(_DeleteConsent_QNAME, DeleteConsent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsentResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteConsentResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteConsentResponse")
    public JAXBElement<DeleteConsentResponse> createDeleteConsentResponse(DeleteConsentResponse value) {
        // JAXB registers the name in @XmlElementDecl when it scans this class. The QName constant
        // only labels the instances built here. If the two disagree, output is written under a
        // name the registry does not map back to this class.
        return new JAXBElement<DeleteConsentResponse>(_DeleteConsentResponse_QNAME, DeleteConsentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondence }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondence }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCorrespondence")
    public JAXBElement<DeleteCorrespondence> createDeleteCorrespondence(DeleteCorrespondence value) {
        return new JAXBElement<DeleteCorrespondence>(_DeleteCorrespondence_QNAME, DeleteCorrespondence.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondenceResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCorrespondenceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCorrespondenceResponse")
    public JAXBElement<DeleteCorrespondenceResponse> createDeleteCorrespondenceResponse(DeleteCorrespondenceResponse value) {
        return new JAXBElement<DeleteCorrespondenceResponse>(_DeleteCorrespondenceResponse_QNAME, DeleteCorrespondenceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCostCentre }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCostCentre }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCostCentre")
    public JAXBElement<DeleteCostCentre> createDeleteCostCentre(DeleteCostCentre value) {
        return new JAXBElement<DeleteCostCentre>(_DeleteCostCentre_QNAME, DeleteCostCentre.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteCostCentreResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteCostCentreResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteCostCentreResponse")
    public JAXBElement<DeleteCostCentreResponse> createDeleteCostCentreResponse(DeleteCostCentreResponse value) {
        return new JAXBElement<DeleteCostCentreResponse>(_DeleteCostCentreResponse_QNAME, DeleteCostCentreResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftCredential }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftCredential }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftCredential")
    public JAXBElement<DeleteEftCredential> createDeleteEftCredential(DeleteEftCredential value) {
        return new JAXBElement<DeleteEftCredential>(_DeleteEftCredential_QNAME, DeleteEftCredential.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftCredentialResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftCredentialResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftCredentialResponse")
    public JAXBElement<DeleteEftCredentialResponse> createDeleteEftCredentialResponse(DeleteEftCredentialResponse value) {
        return new JAXBElement<DeleteEftCredentialResponse>(_DeleteEftCredentialResponse_QNAME, DeleteEftCredentialResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransaction }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransaction }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransaction")
    public JAXBElement<DeleteEftTransaction> createDeleteEftTransaction(DeleteEftTransaction value) {
        // deleteEftTransaction, deleteEftTransactionProcessor and deleteEftTransactionSchedule
        // differ only by suffix. Copying a neighbouring method without updating both the QName and
        // the class literal makes one element marshal under another's name.
        return new JAXBElement<DeleteEftTransaction>(_DeleteEftTransaction_QNAME, DeleteEftTransaction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessor }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessor }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionProcessor")
    public JAXBElement<DeleteEftTransactionProcessor> createDeleteEftTransactionProcessor(DeleteEftTransactionProcessor value) {
        return new JAXBElement<DeleteEftTransactionProcessor>(_DeleteEftTransactionProcessor_QNAME, DeleteEftTransactionProcessor.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessorResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionProcessorResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionProcessorResponse")
    public JAXBElement<DeleteEftTransactionProcessorResponse> createDeleteEftTransactionProcessorResponse(DeleteEftTransactionProcessorResponse value) {
        return new JAXBElement<DeleteEftTransactionProcessorResponse>(_DeleteEftTransactionProcessorResponse_QNAME, DeleteEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionResponse")
    public JAXBElement<DeleteEftTransactionResponse> createDeleteEftTransactionResponse(DeleteEftTransactionResponse value) {
        return new JAXBElement<DeleteEftTransactionResponse>(_DeleteEftTransactionResponse_QNAME, DeleteEftTransactionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionSchedule }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionSchedule }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionSchedule")
    public JAXBElement<DeleteEftTransactionSchedule> createDeleteEftTransactionSchedule(DeleteEftTransactionSchedule value) {
        return new JAXBElement<DeleteEftTransactionSchedule>(_DeleteEftTransactionSchedule_QNAME, DeleteEftTransactionSchedule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionScheduleResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEftTransactionScheduleResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEftTransactionScheduleResponse")
    public JAXBElement<DeleteEftTransactionScheduleResponse> createDeleteEftTransactionScheduleResponse(DeleteEftTransactionScheduleResponse value) {
        return new JAXBElement<DeleteEftTransactionScheduleResponse>(_DeleteEftTransactionScheduleResponse_QNAME, DeleteEftTransactionScheduleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployee }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployee }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployee")
    public JAXBElement<DeleteEmployee> createDeleteEmployee(DeleteEmployee value) {
        // The order of constants and methods has no effect on binding, since JAXB looks each one
        // up by annotation. A new pair can go anywhere in this class.
        return new JAXBElement<DeleteEmployee>(_DeleteEmployee_QNAME, DeleteEmployee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendance }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendance }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeAttendance")
    public JAXBElement<DeleteEmployeeAttendance> createDeleteEmployeeAttendance(DeleteEmployeeAttendance value) {
        return new JAXBElement<DeleteEmployeeAttendance>(_DeleteEmployeeAttendance_QNAME, DeleteEmployeeAttendance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendanceResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeAttendanceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeAttendanceResponse")
    public JAXBElement<DeleteEmployeeAttendanceResponse> createDeleteEmployeeAttendanceResponse(DeleteEmployeeAttendanceResponse value) {
        return new JAXBElement<DeleteEmployeeAttendanceResponse>(_DeleteEmployeeAttendanceResponse_QNAME, DeleteEmployeeAttendanceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualification }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualification }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeQualification")
    public JAXBElement<DeleteEmployeeQualification> createDeleteEmployeeQualification(DeleteEmployeeQualification value) {
        return new JAXBElement<DeleteEmployeeQualification>(_DeleteEmployeeQualification_QNAME, DeleteEmployeeQualification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualificationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeQualificationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeQualificationResponse")
    public JAXBElement<DeleteEmployeeQualificationResponse> createDeleteEmployeeQualificationResponse(DeleteEmployeeQualificationResponse value) {
        return new JAXBElement<DeleteEmployeeQualificationResponse>(_DeleteEmployeeQualificationResponse_QNAME, DeleteEmployeeQualificationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistration }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistration }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeRegistration")
    public JAXBElement<DeleteEmployeeRegistration> createDeleteEmployeeRegistration(DeleteEmployeeRegistration value) {
        return new JAXBElement<DeleteEmployeeRegistration>(_DeleteEmployeeRegistration_QNAME, DeleteEmployeeRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistrationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeRegistrationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeRegistrationResponse")
    public JAXBElement<DeleteEmployeeRegistrationResponse> createDeleteEmployeeRegistrationResponse(DeleteEmployeeRegistrationResponse value) {
        return new JAXBElement<DeleteEmployeeRegistrationResponse>(_DeleteEmployeeRegistrationResponse_QNAME, DeleteEmployeeRegistrationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteEmployeeResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteEmployeeResponse")
    public JAXBElement<DeleteEmployeeResponse> createDeleteEmployeeResponse(DeleteEmployeeResponse value) {
        return new JAXBElement<DeleteEmployeeResponse>(_DeleteEmployeeResponse_QNAME, DeleteEmployeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisation }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisation }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteGroupPreferredUtilisation")
    public JAXBElement<DeleteGroupPreferredUtilisation> createDeleteGroupPreferredUtilisation(DeleteGroupPreferredUtilisation value) {
        return new JAXBElement<DeleteGroupPreferredUtilisation>(_DeleteGroupPreferredUtilisation_QNAME, DeleteGroupPreferredUtilisation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisationResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteGroupPreferredUtilisationResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteGroupPreferredUtilisationResponse")
    public JAXBElement<DeleteGroupPreferredUtilisationResponse> createDeleteGroupPreferredUtilisationResponse(DeleteGroupPreferredUtilisationResponse value) {
        return new JAXBElement<DeleteGroupPreferredUtilisationResponse>(_DeleteGroupPreferredUtilisationResponse_QNAME, DeleteGroupPreferredUtilisationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteMessage }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteMessage }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteMessage")
    public JAXBElement<DeleteMessage> createDeleteMessage(DeleteMessage value) {
        // No check of the value happens here, so an incomplete or empty DeleteMessage is wrapped
        // as readily as a complete one. Any schema check, if there is one, happens at marshal
        // time.
        return new JAXBElement<DeleteMessage>(_DeleteMessage_QNAME, DeleteMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteMessageResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteMessageResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deleteMessageResponse")
    public JAXBElement<DeleteMessageResponse> createDeleteMessageResponse(DeleteMessageResponse value) {
        return new JAXBElement<DeleteMessageResponse>(_DeleteMessageResponse_QNAME, DeleteMessageResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeletePerson }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeletePerson }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deletePerson")
    public JAXBElement<DeletePerson> createDeletePerson(DeletePerson value) {
        return new JAXBElement<DeletePerson>(_DeletePerson_QNAME, DeletePerson.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeletePersonResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeletePersonResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "deletePersonResponse")
    public JAXBElement<DeletePersonResponse> createDeletePersonResponse(DeletePersonResponse value) {
        return new JAXBElement<DeletePersonResponse>(_DeletePersonResponse_QNAME, DeletePersonResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Echo }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Echo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "echo")
    public JAXBElement<Echo> createEcho(Echo value) {
        return new JAXBElement<Echo>(_Echo_QNAME, Echo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EchoResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EchoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "echoResponse")
    public JAXBElement<EchoResponse> createEchoResponse(EchoResponse value) {
        return new JAXBElement<EchoResponse>(_EchoResponse_QNAME, EchoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoice }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoice }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "emailAccountTaxInvoice")
    public JAXBElement<EmailAccountTaxInvoice> createEmailAccountTaxInvoice(EmailAccountTaxInvoice value) {
        return new JAXBElement<EmailAccountTaxInvoice>(_EmailAccountTaxInvoice_QNAME, EmailAccountTaxInvoice.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoiceResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EmailAccountTaxInvoiceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "emailAccountTaxInvoiceResponse")
    public JAXBElement<EmailAccountTaxInvoiceResponse> createEmailAccountTaxInvoiceResponse(EmailAccountTaxInvoiceResponse value) {
        return new JAXBElement<EmailAccountTaxInvoiceResponse>(_EmailAccountTaxInvoiceResponse_QNAME, EmailAccountTaxInvoiceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EstimateAccountFee }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EstimateAccountFee }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "estimateAccountFee")
    public JAXBElement<EstimateAccountFee> createEstimateAccountFee(EstimateAccountFee value) {
        return new JAXBElement<EstimateAccountFee>(_EstimateAccountFee_QNAME, EstimateAccountFee.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EstimateAccountFeeResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EstimateAccountFeeResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "estimateAccountFeeResponse")
    public JAXBElement<EstimateAccountFeeResponse> createEstimateAccountFeeResponse(EstimateAccountFeeResponse value) {
        return new JAXBElement<EstimateAccountFeeResponse>(_EstimateAccountFeeResponse_QNAME, EstimateAccountFeeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactions }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactions }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "finalizeEftTransactions")
    public JAXBElement<FinalizeEftTransactions> createFinalizeEftTransactions(FinalizeEftTransactions value) {
        // Element names are case sensitive and must be copied exactly as the annotation spells
        // them. This one uses the plural finalizeEftTransactions, while the delete elements use
        // singular nouns.
        return new JAXBElement<FinalizeEftTransactions>(_FinalizeEftTransactions_QNAME, FinalizeEftTransactions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactionsResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link FinalizeEftTransactionsResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "finalizeEftTransactionsResponse")
    public JAXBElement<FinalizeEftTransactionsResponse> createFinalizeEftTransactionsResponse(FinalizeEftTransactionsResponse value) {
        // The lowercase first letter of finalizeEftTransactionsResponse comes from the annotation
        // and the constant, not from the Java class name. The same holds for every element in this
        // factory.
        return new JAXBElement<FinalizeEftTransactionsResponse>(_FinalizeEftTransactionsResponse_QNAME, FinalizeEftTransactionsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesList }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesList }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAbsenceTypesList")
    public JAXBElement<GetAbsenceTypesList> createGetAbsenceTypesList(GetAbsenceTypesList value) {
        return new JAXBElement<GetAbsenceTypesList>(_GetAbsenceTypesList_QNAME, GetAbsenceTypesList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesListResponse }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAbsenceTypesListResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAbsenceTypesListResponse")
    public JAXBElement<GetAbsenceTypesListResponse> createGetAbsenceTypesListResponse(GetAbsenceTypesListResponse value) {
        return new JAXBElement<GetAbsenceTypesListResponse>(_GetAbsenceTypesListResponse_QNAME, GetAbsenceTypesListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccount }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAccount }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccount")
    public JAXBElement<GetAccount> createGetAccount(GetAccount value) {
        // getAccount and getAccountBillPeriods share a prefix, but JAXB matches the whole local
        // name. Neither is a variant of the other, and each maps only to its own class.
        return new JAXBElement<GetAccount>(_GetAccount_QNAME, GetAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAccountBillPeriods }{@code >}}
     *
     * @param value
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetAccountBillPeriods }{@code >}}
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "getAccountBillPeriods")
    public JAXBElement<GetAccountBillPeriods> createGetAccountBillPeriods(GetAccountBillPeriods value) {
        // Like every method here, this one builds the element directly from its arguments and
        // keeps no state. It is safe to call repeatedly, and one factory instance can serve any
        // number of requests.
        return new JAXBElement<GetAccountBillPeriods>(_GetAccountBillPeriods_QNAME, GetAccountBillPeriods.class, null, value);
    }

}
