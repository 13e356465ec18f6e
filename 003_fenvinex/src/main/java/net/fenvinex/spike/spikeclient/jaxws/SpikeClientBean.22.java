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

@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso({
        // Listing ObjectFactory in @XmlSeeAlso makes JAXB add every type the factory can create to
        // the binding context. That includes the request and response wrapper classes named in
        // className and the transfer objects they hold, which are not all reachable from the
        // method signatures alone. If this entry is removed, or the factory stops covering a type,
        // messages that carry that type can fail to marshal or unmarshal at run time, even though
        // the interface still compiles.
        ObjectFactory.class
})
public interface SpikeClientBean {


    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateChild", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChild")
    @ResponseWrapper(localName = "updateChildResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChild/Fault/ApplicationException")
    })
    public void updateChild(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateConsent", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateConsent")
    @ResponseWrapper(localName = "updateConsentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateConsentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateConsentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateConsentResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateConsent/Fault/ApplicationException")
    })
    public void updateConsent(
        @WebParam(name = "arg0", targetNamespace = "")
        ConsentTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChildConsentsTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildConsents", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildConsents")
    @ResponseWrapper(localName = "getChildConsentsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildConsentsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildConsentsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildConsentsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildConsents/Fault/ApplicationException")
    })
    public ChildConsentsTO getChildConsents(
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
    @RequestWrapper(localName = "deleteConsent", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteConsent")
    @ResponseWrapper(localName = "deleteConsentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteConsentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteConsentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteConsentResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteConsent/Fault/ApplicationException")
    })
    public void deleteConsent(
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
    @RequestWrapper(localName = "deletePerson", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeletePerson")
    @ResponseWrapper(localName = "deletePersonResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeletePersonResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deletePersonRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deletePersonResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deletePerson/Fault/ApplicationException")
    })
    public void deletePerson(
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
    @RequestWrapper(localName = "updatePerson", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdatePerson")
    @ResponseWrapper(localName = "updatePersonResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdatePersonResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updatePersonRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updatePersonResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updatePerson/Fault/ApplicationException")
    })
    public void updatePerson(
        @WebParam(name = "arg0", targetNamespace = "")
        PersonTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildHealthConditions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildHealthConditions")
    @ResponseWrapper(localName = "getChildHealthConditionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildHealthConditionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditions/Fault/ApplicationException")
    })
    public List<ChildHealthConditionTO> getChildHealthConditions(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChildImmunisationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildImmunisations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildImmunisations")
    @ResponseWrapper(localName = "getChildImmunisationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildImmunisationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildImmunisationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildImmunisationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildImmunisations/Fault/ApplicationException")
    })
    public List<ChildImmunisationTO> getChildImmunisations(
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
    @RequestWrapper(localName = "updateChildRelationship", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildRelationship")
    @ResponseWrapper(localName = "updateChildRelationshipResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildRelationshipResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRelationshipRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRelationshipResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRelationship/Fault/ApplicationException")
    })
    public void updateChildRelationship(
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
    @RequestWrapper(localName = "createChildHealthCondition", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildHealthCondition")
    @ResponseWrapper(localName = "createChildHealthConditionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildHealthConditionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildHealthConditionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildHealthConditionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildHealthCondition/Fault/ApplicationException")
    })
    public Long createChildHealthCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildHealthConditionTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setChildConsent", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildConsent")
    @ResponseWrapper(localName = "setChildConsentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildConsentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsentResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsent/Fault/ApplicationException")
    })
    public void setChildConsent(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildConsentTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateChildHealthCondition", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildHealthCondition")
    @ResponseWrapper(localName = "updateChildHealthConditionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildHealthConditionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildHealthConditionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildHealthConditionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildHealthCondition/Fault/ApplicationException")
    })
    public void updateChildHealthCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildHealthConditionTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setChildImmunisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisation")
    @ResponseWrapper(localName = "setChildImmunisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisation/Fault/ApplicationException")
    })
    public void setChildImmunisation(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildImmunisationTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ConsentTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitConsents", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitConsents")
    @ResponseWrapper(localName = "getAdministrationUnitConsentsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitConsentsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitConsentsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitConsentsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitConsents/Fault/ApplicationException")
    })
    public List<ConsentTO> getAdministrationUnitConsents(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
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
    @RequestWrapper(localName = "createChargeCategory", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeCategory")
    @ResponseWrapper(localName = "createChargeCategoryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeCategoryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeCategoryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeCategoryResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeCategory/Fault/ApplicationException")
    })
    public Long createChargeCategory(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeCategoryTO arg0)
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
    @RequestWrapper(localName = "createChargeCategoryAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeCategoryAssociation")
    @ResponseWrapper(localName = "createChargeCategoryAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeCategoryAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeCategoryAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeCategoryAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeCategoryAssociation/Fault/ApplicationException")
    })
    public Long createChargeCategoryAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeCategoryAssociationTO arg0)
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
    @RequestWrapper(localName = "createChargeParameter", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeParameter")
    @ResponseWrapper(localName = "createChargeParameterResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeParameterResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeParameterRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeParameterResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeParameter/Fault/ApplicationException")
    })
    public Long createChargeParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeParameterTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccount")
    @ResponseWrapper(localName = "updateAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccount/Fault/ApplicationException")
    })
    public void updateAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        AccountTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param debtorsLedgerIds
     * @param eftRequestReference
     * @param lockDurationSeconds
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "acquireEftTransactionsRequestLock", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AcquireEftTransactionsRequestLock")
    @ResponseWrapper(localName = "acquireEftTransactionsRequestLockResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AcquireEftTransactionsRequestLockResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/acquireEftTransactionsRequestLockRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/acquireEftTransactionsRequestLockResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/acquireEftTransactionsRequestLock/Fault/ApplicationException")
    })
    public void acquireEftTransactionsRequestLock(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "debtorsLedgerIds", targetNamespace = "")
        List<Long> debtorsLedgerIds,
        @WebParam(name = "lockDurationSeconds", targetNamespace = "")
        Integer lockDurationSeconds)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionProcessorId
     * @param eftRequestReference
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "releaseEftTransactionsRequestLock", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReleaseEftTransactionsRequestLock")
    @ResponseWrapper(localName = "releaseEftTransactionsRequestLockResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReleaseEftTransactionsRequestLockResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/releaseEftTransactionsRequestLockRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/releaseEftTransactionsRequestLockResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/releaseEftTransactionsRequestLock/Fault/ApplicationException")
    })
    public void releaseEftTransactionsRequestLock(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "eftTransactionProcessorId", targetNamespace = "")
        Long eftTransactionProcessorId)
        throws ApplicationException_Exception
    ;

}
