package net.fenvinex.spike.spikeclient.jaxws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso({ObjectFactory.class})
public interface SpikeClientBean {

    /**
     * 
     * @param administrationUnitId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleAccountSubsidyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitAccountSubsidies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAccountSubsidies")
    @ResponseWrapper(localName = "getAdministrationUnitAccountSubsidiesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAccountSubsidiesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAccountSubsidiesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAccountSubsidiesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAccountSubsidies/Fault/ApplicationException")
    })
    public List<SimpleAccountSubsidyTO> getAdministrationUnitAccountSubsidies(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRegistrationRequestSignUpFormUrl", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegistrationRequestSignUpFormUrl")
    @ResponseWrapper(localName = "getRegistrationRequestSignUpFormUrlResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegistrationRequestSignUpFormUrlResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestSignUpFormUrlRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestSignUpFormUrlResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestSignUpFormUrl/Fault/ApplicationException")
    })
    public String getRegistrationRequestSignUpFormUrl(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountSubsidyId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountSubsidy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountSubsidy")
    @ResponseWrapper(localName = "getAccountSubsidyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountSubsidyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountSubsidyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountSubsidyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountSubsidy/Fault/ApplicationException")
    })
    public AccountSubsidyPlusTO getAccountSubsidy(
        @WebParam(name = "accountSubsidyId", targetNamespace = "")
        String accountSubsidyId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountSubsidyId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteAccountSubsidy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAccountSubsidy")
    @ResponseWrapper(localName = "deleteAccountSubsidyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAccountSubsidyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountSubsidyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountSubsidyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountSubsidy/Fault/ApplicationException")
    })
    public void deleteAccountSubsidy(
        @WebParam(name = "accountSubsidyId", targetNamespace = "")
        String accountSubsidyId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param basicAccountSubsidyCreateRequest
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createBasicAccountSubsidy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBasicAccountSubsidy")
    @ResponseWrapper(localName = "createBasicAccountSubsidyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBasicAccountSubsidyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBasicAccountSubsidyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBasicAccountSubsidyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBasicAccountSubsidy/Fault/ApplicationException")
    })
    public String createBasicAccountSubsidy(
        @WebParam(name = "basicAccountSubsidyCreateRequest", targetNamespace = "")
        BasicAccountSubsidyCreateRequestTO basicAccountSubsidyCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param basicAccountSubsidyUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateBasicAccountSubsidy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBasicAccountSubsidy")
    @ResponseWrapper(localName = "updateBasicAccountSubsidyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBasicAccountSubsidyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBasicAccountSubsidyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBasicAccountSubsidyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBasicAccountSubsidy/Fault/ApplicationException")
    })
    public void updateBasicAccountSubsidy(
        @WebParam(name = "basicAccountSubsidyUpdateRequest", targetNamespace = "")
        BasicAccountSubsidyUpdateRequestTO basicAccountSubsidyUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childAreaId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChildAreaPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildArea", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildArea")
    @ResponseWrapper(localName = "getChildAreaResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildAreaResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildAreaRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildAreaResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildArea/Fault/ApplicationException")
    })
    public ChildAreaPlusTO getChildArea(
        @WebParam(name = "childAreaId", targetNamespace = "")
        String childAreaId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childAreaCreateRequest
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createChildArea", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildArea")
    @ResponseWrapper(localName = "createChildAreaResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildAreaResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildAreaRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildAreaResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildArea/Fault/ApplicationException")
    })
    public String createChildArea(
        @WebParam(name = "childAreaCreateRequest", targetNamespace = "")
        ChildAreaCreateRequestTO childAreaCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAllSubsidyTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAllSubsidyTypes")
    @ResponseWrapper(localName = "getAllSubsidyTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAllSubsidyTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAllSubsidyTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAllSubsidyTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAllSubsidyTypes/Fault/ApplicationException")
    })
    public List<SubsidyTypeTO> getAllSubsidyTypes()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitChildAreas", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitChildAreas")
    @ResponseWrapper(localName = "getAdministrationUnitChildAreasResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitChildAreasResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChildAreasRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChildAreasResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitChildAreas/Fault/ApplicationException")
    })
    public List<ChildAreaTO> getAdministrationUnitChildAreas(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param registrationRequestCreateRequest
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createRegistrationRequest", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateRegistrationRequest")
    @ResponseWrapper(localName = "createRegistrationRequestResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateRegistrationRequestResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createRegistrationRequestRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createRegistrationRequestResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createRegistrationRequest/Fault/ApplicationException")
    })
    public String createRegistrationRequest(
        @WebParam(name = "registrationRequestCreateRequest", targetNamespace = "")
        RegistrationRequestCreateRequestTO registrationRequestCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountRegistrationRequestCreateRequest
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createAccountRegistrationRequest", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountRegistrationRequest")
    @ResponseWrapper(localName = "createAccountRegistrationRequestResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountRegistrationRequestResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountRegistrationRequestRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountRegistrationRequestResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountRegistrationRequest/Fault/ApplicationException")
    })
    public String createAccountRegistrationRequest(
        @WebParam(name = "accountRegistrationRequestCreateRequest", targetNamespace = "")
        AccountRegistrationRequestCreateRequestTO accountRegistrationRequestCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childAreaUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateChildArea", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildArea")
    @ResponseWrapper(localName = "updateChildAreaResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildAreaResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildAreaRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildAreaResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildArea/Fault/ApplicationException")
    })
    public void updateChildArea(
        @WebParam(name = "childAreaUpdateRequest", targetNamespace = "")
        ChildAreaUpdateRequestTO childAreaUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childAreaId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteChildArea", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildArea")
    @ResponseWrapper(localName = "deleteChildAreaResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildAreaResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildAreaRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildAreaResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildArea/Fault/ApplicationException")
    })
    public void deleteChildArea(
        @WebParam(name = "childAreaId", targetNamespace = "")
        String childAreaId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountId
     * @param skip
     * @param take
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleAccountSubsidyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountSubsidies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountSubsidies")
    @ResponseWrapper(localName = "getAccountSubsidiesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountSubsidiesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountSubsidiesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountSubsidiesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountSubsidies/Fault/ApplicationException")
    })
    public List<SimpleAccountSubsidyTO> getAccountSubsidies(
        @WebParam(name = "accountId", targetNamespace = "")
        Long accountId,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param chargeId
     * @param registrationRequestStatuses
     * @param administrationUnitId
     * @param registrationRequestChildcareBasisId
     * @param childId
     * @param accountId
     * @param skip
     * @param take
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestSummaryTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRegistrationRequestSummaries", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegistrationRequestSummaries")
    @ResponseWrapper(localName = "getRegistrationRequestSummariesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegistrationRequestSummariesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestSummariesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestSummariesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestSummaries/Fault/ApplicationException")
    })
    public List<RegistrationRequestSummaryTO> getRegistrationRequestSummaries(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "registrationRequestStatuses", targetNamespace = "")
        List<String> registrationRequestStatuses,
        @WebParam(name = "accountId", targetNamespace = "")
        Long accountId,
        @WebParam(name = "childId", targetNamespace = "")
        Long childId,
        @WebParam(name = "chargeId", targetNamespace = "")
        Long chargeId,
        @WebParam(name = "registrationRequestChildcareBasisId", targetNamespace = "")
        String registrationRequestChildcareBasisId,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @param childInteractionTypes
     * @param personId
     * @param childAreaId
     * @param dateTimeTo
     * @param skip
     * @param take
     * @param dateTimeFrom
     * @param childId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChildInteractionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildInteractions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildInteractions")
    @ResponseWrapper(localName = "getChildInteractionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildInteractionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildInteractionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildInteractionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildInteractions/Fault/ApplicationException")
    })
    public List<ChildInteractionTO> getChildInteractions(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "childInteractionTypes", targetNamespace = "")
        List<String> childInteractionTypes,
        @WebParam(name = "childId", targetNamespace = "")
        Long childId,
        @WebParam(name = "childAreaId", targetNamespace = "")
        String childAreaId,
        @WebParam(name = "personId", targetNamespace = "")
        Long personId,
        @WebParam(name = "dateTimeFrom", targetNamespace = "")
        XMLGregorianCalendar dateTimeFrom,
        @WebParam(name = "dateTimeTo", targetNamespace = "")
        XMLGregorianCalendar dateTimeTo,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

}
