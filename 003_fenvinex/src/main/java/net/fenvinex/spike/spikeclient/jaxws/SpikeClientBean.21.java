package net.fenvinex.spike.spikeclient.jaxws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * SOAP client interface of the SpikeClientBean service.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // Listing ObjectFactory here makes the JAXB context built for this interface also load every
    // class that factory refers to. Types not named in a method signature or wrapper annotation
    // are bound only through it, so removing this entry can make marshalling fail for them.
    ObjectFactory.class
})
public interface SpikeClientBean {


    /**
     * 
     * @param personUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updatePersonV2", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdatePersonV2")
    @ResponseWrapper(localName = "updatePersonV2Response", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdatePersonV2Response")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updatePersonV2Request", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updatePersonV2Response", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updatePersonV2/Fault/ApplicationException")
    })
    public void updatePersonV2(
        @WebParam(name = "personUpdateRequest", targetNamespace = "")
        PersonUpdateRequestTO personUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createChildHealthConditionMedication", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildHealthConditionMedication")
    @ResponseWrapper(localName = "createChildHealthConditionMedicationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildHealthConditionMedicationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildHealthConditionMedicationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildHealthConditionMedicationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildHealthConditionMedication/Fault/ApplicationException")
    })
    public Long createChildHealthConditionMedication(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildHealthConditionMedicationTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateChildHealthConditionMedication", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildHealthConditionMedication")
    @ResponseWrapper(localName = "updateChildHealthConditionMedicationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildHealthConditionMedicationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildHealthConditionMedicationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildHealthConditionMedicationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildHealthConditionMedication/Fault/ApplicationException")
    })
    public void updateChildHealthConditionMedication(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildHealthConditionMedicationTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitChargeCategories", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitChargeCategories")
    @ResponseWrapper(localName = "getAdministrationUnitChargeCategoriesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitChargeCategoriesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChargeCategoriesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChargeCategoriesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChargeCategories/Fault/ApplicationException")
    })
    public List<ChargeCategoryTO> getAdministrationUnitChargeCategories(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param transactionProcessorId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionProcessor")
    @ResponseWrapper(localName = "getEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessor/Fault/ApplicationException")
    })
    public EftTransactionProcessorTO getEftTransactionProcessor(
        @WebParam(name = "transactionProcessorId", targetNamespace = "")
        Long transactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param debtorsLedgerId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftTransaction", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransaction")
    @ResponseWrapper(localName = "getEftTransactionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransaction/Fault/ApplicationException")
    })
    public EftTransactionTO getEftTransaction(
        @WebParam(name = "debtorsLedgerId", targetNamespace = "")
        Long debtorsLedgerId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftTransaction", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransaction")
    @ResponseWrapper(localName = "updateEftTransactionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransaction/Fault/ApplicationException")
    })
    public void updateEftTransaction(
        @WebParam(name = "eftTransactionUpdateRequest", targetNamespace = "")
        EftTransactionUpdateRequestTO eftTransactionUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionProcessorId
     * @param successful
     * @param eftRequestReference
     * @param transactionCosts
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "finalizeEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.FinalizeEftTransactions")
    @ResponseWrapper(localName = "finalizeEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.FinalizeEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/finalizeEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/finalizeEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/finalizeEftTransactions/Fault/ApplicationException")
    })
    public void finalizeEftTransactions(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "eftTransactionProcessorId", targetNamespace = "")
        Long eftTransactionProcessorId,
        @WebParam(name = "successful", targetNamespace = "")
        Boolean successful,
        @WebParam(name = "transactionCosts", targetNamespace = "")
        List<DebtorsLedgerEntryTO> transactionCosts)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "postMiscCharge", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostMiscCharge")
    @ResponseWrapper(localName = "postMiscChargeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostMiscChargeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscChargeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscChargeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscCharge/Fault/ApplicationException")
    })
    public Long postMiscCharge(
        @WebParam(name = "arg0", targetNamespace = "")
        MiscChargeTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param credentialId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftCredential", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftCredential")
    @ResponseWrapper(localName = "getEftCredentialResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftCredentialResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftCredentialRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftCredentialResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftCredential/Fault/ApplicationException")
    })
    public EftCredentialPlusTO getEftCredential(
        @WebParam(name = "credentialId", targetNamespace = "")
        Long credentialId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGenders", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGenders")
    @ResponseWrapper(localName = "getGendersResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGendersResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGendersRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGendersResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGenders/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getGenders()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createChildRelationship", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildRelationship")
    @ResponseWrapper(localName = "createChildRelationshipResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildRelationshipResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRelationshipRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRelationshipResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRelationship/Fault/ApplicationException")
    })
    public Long createChildRelationship(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildRelationshipTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createConsent", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateConsent")
    @ResponseWrapper(localName = "createConsentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateConsentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createConsentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createConsentResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createConsent/Fault/ApplicationException")
    })
    public Long createConsent(
        @WebParam(name = "arg0", targetNamespace = "")
        ConsentTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createPerson", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreatePerson")
    @ResponseWrapper(localName = "createPersonResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreatePersonResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createPersonRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createPersonResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createPerson/Fault/ApplicationException")
    })
    public Long createPerson(
        @WebParam(name = "arg0", targetNamespace = "")
        PersonTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteChildRelationship", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildRelationship")
    @ResponseWrapper(localName = "deleteChildRelationshipResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildRelationshipResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRelationshipRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRelationshipResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRelationship/Fault/ApplicationException")
    })
    public void deleteChildRelationship(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteChildHealthCondition", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildHealthCondition")
    @ResponseWrapper(localName = "deleteChildHealthConditionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildHealthConditionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthCondition/Fault/ApplicationException")
    })
    public void deleteChildHealthCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitChildren", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitChildren")
    @ResponseWrapper(localName = "getAdministrationUnitChildrenResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitChildrenResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChildrenRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChildrenResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChildren/Fault/ApplicationException")
    })
    public List<Long> getAdministrationUnitChildren(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAssociatablePeople", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAssociatablePeople")
    @ResponseWrapper(localName = "getAssociatablePeopleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAssociatablePeopleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAssociatablePeopleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAssociatablePeopleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAssociatablePeople/Fault/ApplicationException")
    })
    public List<Long> getAssociatablePeople()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAssociatableChildren", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAssociatableChildren")
    @ResponseWrapper(localName = "getAssociatableChildrenResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAssociatableChildrenResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAssociatableChildrenRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAssociatableChildrenResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAssociatableChildren/Fault/ApplicationException")
    })
    public List<Long> getAssociatableChildren()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRegisterableChildren", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegisterableChildren")
    @ResponseWrapper(localName = "getRegisterableChildrenResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegisterableChildrenResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegisterableChildrenRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegisterableChildrenResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegisterableChildren/Fault/ApplicationException")
    })
    public List<Long> getRegisterableChildren()
        throws ApplicationException_Exception
    ;

}
