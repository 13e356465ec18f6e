package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the JAXBElement wrappers of the update, validate and waive request and
 * response types of the client facade service.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * There is one QName per declared element, and each is assigned exactly once in the static
     * initializer below. Because the fields are final, a second assignment or a missed one is a
     * compile error.
     */
    private final static QName _UpdateEftBankAccount_QNAME;

    private final static QName _UpdateEftBankAccountResponse_QNAME;

    private final static QName _UpdateEftCreditCard_QNAME;

    private final static QName _UpdateEftCreditCardResponse_QNAME;

    private final static QName _UpdateEftTransaction_QNAME;

    private final static QName _UpdateEftTransactionProcessor_QNAME;

    private final static QName _UpdateEftTransactionProcessorAccount_QNAME;

    private final static QName _UpdateEftTransactionProcessorAccountResponse_QNAME;

    private final static QName _UpdateEftTransactionProcessorResponse_QNAME;

    private final static QName _UpdateEftTransactionResponse_QNAME;

    private final static QName _UpdateEftTransactionSchedule_QNAME;

    private final static QName _UpdateEftTransactionScheduleResponse_QNAME;

    private final static QName _UpdateEmployee_QNAME;

    private final static QName _UpdateEmployeeAttendance_QNAME;

    private final static QName _UpdateEmployeeAttendanceResponse_QNAME;

    private final static QName _UpdateEmployeeQualification_QNAME;

    private final static QName _UpdateEmployeeQualificationResponse_QNAME;

    private final static QName _UpdateEmployeeRegistration_QNAME;

    private final static QName _UpdateEmployeeRegistrationResponse_QNAME;

    private final static QName _UpdateEmployeeResponse_QNAME;

    private final static QName _UpdateGroup_QNAME;

    private final static QName _UpdateGroupPreferredUtilisation_QNAME;

    private final static QName _UpdateGroupPreferredUtilisationResponse_QNAME;

    private final static QName _UpdateGroupResponse_QNAME;

    private final static QName _UpdateHealthCondition_QNAME;

    private final static QName _UpdateHealthConditionResponse_QNAME;

    private final static QName _UpdateOrganisation_QNAME;

    private final static QName _UpdateOrganisationResponse_QNAME;

    private final static QName _UpdatePerson_QNAME;

    static {
        // Each QName here must equal the namespace and name of the matching @XmlElementDecl
        // character for character, including the trailing slash of the namespace URI. Otherwise
        // the element a factory method produces is not the one JAXB registered. QName is
        // immutable, so building each one once in this static initializer lets every call and
        // every thread share the same instance.
        _UpdateEftBankAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftBankAccount");
        _UpdateEftBankAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftBankAccountResponse");
        _UpdateEftCreditCard_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftCreditCard");
        _UpdateEftCreditCardResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftCreditCardResponse");
        _UpdateEftTransaction_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransaction");
        _UpdateEftTransactionProcessor_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessor");
        _UpdateEftTransactionProcessorAccount_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessorAccount");
        _UpdateEftTransactionProcessorAccountResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessorAccountResponse");
        _UpdateEftTransactionProcessorResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionProcessorResponse");
        _UpdateEftTransactionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionResponse");
        _UpdateEftTransactionSchedule_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionSchedule");
        _UpdateEftTransactionScheduleResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEftTransactionScheduleResponse");
        _UpdateEmployee_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployee");
        _UpdateEmployeeAttendance_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeAttendance");
        _UpdateEmployeeAttendanceResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeAttendanceResponse");
        _UpdateEmployeeQualification_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeQualification");
        _UpdateEmployeeQualificationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeQualificationResponse");
        _UpdateEmployeeRegistration_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeRegistration");
        _UpdateEmployeeRegistrationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeRegistrationResponse");
        _UpdateEmployeeResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateEmployeeResponse");
        _UpdateGroup_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroup");
        _UpdateGroupPreferredUtilisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroupPreferredUtilisation");
        _UpdateGroupPreferredUtilisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroupPreferredUtilisationResponse");
        _UpdateGroupResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateGroupResponse");
        _UpdateHealthCondition_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateHealthCondition");
        _UpdateHealthConditionResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateHealthConditionResponse");
        _UpdateOrganisation_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateOrganisation");
        _UpdateOrganisationResponse_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updateOrganisationResponse");
        _UpdatePerson_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "updatePerson");
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftBankAccount>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftBankAccount")
    public JAXBElement<UpdateEftBankAccount> createUpdateEftBankAccount(UpdateEftBankAccount value) {
        // The null third argument marks the element as global, which matches the annotation, since
        // it gives no scope. A null value is still accepted and yields an element whose isNil()
        // returns true; JAXB writes such an element with xsi:nil.
        return new JAXBElement<UpdateEftBankAccount>(_UpdateEftBankAccount_QNAME, UpdateEftBankAccount.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftBankAccountResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftBankAccountResponse")
    public JAXBElement<UpdateEftBankAccountResponse> createUpdateEftBankAccountResponse(UpdateEftBankAccountResponse value) {
        // Every request element has a partner whose name adds "Response". The two use separate
        // classes and separate QNames, so renaming one side leaves the other untouched.
        return new JAXBElement<UpdateEftBankAccountResponse>(_UpdateEftBankAccountResponse_QNAME, UpdateEftBankAccountResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftCreditCard>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftCreditCard")
    public JAXBElement<UpdateEftCreditCard> createUpdateEftCreditCard(UpdateEftCreditCard value) {
        return new JAXBElement<UpdateEftCreditCard>(_UpdateEftCreditCard_QNAME, UpdateEftCreditCard.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftCreditCardResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftCreditCardResponse")
    public JAXBElement<UpdateEftCreditCardResponse> createUpdateEftCreditCardResponse(UpdateEftCreditCardResponse value) {
        return new JAXBElement<UpdateEftCreditCardResponse>(_UpdateEftCreditCardResponse_QNAME, UpdateEftCreditCardResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransaction>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransaction")
    public JAXBElement<UpdateEftTransaction> createUpdateEftTransaction(UpdateEftTransaction value) {
        // The generic type, the class literal and the QName passed here must all name the same
        // element, or marshalling emits one name around a value of another type.
        return new JAXBElement<UpdateEftTransaction>(_UpdateEftTransaction_QNAME, UpdateEftTransaction.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessor>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessor")
    public JAXBElement<UpdateEftTransactionProcessor> createUpdateEftTransactionProcessor(UpdateEftTransactionProcessor value) {
        // The processor element and the processor account element share a prefix but are separate
        // elements. JAXB picks between them by exact local name, never by prefix.
        return new JAXBElement<UpdateEftTransactionProcessor>(_UpdateEftTransactionProcessor_QNAME, UpdateEftTransactionProcessor.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessorAccount>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessorAccount")
    public JAXBElement<UpdateEftTransactionProcessorAccount> createUpdateEftTransactionProcessorAccount(UpdateEftTransactionProcessorAccount value) {
        return new JAXBElement<UpdateEftTransactionProcessorAccount>(_UpdateEftTransactionProcessorAccount_QNAME, UpdateEftTransactionProcessorAccount.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessorAccountResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessorAccountResponse")
    public JAXBElement<UpdateEftTransactionProcessorAccountResponse> createUpdateEftTransactionProcessorAccountResponse(UpdateEftTransactionProcessorAccountResponse value) {
        return new JAXBElement<UpdateEftTransactionProcessorAccountResponse>(_UpdateEftTransactionProcessorAccountResponse_QNAME, UpdateEftTransactionProcessorAccountResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionProcessorResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionProcessorResponse")
    public JAXBElement<UpdateEftTransactionProcessorResponse> createUpdateEftTransactionProcessorResponse(UpdateEftTransactionProcessorResponse value) {
        return new JAXBElement<UpdateEftTransactionProcessorResponse>(_UpdateEftTransactionProcessorResponse_QNAME, UpdateEftTransactionProcessorResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionResponse")
    public JAXBElement<UpdateEftTransactionResponse> createUpdateEftTransactionResponse(UpdateEftTransactionResponse value) {
        return new JAXBElement<UpdateEftTransactionResponse>(_UpdateEftTransactionResponse_QNAME, UpdateEftTransactionResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionSchedule>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionSchedule")
    public JAXBElement<UpdateEftTransactionSchedule> createUpdateEftTransactionSchedule(UpdateEftTransactionSchedule value) {
        // The schedule request is wrapped with global scope like the other update requests, so it
        // can appear as a message body on its own.
        return new JAXBElement<UpdateEftTransactionSchedule>(_UpdateEftTransactionSchedule_QNAME, UpdateEftTransactionSchedule.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEftTransactionScheduleResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEftTransactionScheduleResponse")
    public JAXBElement<UpdateEftTransactionScheduleResponse> createUpdateEftTransactionScheduleResponse(UpdateEftTransactionScheduleResponse value) {
        return new JAXBElement<UpdateEftTransactionScheduleResponse>(_UpdateEftTransactionScheduleResponse_QNAME, UpdateEftTransactionScheduleResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployee>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployee")
    public JAXBElement<UpdateEmployee> createUpdateEmployee(UpdateEmployee value) {
        // The plain employee element and its attendance, qualification and registration variants
        // are four separate elements, each with its own class and QName.
        return new JAXBElement<UpdateEmployee>(_UpdateEmployee_QNAME, UpdateEmployee.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeAttendance>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeAttendance")
    public JAXBElement<UpdateEmployeeAttendance> createUpdateEmployeeAttendance(UpdateEmployeeAttendance value) {
        return new JAXBElement<UpdateEmployeeAttendance>(_UpdateEmployeeAttendance_QNAME, UpdateEmployeeAttendance.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeAttendanceResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeAttendanceResponse")
    public JAXBElement<UpdateEmployeeAttendanceResponse> createUpdateEmployeeAttendanceResponse(UpdateEmployeeAttendanceResponse value) {
        return new JAXBElement<UpdateEmployeeAttendanceResponse>(_UpdateEmployeeAttendanceResponse_QNAME, UpdateEmployeeAttendanceResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeQualification>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeQualification")
    public JAXBElement<UpdateEmployeeQualification> createUpdateEmployeeQualification(UpdateEmployeeQualification value) {
        return new JAXBElement<UpdateEmployeeQualification>(_UpdateEmployeeQualification_QNAME, UpdateEmployeeQualification.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeQualificationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeQualificationResponse")
    public JAXBElement<UpdateEmployeeQualificationResponse> createUpdateEmployeeQualificationResponse(UpdateEmployeeQualificationResponse value) {
        return new JAXBElement<UpdateEmployeeQualificationResponse>(_UpdateEmployeeQualificationResponse_QNAME, UpdateEmployeeQualificationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeRegistration>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeRegistration")
    public JAXBElement<UpdateEmployeeRegistration> createUpdateEmployeeRegistration(UpdateEmployeeRegistration value) {
        return new JAXBElement<UpdateEmployeeRegistration>(_UpdateEmployeeRegistration_QNAME, UpdateEmployeeRegistration.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeRegistrationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeRegistrationResponse")
    public JAXBElement<UpdateEmployeeRegistrationResponse> createUpdateEmployeeRegistrationResponse(UpdateEmployeeRegistrationResponse value) {
        return new JAXBElement<UpdateEmployeeRegistrationResponse>(_UpdateEmployeeRegistrationResponse_QNAME, UpdateEmployeeRegistrationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateEmployeeResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateEmployeeResponse")
    public JAXBElement<UpdateEmployeeResponse> createUpdateEmployeeResponse(UpdateEmployeeResponse value) {
        return new JAXBElement<UpdateEmployeeResponse>(_UpdateEmployeeResponse_QNAME, UpdateEmployeeResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroup>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroup")
    public JAXBElement<UpdateGroup> createUpdateGroup(UpdateGroup value) {
        // The group element and the group preferred utilisation element are distinguished only by
        // their full local names. The "Utilisation" spelling must match the service's element name
        // as it stands.
        return new JAXBElement<UpdateGroup>(_UpdateGroup_QNAME, UpdateGroup.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroupPreferredUtilisation>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroupPreferredUtilisation")
    public JAXBElement<UpdateGroupPreferredUtilisation> createUpdateGroupPreferredUtilisation(UpdateGroupPreferredUtilisation value) {
        return new JAXBElement<UpdateGroupPreferredUtilisation>(_UpdateGroupPreferredUtilisation_QNAME, UpdateGroupPreferredUtilisation.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroupPreferredUtilisationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroupPreferredUtilisationResponse")
    public JAXBElement<UpdateGroupPreferredUtilisationResponse> createUpdateGroupPreferredUtilisationResponse(UpdateGroupPreferredUtilisationResponse value) {
        return new JAXBElement<UpdateGroupPreferredUtilisationResponse>(_UpdateGroupPreferredUtilisationResponse_QNAME, UpdateGroupPreferredUtilisationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateGroupResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateGroupResponse")
    public JAXBElement<UpdateGroupResponse> createUpdateGroupResponse(UpdateGroupResponse value) {
        return new JAXBElement<UpdateGroupResponse>(_UpdateGroupResponse_QNAME, UpdateGroupResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateHealthCondition>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateHealthCondition")
    public JAXBElement<UpdateHealthCondition> createUpdateHealthCondition(UpdateHealthCondition value) {
        // The health condition pair follows the same global-scope wrapping as the other update
        // pairs.
        return new JAXBElement<UpdateHealthCondition>(_UpdateHealthCondition_QNAME, UpdateHealthCondition.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateHealthConditionResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateHealthConditionResponse")
    public JAXBElement<UpdateHealthConditionResponse> createUpdateHealthConditionResponse(UpdateHealthConditionResponse value) {
        return new JAXBElement<UpdateHealthConditionResponse>(_UpdateHealthConditionResponse_QNAME, UpdateHealthConditionResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateOrganisation>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateOrganisation")
    public JAXBElement<UpdateOrganisation> createUpdateOrganisation(UpdateOrganisation value) {
        // The organisation pair is wrapped the same way; its response class is separate from the
        // request class.
        return new JAXBElement<UpdateOrganisation>(_UpdateOrganisation_QNAME, UpdateOrganisation.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateOrganisationResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateOrganisationResponse")
    public JAXBElement<UpdateOrganisationResponse> createUpdateOrganisationResponse(UpdateOrganisationResponse value) {
        return new JAXBElement<UpdateOrganisationResponse>(_UpdateOrganisationResponse_QNAME, UpdateOrganisationResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePerson>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePerson")
    public JAXBElement<UpdatePerson> createUpdatePerson(UpdatePerson value) {
        // The person request pairs with the updatePerson response element below. The V2 elements
        // that follow form a separate pair with their own classes, so the two versions can be sent
        // side by side.
        return new JAXBElement<UpdatePerson>(_UpdatePerson_QNAME, UpdatePerson.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePersonResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePersonResponse")
    public JAXBElement<UpdatePersonResponse> createUpdatePersonResponse(UpdatePersonResponse value) {
        return new JAXBElement<UpdatePersonResponse>(_UpdatePersonResponse_QNAME, UpdatePersonResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePersonV2>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePersonV2")
    public JAXBElement<UpdatePersonV2> createUpdatePersonV2(UpdatePersonV2 value) {
        // The space before ".class" is legal Java and changes nothing; the class literal is still
        // UpdatePersonV2.
        return new JAXBElement<UpdatePersonV2>(_UpdatePersonV2_QNAME, UpdatePersonV2 .class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdatePersonV2Response>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updatePersonV2Response")
    public JAXBElement<UpdatePersonV2Response> createUpdatePersonV2Response(UpdatePersonV2Response value) {
        return new JAXBElement<UpdatePersonV2Response>(_UpdatePersonV2Response_QNAME, UpdatePersonV2Response.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateUserAccount>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateUserAccount")
    public JAXBElement<UpdateUserAccount> createUpdateUserAccount(UpdateUserAccount value) {
        // The user account pair is declared in the same namespace as the other updates. The
        // namespace string must be identical for the element to match.
        return new JAXBElement<UpdateUserAccount>(_UpdateUserAccount_QNAME, UpdateUserAccount.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<UpdateUserAccountResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "updateUserAccountResponse")
    public JAXBElement<UpdateUserAccountResponse> createUpdateUserAccountResponse(UpdateUserAccountResponse value) {
        return new JAXBElement<UpdateUserAccountResponse>(_UpdateUserAccountResponse_QNAME, UpdateUserAccountResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<ValidateBooking>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "validateBooking")
    public JAXBElement<ValidateBooking> createValidateBooking(ValidateBooking value) {
        // Validation is a request and response pair in the same namespace as the updates, though
        // it does not update anything by its name.
        return new JAXBElement<ValidateBooking>(_ValidateBooking_QNAME, ValidateBooking.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<ValidateBookingResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "validateBookingResponse")
    public JAXBElement<ValidateBookingResponse> createValidateBookingResponse(ValidateBookingResponse value) {
        return new JAXBElement<ValidateBookingResponse>(_ValidateBookingResponse_QNAME, ValidateBookingResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFee>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFee")
    public JAXBElement<WaiveCcsEntitlementGapFee> createWaiveCcsEntitlementGapFee(WaiveCcsEntitlementGapFee value) {
        // The singular gap fee element and the plural one further down are distinct elements.
        // Because JAXB matches on the full local name, the trailing "s" selects a different class.
        return new JAXBElement<WaiveCcsEntitlementGapFee>(_WaiveCcsEntitlementGapFee_QNAME, WaiveCcsEntitlementGapFee.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFeeResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFeeResponse")
    public JAXBElement<WaiveCcsEntitlementGapFeeResponse> createWaiveCcsEntitlementGapFeeResponse(WaiveCcsEntitlementGapFeeResponse value) {
        return new JAXBElement<WaiveCcsEntitlementGapFeeResponse>(_WaiveCcsEntitlementGapFeeResponse_QNAME, WaiveCcsEntitlementGapFeeResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFees>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFees")
    public JAXBElement<WaiveCcsEntitlementGapFees> createWaiveCcsEntitlementGapFees(WaiveCcsEntitlementGapFees value) {
        // The plural request is bound to its own class, WaiveCcsEntitlementGapFees, with its own
        // QName rather than reusing the singular one.
        return new JAXBElement<WaiveCcsEntitlementGapFees>(_WaiveCcsEntitlementGapFees_QNAME, WaiveCcsEntitlementGapFees.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<WaiveCcsEntitlementGapFeesResponse>
     */
    @XmlElementDecl(namespace = "http://client.facades.server.spike.fenvinex.net/", name = "waiveCcsEntitlementGapFeesResponse")
    public JAXBElement<WaiveCcsEntitlementGapFeesResponse> createWaiveCcsEntitlementGapFeesResponse(WaiveCcsEntitlementGapFeesResponse value) {
        return new JAXBElement<WaiveCcsEntitlementGapFeesResponse>(_WaiveCcsEntitlementGapFeesResponse_QNAME, WaiveCcsEntitlementGapFeesResponse.class, null, value);
    }

    /**
     * 
     * @param value
     * @return
     *     the JAXBElement<byte[]>
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetReportResponse.class)
    public JAXBElement<byte[]> createGetReportResponseReturn(byte[] value) {
        // Unlike every other factory method here, this one declares an unqualified element named
        // "return" that JAXB matches only inside a GetReportResponse. Both the annotation's scope
        // and the third constructor argument name that class, and they must stay in step. With a
        // null scope the element would be treated as a global element in the empty namespace
        // instead. The byte array is carried as base64Binary under the standard JAXB mapping of
        // byte[].
        return new JAXBElement<byte[]>(_GetReportResponseReturn_QNAME, byte[].class, GetReportResponse.class, value);
    }

}
