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



    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountBalance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountBalance")
    @ResponseWrapper(localName = "getFinancialAccountBalanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountBalanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountBalanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountBalanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountBalance/Fault/ApplicationException")
    })
    public Long getFinancialAccountBalance(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @param orderDateDesc
     * @param rowOffset
     * @param rowLimit
     * @param from
     * @param to
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployeeAttendances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeAttendances")
    @ResponseWrapper(localName = "getEmployeeAttendancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeAttendancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeAttendancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeAttendancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeAttendances/Fault/ApplicationException")
    })
    public List<EmployeeAttendanceTO> getEmployeeAttendances(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId,
        @WebParam(name = "from", targetNamespace = "")
        XMLGregorianCalendar from,
        @WebParam(name = "to", targetNamespace = "")
        XMLGregorianCalendar to,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employee
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployee")
    @ResponseWrapper(localName = "updateEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployee/Fault/ApplicationException")
    })
    public void updateEmployee(
        @WebParam(name = "employee", targetNamespace = "")
        EmployeeTO employee)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeQualificationPkId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEmployeeQualification", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeQualification")
    @ResponseWrapper(localName = "deleteEmployeeQualificationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeQualificationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeQualificationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeQualificationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeQualification/Fault/ApplicationException")
    })
    public void deleteEmployeeQualification(
        @WebParam(name = "employeeQualificationPkId", targetNamespace = "")
        Long employeeQualificationPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param correspondenceId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCorrespondence", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCorrespondence")
    @ResponseWrapper(localName = "deleteCorrespondenceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCorrespondenceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCorrespondenceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCorrespondenceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCorrespondence/Fault/ApplicationException")
    })
    public void deleteCorrespondence(
        @WebParam(name = "correspondenceId", targetNamespace = "")
        String correspondenceId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "estimateAccountFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.EstimateAccountFee")
    @ResponseWrapper(localName = "estimateAccountFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.EstimateAccountFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/estimateAccountFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/estimateAccountFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/estimateAccountFee/Fault/ApplicationException")
    })
    public long estimateAccountFee(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.EmployeePlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployee")
    @ResponseWrapper(localName = "getEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployee/Fault/ApplicationException")
    })
    public EmployeePlusTO getEmployee(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployee")
    @ResponseWrapper(localName = "deleteEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployee/Fault/ApplicationException")
    })
    public void deleteEmployee(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param updateRequest
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetEmployee")
    @ResponseWrapper(localName = "setEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setEmployee/Fault/ApplicationException")
    })
    public Long setEmployee(
        @WebParam(name = "updateRequest", targetNamespace = "")
        EmployeeSetRequestTO updateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param receipt
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "postReceipt", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostReceipt")
    @ResponseWrapper(localName = "postReceiptResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostReceiptResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postReceiptRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postReceiptResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postReceipt/Fault/ApplicationException")
    })
    public Long postReceipt(
        @WebParam(name = "arg0", targetNamespace = "")
        ReceiptTO receipt)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeAttendanceId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEmployeeAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeAttendance")
    @ResponseWrapper(localName = "deleteEmployeeAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeAttendance/Fault/ApplicationException")
    })
    public void deleteEmployeeAttendance(
        @WebParam(name = "employeeAttendanceId", targetNamespace = "")
        Long employeeAttendanceId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeAttendance
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEmployeeAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeAttendance")
    @ResponseWrapper(localName = "createEmployeeAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeAttendance/Fault/ApplicationException")
    })
    public Long createEmployeeAttendance(
        @WebParam(name = "employeeAttendance", targetNamespace = "")
        EmployeeAttendanceTO employeeAttendance)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeQualification
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEmployeeQualification", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeQualification")
    @ResponseWrapper(localName = "updateEmployeeQualificationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeQualificationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeQualificationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeQualificationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeQualification/Fault/ApplicationException")
    })
    public void updateEmployeeQualification(
        @WebParam(name = "employeeQualification", targetNamespace = "")
        EmployeeQualificationTO employeeQualification)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @param subsidyTypeId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitSubsidyTypeFinancialAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitSubsidyTypeFinancialAccounts")
    @ResponseWrapper(localName = "getAdministrationUnitSubsidyTypeFinancialAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitSubsidyTypeFinancialAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitSubsidyTypeFinancialAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitSubsidyTypeFinancialAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitSubsidyTypeFinancialAccounts/Fault/ApplicationException")
    })
    public List<FinancialAccountTO> getAdministrationUnitSubsidyTypeFinancialAccounts(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "subsidyTypeId", targetNamespace = "")
        String subsidyTypeId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeAttendance
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEmployeeAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeAttendance")
    @ResponseWrapper(localName = "updateEmployeeAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeAttendance/Fault/ApplicationException")
    })
    public void updateEmployeeAttendance(
        @WebParam(name = "employeeAttendance", targetNamespace = "")
        EmployeeAttendanceTO employeeAttendance)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeQualification
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEmployeeQualification", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeQualification")
    @ResponseWrapper(localName = "createEmployeeQualificationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeQualificationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeQualificationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeQualificationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeQualification/Fault/ApplicationException")
    })
    public Long createEmployeeQualification(
        @WebParam(name = "employeeQualification", targetNamespace = "")
        EmployeeQualificationTO employeeQualification)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param registrationRequestId
     * @param notifyApplicant
     * @param notifyService
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "sendRegistrationRequestNotification", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SendRegistrationRequestNotification")
    @ResponseWrapper(localName = "sendRegistrationRequestNotificationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SendRegistrationRequestNotificationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/sendRegistrationRequestNotificationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/sendRegistrationRequestNotificationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/sendRegistrationRequestNotification/Fault/ApplicationException")
    })
    public void sendRegistrationRequestNotification(
        @WebParam(name = "registrationRequestId", targetNamespace = "")
        String registrationRequestId,
        @WebParam(name = "notifyApplicant", targetNamespace = "")
        Boolean notifyApplicant,
        @WebParam(name = "notifyService", targetNamespace = "")
        Boolean notifyService)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param registrationRequestId
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRegistrationRequestAdministrationFormUrl", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegistrationRequestAdministrationFormUrl")
    @ResponseWrapper(localName = "getRegistrationRequestAdministrationFormUrlResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegistrationRequestAdministrationFormUrlResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestAdministrationFormUrlRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestAdministrationFormUrlResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegistrationRequestAdministrationFormUrl/Fault/ApplicationException")
    })
    public String getRegistrationRequestAdministrationFormUrl(
        @WebParam(name = "registrationRequestId", targetNamespace = "")
        String registrationRequestId)
        throws ApplicationException_Exception
    ;



    /**
     * Posts a single entry offsetting two debtors ledger entries (i.e. an invoice
     * and a payment) or an ad hoc debit or credit entry.
     * 
     * @param debtorsLedgerOffset The debtors ledger offset to save
     * @return ID of debtors ledger entry
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "postDebtorsLedgerOffset", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostDebtorsLedgerOffset")
    @ResponseWrapper(localName = "postDebtorsLedgerOffsetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostDebtorsLedgerOffsetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsetResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffset/Fault/ApplicationException")})
    public Long postDebtorsLedgerOffset(
        @WebParam(name = "arg0", targetNamespace = "")
        DebtorsLedgerOffsetTO debtorsLedgerOffset)
        throws ApplicationException_Exception
    ;

    /**
     * Reverses entries associated with a debtors ledger offset
     * @param debtorsLedgerOffsetId Debtors Ledger Offset ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "reverseDebtorsLedgerOffset", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffset")
    @ResponseWrapper(localName = "reverseDebtorsLedgerOffsetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffsetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffset/Fault/ApplicationException")})
    public Long reverseDebtorsLedgerOffset(
        @WebParam(name = "arg0", targetNamespace = "")
        Long debtorsLedgerOffsetId)
        throws ApplicationException_Exception
    ;

    /**
     * Creates reversal entry for an account
     * @param accountId Account ID
     */
    @WebMethod
    @RequestWrapper(localName = "autoOffsetAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AutoOffsetAccount")
    @ResponseWrapper(localName = "autoOffsetAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AutoOffsetAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccountResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccount/Fault/ApplicationException")})
    public void autoOffsetAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId)
        throws ApplicationException_Exception
    ;

    /**
     * Gets debtors ledger entry together with purchased product details (if applicable)
     * @param ledgerEntryId Ledger entry ID
     * @return Debtors ledger entry together with any purchased products
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDebtorsLedgerEntry", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetDebtorsLedgerEntry")
    @ResponseWrapper(localName = "getDebtorsLedgerEntryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetDebtorsLedgerEntryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getDebtorsLedgerEntryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getDebtorsLedgerEntryResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getDebtorsLedgerEntry/Fault/ApplicationException")})
    public DebtorsLedgerEntryPlusTO getDebtorsLedgerEntry(
        @WebParam(name = "arg0", targetNamespace = "")
        Long ledgerEntryId)
        throws ApplicationException_Exception
    ;

    /**
     * Reverses a ledger entry (may not be a payment).
     * @param ledgerEntryId Ledger entry ID
     * @return Ledger entry ID of the reversal entry
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "reverseDebtorsLedgerEntry", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerEntry")
    @ResponseWrapper(localName = "reverseDebtorsLedgerEntryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerEntryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerEntryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerEntryResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerEntry/Fault/ApplicationException")})
    public Long reverseDebtorsLedgerEntry(
        @WebParam(name = "arg0", targetNamespace = "")
        Long ledgerEntryId)
        throws ApplicationException_Exception
    ;

    /**
     * Gets bill periods for this account within the month of given billDate. The
     * billDate is ignored if contract line ID not supplied. If the contractLineId is
     * supplied then either the billDate or the contractLineIndex may be supplied, but
     * not both
     * @param accountId Account ID
     * @param billDate Billing date, ignored if contractLineId is supplied
     * @param contractLineIndex Contract line index, if this is supplied then billDate
     * may not be supplied, any value for billDate will be ignored
     * @return A list of AccountBillPeriodTO
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAccountBillPeriods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBillPeriods")
    @ResponseWrapper(localName = "getAccountBillPeriodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBillPeriodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBillPeriodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBillPeriodsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBillPeriods/Fault/ApplicationException")})
    public List<AccountBillPeriodTO> getAccountBillPeriods(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar billDate,
        @WebParam(name = "arg2", targetNamespace = "")
        Integer contractLineIndex)
        throws ApplicationException_Exception
    ;

    /**
     * Reverses all debtors ledger offsets of an account
     * @param accountId Account ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @RequestWrapper(localName = "reverseDebtorsLedgerOffsets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffsets")
    @ResponseWrapper(localName = "reverseDebtorsLedgerOffsetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ReverseDebtorsLedgerOffsetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsetsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/reverseDebtorsLedgerOffsets/Fault/ApplicationException")})
    public void reverseDebtorsLedgerOffsets(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId)
        throws ApplicationException_Exception
    ;

    /**
     * Performs the child enrolment operation, with the exception of initial
     * enrolment on contract, which is done using account.createAccount(). Note
     * that the child's new unique reference number for this placement is returned
     * with other details in the ChildEnrolmentTO object.
     * @param enrolment Enrolment details
     * @return Last position index modified
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "childEnrolment", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ChildEnrolment")
    @ResponseWrapper(localName = "childEnrolmentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/childEnrolmentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/childEnrolmentResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/childEnrolment/Fault/ApplicationException")})
    public Long childEnrolment(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildEnrolmentTO enrolment)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a new administration unit and returns its ID
     * @param administrationUnit Administration unit to add
     * @return Administration unit ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createAdministrationUnit", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnit")
    @ResponseWrapper(localName = "createAdministrationUnitResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnitResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnit/Fault/ApplicationException")})
    public Long createAdministrationUnit(
        @WebParam(name = "arg0", targetNamespace = "")
        AdministrationUnitTO administrationUnit)
        throws ApplicationException_Exception
    ;

    /**
     * Create a financial account with plan, owner template, ledger conditions and
     * settings.
     * @param account Account plus creation input object
     * @return Account ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createAccountPlus", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlus")
    @ResponseWrapper(localName = "createAccountPlusResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountPlusRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountPlusResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountPlus/Fault/ApplicationException")})
    public Long createAccountPlus(
        @WebParam(name = "arg0", targetNamespace = "")
        CreateAccountPlusTO account)
        throws ApplicationException_Exception
    ;

    /**
     * Create a financial account but doesn't allow the plan to be set.
     * @param financialAccount Financial account input object
     * @param ownerId Owner ID
     * @return Account ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createAccount2", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccount2")
    @ResponseWrapper(localName = "createAccount2Response", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccount2Response")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount2Request", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount2Response", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount2/Fault/ApplicationException")})
    public Long createAccount2(
        @WebParam(name = "arg0", targetNamespace = "")
        FinancialAccountTO financialAccount,
        @WebParam(name = "arg1", targetNamespace = "")
        Long ownerId)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a booking without invoking any tasks. Returns the booking ID.
     * @param booking Booking
     * @param allowGroupOverride Whether Bookings can be created in excess of declared
     * capacity, needs 'Edit Group' permission - defaults to 'false'
     * @param checkGroupClosure Whether or not to check for group closures - defaults
     * to 'true'
     * @param checkGroupPreferredUtilisation Whether or not to check for group
     * utilisation - defaults to 'true'
     * @param checkCapacity Whether or not to check group capacity - defaults to 'true'
     * @return Booking ID
     * @throws BusinessRuleException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createBookingLocal", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingLocal")
    @ResponseWrapper(localName = "createBookingLocalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingLocalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingLocalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingLocalResponse", fault = {@FaultAction(className = BusinessRuleException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingLocal/Fault/BusinessRuleException")})
    public Long createBookingLocal(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingTO booking,
        @WebParam(name = "arg1", targetNamespace = "")
        Boolean allowGroupOverride,
        @WebParam(name = "arg2", targetNamespace = "")
        Boolean checkGroupClosure,
        @WebParam(name = "arg3", targetNamespace = "")
        Boolean checkGroupPreferredUtilisation,
        @WebParam(name = "arg4", targetNamespace = "")
        Boolean checkCapacity)
        throws BusinessRuleException_Exception
    ;

    /**
     * Updates CCMS vacancies. Each vacancy should be a record from the local authority.
     * @param ccmsVacancies List of vacancies
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsVacancies")
    @ResponseWrapper(localName = "updateCcmsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsVacanciesResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsVacancies/Fault/ApplicationException")})
    public void updateCcmsVacancies(
        @WebParam(name = "arg0", targetNamespace = "")
        List<CcmsVacancyTO> ccmsVacancies)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a CcmsCcbApproval record, for approval of eligibility for
     * special educational needs and/or tax credit.
     * @param ccmsCcbApproval CCMS CCB approval
     * @return Approval ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createCcmsCcbApproval", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbApproval")
    @ResponseWrapper(localName = "createCcmsCcbApprovalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbApprovalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbApprovalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbApprovalResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbApproval/Fault/ApplicationException")})
    public Long createCcmsCcbApproval(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbApprovalTO ccmsCcbApproval)
        throws ApplicationException_Exception
    ;

    /**
     * Creates bookings for the given bookings, doesn't return IDs or use
     * local cache.
     * @param bookings Bookings
     * @param allowGroupOverride Whether Bookings can be created in excess of declared
     * capacity, needs 'Edit Group' permission - defaults to 'false'
     * @param checkGroupClosure Whether or not to check for group closures - defaults
     * to 'true'
     * @param checkGroupPreferredUtilisation Whether or not to check for group
     * utilisation - defaults to 'true'
     * @throws ApplicationException_Exception 
     * @throws CreateBookingsException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookings")
    @ResponseWrapper(localName = "createBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookings/Fault/ApplicationException"), @FaultAction(className = CreateBookingsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookings/Fault/CreateBookingsException")})
    public void createBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        List<BookingTO> bookings,
        @WebParam(name = "arg1", targetNamespace = "")
        Boolean allowGroupOverride,
        @WebParam(name = "checkGroupClosure", targetNamespace = "")
        Boolean checkGroupClosure,
        @WebParam(name = "checkGroupPreferredUtilisation", targetNamespace = "")
        Boolean checkGroupPreferredUtilisation)
        throws ApplicationException_Exception, CreateBookingsException_Exception
    ;

    /**
     * Deletes the given bookings.
     * @param bookingIds IDs of bookings to delete
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @RequestWrapper(localName = "deleteBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookings")
    @ResponseWrapper(localName = "deleteBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingsResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookings/Fault/ApplicationException")})
    public void deleteBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        List<Long> bookingIds)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a cost centre
     * @param costCentre The cost centre to save
     * @return Cost centre ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createCostCentre", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCostCentre")
    @ResponseWrapper(localName = "createCostCentreResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCostCentreResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCostCentreRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCostCentreResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCostCentre/Fault/ApplicationException")})
    public Long createCostCentre(
        @WebParam(name = "arg0", targetNamespace = "")
        CostCentreTO costCentre)
        throws ApplicationException_Exception
    ;

    /**
     * Creates a CcmsService.
     * @param ccmsService CCMS service
     * @param referenceNumber An existing service reference number to include in the
     * given CcmsForm and copy creation date and site
     * @return Service ID
     * @throws ApplicationException_Exception 
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createCcmsService", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsService")
    @ResponseWrapper(localName = "createCcmsServiceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsServiceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceResponse", fault = {@FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsService/Fault/ApplicationException")})
    public Long createCcmsService(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsServiceTO ccmsService,
        @WebParam(name = "arg1", targetNamespace = "")
        String referenceNumber)
        throws ApplicationException_Exception
    ;



	/**
	 * 
	 * @param employeeRegistration
	 * @return
	 *     returns java.lang.Long
	 * @throws ApplicationException_Exception
	 */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEmployeeRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeRegistration")
    @ResponseWrapper(localName = "createEmployeeRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeRegistration/Fault/ApplicationException")
    })
    public Long createEmployeeRegistration(
        @WebParam(name = "employeeRegistration", targetNamespace = "")
        EmployeeRegistrationTO employeeRegistration)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param employeeRegistrationId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEmployeeRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeRegistration")
    @ResponseWrapper(localName = "deleteEmployeeRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEmployeeRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEmployeeRegistration/Fault/ApplicationException")
    })
    public void deleteEmployeeRegistration(
        @WebParam(name = "employeeRegistrationId", targetNamespace = "")
        Long employeeRegistrationId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountId
     * @return
     *     returns java.util.List<ChildRegistrationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildRegistrationsByAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildRegistrationsByAccount")
    @ResponseWrapper(localName = "getChildRegistrationsByAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildRegistrationsByAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsByAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsByAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsByAccount/Fault/ApplicationException")
    })
    public List<ChildRegistrationTO> getChildRegistrationsByAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param invoiceDate
     * @param accountId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "emailAccountTaxInvoice", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.EmailAccountTaxInvoice")
    @ResponseWrapper(localName = "emailAccountTaxInvoiceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.EmailAccountTaxInvoiceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/emailAccountTaxInvoiceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/emailAccountTaxInvoiceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/emailAccountTaxInvoice/Fault/ApplicationException")
    })
    public void emailAccountTaxInvoice(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar invoiceDate)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param healthCondition
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createHealthCondition", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateHealthCondition")
    @ResponseWrapper(localName = "createHealthConditionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateHealthConditionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHealthConditionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHealthConditionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHealthCondition/Fault/ApplicationException")
    })
    public Long createHealthCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        HealthConditionTO healthCondition)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAccount")
    @ResponseWrapper(localName = "deleteAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccount/Fault/ApplicationException")
    })
    public void deleteAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        Long accountId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childrenInCare
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsCcbChildrenInCare", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbChildrenInCare")
    @ResponseWrapper(localName = "createCcmsCcbChildrenInCareResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbChildrenInCareResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbChildrenInCareRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbChildrenInCareResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbChildrenInCare/Fault/ApplicationException")
    })
    public Long createCcmsCcbChildrenInCare(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbChildrenInCareTO childrenInCare)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childrenInCareId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsCcbChildrenInCare", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbChildrenInCare")
    @ResponseWrapper(localName = "deleteCcmsCcbChildrenInCareResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbChildrenInCareResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbChildrenInCareRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbChildrenInCareResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbChildrenInCare/Fault/ApplicationException")
    })
    public void deleteCcmsCcbChildrenInCare(
        @WebParam(name = "arg0", targetNamespace = "")
        Long childrenInCareId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param jfaEntitlement
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsJfaEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsJfaEntitlement")
    @ResponseWrapper(localName = "createCcmsJfaEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsJfaEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsJfaEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsJfaEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsJfaEntitlement/Fault/ApplicationException")
    })
    public Long createCcmsJfaEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsJfaEntitlementTO jfaEntitlement)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param jfaEntitlementId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsJfaEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsJfaEntitlement")
    @ResponseWrapper(localName = "deleteCcmsJfaEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsJfaEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsJfaEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsJfaEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsJfaEntitlement/Fault/ApplicationException")
    })
    public void deleteCcmsJfaEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        Long jfaEntitlementId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param nominatedHours
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsCcbNominatedHours", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbNominatedHours")
    @ResponseWrapper(localName = "createCcmsCcbNominatedHoursResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbNominatedHoursResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbNominatedHoursRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbNominatedHoursResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbNominatedHours/Fault/ApplicationException")
    })
    public Long createCcmsCcbNominatedHours(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbNominatedHoursTO nominatedHours)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param nominatedHoursId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsCcbNominatedHours", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbNominatedHours")
    @ResponseWrapper(localName = "deleteCcmsCcbNominatedHoursResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbNominatedHoursResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbNominatedHoursRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbNominatedHoursResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbNominatedHours/Fault/ApplicationException")
    })
    public void deleteCcmsCcbNominatedHours(
        @WebParam(name = "arg0", targetNamespace = "")
        Long nominatedHoursId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param specialEntitlement
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsCcbSpecialEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbSpecialEntitlement")
    @ResponseWrapper(localName = "createCcmsCcbSpecialEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbSpecialEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbSpecialEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbSpecialEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbSpecialEntitlement/Fault/ApplicationException")
    })
    public Long createCcmsCcbSpecialEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbSpecialEntitlementTO specialEntitlement)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param specialEntitlementId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsCcbSpecialEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbSpecialEntitlement")
    @ResponseWrapper(localName = "deleteCcmsCcbSpecialEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbSpecialEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbSpecialEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbSpecialEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbSpecialEntitlement/Fault/ApplicationException")
    })
    public void deleteCcmsCcbSpecialEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        Long specialEntitlementId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "proccessCcms", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ProccessCcms")
    @ResponseWrapper(localName = "proccessCcmsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ProccessCcmsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/proccessCcmsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/proccessCcmsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/proccessCcms/Fault/ApplicationException")
    })
    public void proccessCcms()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ids
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "proccessCcmsV2", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ProccessCcmsV2")
    @ResponseWrapper(localName = "proccessCcmsV2Response", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ProccessCcmsV2Response")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/proccessCcmsV2Request", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/proccessCcmsV2Response", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/proccessCcmsV2/Fault/ApplicationException")
    })
    public void proccessCcmsV2(
        @WebParam(name = "arg0", targetNamespace = "")
        List<Long> ids)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param costCentreId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCostCentre", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCostCentre")
    @ResponseWrapper(localName = "deleteCostCentreResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCostCentreResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCostCentreRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCostCentreResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCostCentre/Fault/ApplicationException")
    })
    public void deleteCostCentre(
        @WebParam(name = "arg0", targetNamespace = "")
        Long costCentreId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param messageId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteMessage", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteMessage")
    @ResponseWrapper(localName = "deleteMessageResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteMessageResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteMessageRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteMessageResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteMessage/Fault/ApplicationException")
    })
    public void deleteMessage(
        @WebParam(name = "arg0", targetNamespace = "")
        Long messageId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param message
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "echo", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.Echo")
    @ResponseWrapper(localName = "echoResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.EchoResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/echoRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/echoResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/echo/Fault/ApplicationException")
    })
    public String echo(
        @WebParam(name = "arg0", targetNamespace = "")
        String message)
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBookings")
    @ResponseWrapper(localName = "getAccountBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookings/Fault/ApplicationException")
    })
    public List<BookingPlusTO> getAccountBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountDebtorLedgerEntries", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountDebtorLedgerEntries")
    @ResponseWrapper(localName = "getAccountDebtorLedgerEntriesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountDebtorLedgerEntriesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountDebtorLedgerEntriesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountDebtorLedgerEntriesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountDebtorLedgerEntries/Fault/ApplicationException")
    })
    public DebtorsLedgerEntriesTO getAccountDebtorLedgerEntries(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountsList")
    @ResponseWrapper(localName = "getAccountsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountsList/Fault/ApplicationException")
    })
    public List<SimpleAccountTO> getAccountsList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.MessageTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountMessages", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountMessages")
    @ResponseWrapper(localName = "getAccountMessagesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountMessagesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountMessagesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountMessagesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountMessages/Fault/ApplicationException")
    })
    public List<MessageTO> getAccountMessages(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Integer arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        Integer arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        Boolean arg3)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AbsenceTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAbsenceTypesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAbsenceTypesList")
    @ResponseWrapper(localName = "getAbsenceTypesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAbsenceTypesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAbsenceTypesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAbsenceTypesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAbsenceTypesList/Fault/ApplicationException")
    })
    public List<AbsenceTypeTO> getAbsenceTypesList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CreditCardTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCreditCardTypesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCreditCardTypesList")
    @ResponseWrapper(localName = "getCreditCardTypesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCreditCardTypesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCreditCardTypesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCreditCardTypesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCreditCardTypesList/Fault/ApplicationException")
    })
    public List<CreditCardTypeTO> getCreditCardTypesList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsEnrolmentClassTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsEnrolmentClassesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsEnrolmentClassesList")
    @ResponseWrapper(localName = "getCcmsEnrolmentClassesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsEnrolmentClassesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsEnrolmentClassesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsEnrolmentClassesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsEnrolmentClassesList/Fault/ApplicationException")
    })
    public List<CcmsEnrolmentClassTO> getCcmsEnrolmentClassesList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsSessionClassesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsSessionClassesList")
    @ResponseWrapper(localName = "getCcmsSessionClassesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsSessionClassesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsSessionClassesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsSessionClassesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsSessionClassesList/Fault/ApplicationException")
    })
    public List<CcmsSessionClassTO> getCcmsSessionClassesList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalSessionClasses", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalSessionClasses")
    @ResponseWrapper(localName = "getCcmsCcbApprovalSessionClassesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalSessionClassesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalSessionClassesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalSessionClassesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalSessionClasses/Fault/ApplicationException")
    })
    public List<CcmsSessionClassTO> getCcmsCcbApprovalSessionClasses(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsServiceProvisionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsServiceProvisionList")
    @ResponseWrapper(localName = "getCcmsIsServiceProvisionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsServiceProvisionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsServiceProvisionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsServiceProvisionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsServiceProvisionList/Fault/ApplicationException")
    })
    public List<CcmsIsServiceProvisionTO> getCcmsIsServiceProvisionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployeesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeesList")
    @ResponseWrapper(localName = "getEmployeesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeesList/Fault/ApplicationException")
    })
    public List<SimpleEmployeeTO> getEmployeesList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsPaymentTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsPaymentTypeList")
    @ResponseWrapper(localName = "getCcmsIsPaymentTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsPaymentTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsPaymentTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsPaymentTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsPaymentTypeList/Fault/ApplicationException")
    })
    public List<CcmsIsPaymentTypeTO> getCcmsIsPaymentTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCaseTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseTypeList")
    @ResponseWrapper(localName = "getCcmsIsCaseTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseTypeList/Fault/ApplicationException")
    })
    public List<CcmsIsCaseTypeTO> getCcmsIsCaseTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param from
     * @param personId
     * @param to
     * @param additionalEducator
     * @param administrationUnitId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployeeCcmsIsCases", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeCcmsIsCases")
    @ResponseWrapper(localName = "getEmployeeCcmsIsCasesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeCcmsIsCasesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcmsIsCasesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcmsIsCasesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcmsIsCases/Fault/ApplicationException")
    })
    public List<CcmsIsCaseTO> getEmployeeCcmsIsCases(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId,
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "from", targetNamespace = "")
        XMLGregorianCalendar from,
        @WebParam(name = "to", targetNamespace = "")
        XMLGregorianCalendar to,
        @WebParam(name = "additionalEducator", targetNamespace = "")
        Boolean additionalEducator)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployeeRegistrations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeRegistrations")
    @ResponseWrapper(localName = "getEmployeeRegistrationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeRegistrationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeRegistrationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeRegistrationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeRegistrations/Fault/ApplicationException")
    })
    public List<EmployeeRegistrationTO> getEmployeeRegistrations(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

    /**
     * Return a list of simple administration unit objects
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitList")
    @ResponseWrapper(localName = "getAdministrationUnitListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitList/Fault/ApplicationException")
    })
    public List<SimpleAdministrationUnitTO> getAdministrationUnitList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancies")
    @ResponseWrapper(localName = "getCcmsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancies/Fault/ApplicationException")
    })
    public List<CcmsVacancyTO> getCcmsVacancies(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChargeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeList")
    @ResponseWrapper(localName = "getChargeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeList/Fault/ApplicationException")
    })
    public List<SimpleChargeTO> getChargeList(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;


    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountsList")
    @ResponseWrapper(localName = "getFinancialAccountsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountsList/Fault/ApplicationException")
    })
    public List<FinancialAccountTO> getFinancialAccountsList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.MessageTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitMessages", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitMessages")
    @ResponseWrapper(localName = "getAdministrationUnitMessagesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitMessagesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMessagesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMessagesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMessages/Fault/ApplicationException")
    })
    public List<MessageTO> getAdministrationUnitMessages(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Integer arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        Integer arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        Boolean arg3)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecommendedCcmsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsVacancies")
    @ResponseWrapper(localName = "getRecommendedCcmsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsVacancies/Fault/ApplicationException")
    })
    public List<CcmsVacancyTO> getRecommendedCcmsVacancies(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApproval", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApproval")
    @ResponseWrapper(localName = "getCcmsCcbApprovalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApproval/Fault/ApplicationException")
    })
    public CcmsCcbApprovalPlusTO getCcmsCcbApproval(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceCcbApprovals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceCcbApprovals")
    @ResponseWrapper(localName = "getCcmsServiceCcbApprovalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceCcbApprovalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceCcbApprovalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceCcbApprovalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceCcbApprovals/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getCcmsServiceCcbApprovals(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceList")
    @ResponseWrapper(localName = "getCcmsServiceListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceList/Fault/ApplicationException")
    })
    public List<CcmsServiceTO> getCcmsServiceList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceTypeList")
    @ResponseWrapper(localName = "getCcmsServiceTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceTypeList/Fault/ApplicationException")
    })
    public List<CcmsServiceTypeTO> getCcmsServiceTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalList")
    @ResponseWrapper(localName = "getCcmsCcbApprovalListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalList/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getCcmsCcbApprovalList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancyAgeGroupList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyAgeGroupList")
    @ResponseWrapper(localName = "getCcmsVacancyAgeGroupListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyAgeGroupListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyAgeGroupListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyAgeGroupListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyAgeGroupList/Fault/ApplicationException")
    })
    public List<CcmsVacancyAgeGroupTO> getCcmsVacancyAgeGroupList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountRecommendedDebtorsLedgerOffsets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountRecommendedDebtorsLedgerOffsets")
    @ResponseWrapper(localName = "getAccountRecommendedDebtorsLedgerOffsetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountRecommendedDebtorsLedgerOffsetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRecommendedDebtorsLedgerOffsetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRecommendedDebtorsLedgerOffsetsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRecommendedDebtorsLedgerOffsets/Fault/ApplicationException")
    })
    public List<DebtorsLedgerOffsetTO> getAccountRecommendedDebtorsLedgerOffsets(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyBasisTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancyBasisList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyBasisList")
    @ResponseWrapper(localName = "getCcmsVacancyBasisListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancyBasisListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyBasisListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyBasisListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancyBasisList/Fault/ApplicationException")
    })
    public List<CcmsVacancyBasisTO> getCcmsVacancyBasisList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsVacancySessionTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsVacancySessionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancySessionTypeList")
    @ResponseWrapper(localName = "getCcmsVacancySessionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsVacancySessionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancySessionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancySessionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsVacancySessionTypeList/Fault/ApplicationException")
    })
    public List<CcmsVacancySessionTypeTO> getCcmsVacancySessionTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChargeParameterPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingChargeParameter", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingChargeParameter")
    @ResponseWrapper(localName = "getBookingChargeParameterResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingChargeParameterResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingChargeParameterRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingChargeParameterResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingChargeParameter/Fault/ApplicationException")
    })
    public ChargeParameterPlusTO getBookingChargeParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChargeTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeTypeList")
    @ResponseWrapper(localName = "getChargeTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeTypeList/Fault/ApplicationException")
    })
    public List<ChargeTypeTO> getChargeTypeList()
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
    @RequestWrapper(localName = "getBookingIds", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingIds")
    @ResponseWrapper(localName = "getBookingIdsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingIdsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingIdsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingIds/Fault/ApplicationException")
    })
    public List<Long> getBookingIds(
        @WebParam(name = "arg0", targetNamespace = "")
        GetBookingIdsRequestTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<javax.xml.datatype.XMLGregorianCalendar>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingDates", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingDates")
    @ResponseWrapper(localName = "getBookingDatesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingDatesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDatesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDatesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDates/Fault/ApplicationException")
    })
    public List<XMLGregorianCalendar> getBookingDates(
        @WebParam(name = "arg0", targetNamespace = "")
        GetBookingIdsRequestTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildBookings")
    @ResponseWrapper(localName = "getChildBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookings/Fault/ApplicationException")
    })
    public List<BookingPlusTO> getChildBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildrenList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildrenList")
    @ResponseWrapper(localName = "getChildrenListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildrenListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildrenListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildrenListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildrenList/Fault/ApplicationException")
    })
    public List<SimpleChildTO> getChildrenList()
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @param arg3
     * @param arg4
     * @param arg5
     * @return returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildBookingIds", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildBookingIds")
    @ResponseWrapper(localName = "getChildBookingIdsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildBookingIdsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingIdsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingIdsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildBookingIds/Fault/ApplicationException")
    })
    public List<Long> getChildBookingIds(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        Long arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        XMLGregorianCalendar arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        XMLGregorianCalendar arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        List<Integer> arg5)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupBookingIds", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupBookingIds")
    @ResponseWrapper(localName = "getGroupBookingIdsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupBookingIdsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingIdsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingIdsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingIds/Fault/ApplicationException")
    })
    public List<Long> getGroupBookingIds(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return returns net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingDialogData", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingDialogData")
    @ResponseWrapper(localName = "getBookingDialogDataResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingDialogDataResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDialogDataRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDialogDataResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingDialogData/Fault/ApplicationException")
    })
    public BookingDialogDataTO getBookingDialogData(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingDialogDataRequestTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupId
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupCcsServices", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupCcsServices")
    @ResponseWrapper(localName = "getGroupCcsServicesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupCcsServicesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupCcsServicesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupCcsServicesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupCcsServices/Fault/ApplicationException")
    })
    public List<CcsServiceTO> getGroupCcsServices(
        @WebParam(name = "groupId", targetNamespace = "")
        Long groupId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupCcbApprovals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupCcbApprovals")
    @ResponseWrapper(localName = "getGroupCcbApprovalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupCcbApprovalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupCcbApprovalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupCcbApprovalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupCcbApprovals/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getGroupCcbApprovals(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccsServiceId
     * @param fromDateTime
     * @param toDateTime
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsServiceSessionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceSessionTypeList")
    @ResponseWrapper(localName = "getCcsServiceSessionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceSessionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceSessionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceSessionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceSessionTypeList/Fault/ApplicationException")
    })
    public List<CcsSessionTypeTO> getCcsServiceSessionTypeList(
        @WebParam(name = "ccsServiceId", targetNamespace = "")
        String ccsServiceId,
        @WebParam(name = "fromDateTime", targetNamespace = "")
        XMLGregorianCalendar fromDateTime,
        @WebParam(name = "toDateTime", targetNamespace = "")
        XMLGregorianCalendar toDateTime)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @return returns net.fenvinex.spike.spikeclient.jaxws.BookingTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPreviousChildBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPreviousChildBooking")
    @ResponseWrapper(localName = "getPreviousChildBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPreviousChildBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPreviousChildBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPreviousChildBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPreviousChildBooking/Fault/ApplicationException")
    })
    public BookingTO getPreviousChildBooking(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return returns net.fenvinex.spike.spikeclient.jaxws.BookingTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPreviousAccountBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPreviousAccountBooking")
    @ResponseWrapper(localName = "getPreviousAccountBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPreviousAccountBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPreviousAccountBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPreviousAccountBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPreviousAccountBooking/Fault/ApplicationException")
    })
    public BookingTO getPreviousAccountBooking(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildRegistrationsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildRegistrationsList")
    @ResponseWrapper(localName = "getChildRegistrationsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildRegistrationsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsList/Fault/ApplicationException")
    })
    public List<ChildRegistrationTO> getChildRegistrationsList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CostCentreTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCostCentreList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCostCentreList")
    @ResponseWrapper(localName = "getCostCentreListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCostCentreListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCostCentreListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCostCentreListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCostCentreList/Fault/ApplicationException")
    })
    public List<CostCentreTO> getCostCentreList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountTypeList")
    @ResponseWrapper(localName = "getFinancialAccountTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountTypeList/Fault/ApplicationException")
    })
    public List<FinancialAccountTypeTO> getFinancialAccountTypeList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPeopleList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPeopleList")
    @ResponseWrapper(localName = "getPeopleListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPeopleListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPeopleListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPeopleListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPeopleList/Fault/ApplicationException")
    })
    public List<SimplePersonTO> getPeopleList()
        throws ApplicationException_Exception;

    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupAttendances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupAttendances")
    @ResponseWrapper(localName = "getGroupAttendancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupAttendancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupAttendancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupAttendancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupAttendances/Fault/ApplicationException")
    })
    public List<AttendancePlusTO> getGroupAttendances(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getHealthConditionsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetHealthConditionsList")
    @ResponseWrapper(localName = "getHealthConditionsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetHealthConditionsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getHealthConditionsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getHealthConditionsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getHealthConditionsList/Fault/ApplicationException")
    })
    public List<HealthConditionTO> getHealthConditionsList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getHealthConditionSeveritiesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetHealthConditionSeveritiesList")
    @ResponseWrapper(localName = "getHealthConditionSeveritiesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetHealthConditionSeveritiesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getHealthConditionSeveritiesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getHealthConditionSeveritiesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getHealthConditionSeveritiesList/Fault/ApplicationException")
    })
    public List<HealthConditionSeverityTO> getHealthConditionSeveritiesList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ImmunisationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getImmunisationsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetImmunisationsList")
    @ResponseWrapper(localName = "getImmunisationsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetImmunisationsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunisationsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunisationsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunisationsList/Fault/ApplicationException")
    })
    public List<ImmunisationTO> getImmunisationsList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ImmunityTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getImmunitiesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetImmunitiesList")
    @ResponseWrapper(localName = "getImmunitiesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetImmunitiesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunitiesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunitiesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunitiesList/Fault/ApplicationException")
    })
    public List<ImmunityTO> getImmunitiesList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ImmunisationScheduleTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getImmunisationSchedulesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetImmunisationSchedulesList")
    @ResponseWrapper(localName = "getImmunisationSchedulesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetImmunisationSchedulesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunisationSchedulesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunisationSchedulesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getImmunisationSchedulesList/Fault/ApplicationException")
    })
    public List<ImmunisationScheduleTO> getImmunisationSchedulesList()
        throws ApplicationException_Exception;

    /**
     * 
     * @return returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPostingAccountTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPostingAccountTypeList")
    @ResponseWrapper(localName = "getPostingAccountTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPostingAccountTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPostingAccountTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPostingAccountTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPostingAccountTypeList/Fault/ApplicationException")
    })
    public List<PostingAccountTypeTO> getPostingAccountTypeList()
        throws ApplicationException_Exception;



    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGeneralLedgerAccountTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGeneralLedgerAccountTypeList")
    @ResponseWrapper(localName = "getGeneralLedgerAccountTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGeneralLedgerAccountTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGeneralLedgerAccountTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGeneralLedgerAccountTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGeneralLedgerAccountTypeList/Fault/ApplicationException")
    })
    public List<GeneralLedgerAccountTypeTO> getGeneralLedgerAccountTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPersonCcmsJfaEntitlements", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsJfaEntitlements")
    @ResponseWrapper(localName = "getPersonCcmsJfaEntitlementsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsJfaEntitlementsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsJfaEntitlementsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsJfaEntitlementsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsJfaEntitlements/Fault/ApplicationException")
    })
    public List<CcmsJfaEntitlementTO> getPersonCcmsJfaEntitlements(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPersonCcmsCcbNominatedHours", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsCcbNominatedHours")
    @ResponseWrapper(localName = "getPersonCcmsCcbNominatedHoursResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsCcbNominatedHoursResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbNominatedHoursRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbNominatedHoursResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbNominatedHours/Fault/ApplicationException")
    })
    public List<CcmsCcbNominatedHoursTO> getPersonCcmsCcbNominatedHours(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     *
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReportsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetReportsList")
    @ResponseWrapper(localName = "getReportsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetReportsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportsList/Fault/ApplicationException")
    })
    public List<ReportDefinitionTO> getReportsList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.UserRoleTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserRolesList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserRolesList")
    @ResponseWrapper(localName = "getUserRolesListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserRolesListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserRolesListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserRolesListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserRolesList/Fault/ApplicationException")
    })
    public List<UserRoleTO> getUserRolesList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws PostMiscChargesException_Exception
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "postMiscCharges", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostMiscCharges")
    @ResponseWrapper(localName = "postMiscChargesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostMiscChargesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscChargesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscChargesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscCharges/Fault/ApplicationException"),
        @FaultAction(className = PostMiscChargesException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postMiscCharges/Fault/PostMiscChargesException")
    })
    public void postMiscCharges(
        @WebParam(name = "arg0", targetNamespace = "")
        List<MiscChargeTO> arg0)
        throws ApplicationException_Exception, PostMiscChargesException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRegisterableAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegisterableAccounts")
    @ResponseWrapper(localName = "getRegisterableAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRegisterableAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegisterableAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegisterableAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRegisterableAccounts/Fault/ApplicationException")
    })
    public List<Long> getRegisterableAccounts()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRelationshipTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRelationshipTypeList")
    @ResponseWrapper(localName = "getRelationshipTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRelationshipTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelationshipTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelationshipTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelationshipTypeList/Fault/ApplicationException")
    })
    public List<RelationshipTypeTO> getRelationshipTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUnfinalizedAccountBillPeriods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUnfinalizedAccountBillPeriods")
    @ResponseWrapper(localName = "getUnfinalizedAccountBillPeriodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUnfinalizedAccountBillPeriodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUnfinalizedAccountBillPeriodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUnfinalizedAccountBillPeriodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUnfinalizedAccountBillPeriods/Fault/ApplicationException")
    })
    public List<AccountBillPeriodTO> getUnfinalizedAccountBillPeriods(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.UserAccountTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserAccountsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountsList")
    @ResponseWrapper(localName = "getUserAccountsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountsList/Fault/ApplicationException")
    })
    public List<UserAccountTO> getUserAccountsList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.UserPermissionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserPermissionsList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserPermissionsList")
    @ResponseWrapper(localName = "getUserPermissionsListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserPermissionsListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserPermissionsListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserPermissionsListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserPermissionsList/Fault/ApplicationException")
    })
    public List<UserPermissionTO> getUserPermissionsList()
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
    @RequestWrapper(localName = "getUserAdministrationUnits", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAdministrationUnits")
    @ResponseWrapper(localName = "getUserAdministrationUnitsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAdministrationUnitsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAdministrationUnitsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAdministrationUnitsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAdministrationUnits/Fault/ApplicationException")
    })
    public List<Long> getUserAdministrationUnits()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "autoOffsetAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AutoOffsetAccounts")
    @ResponseWrapper(localName = "autoOffsetAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.AutoOffsetAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/autoOffsetAccounts/Fault/ApplicationException")
    })
    public void autoOffsetAccounts(
        @WebParam(name = "arg0", targetNamespace = "")
        List<Long> arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param updateRequest
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsIsCase", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsIsCase")
    @ResponseWrapper(localName = "setCcmsIsCaseResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsIsCaseResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsIsCaseRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsIsCaseResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsIsCase/Fault/ApplicationException")
    })
    public Long setCcmsIsCase(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsIsCaseUpdateRequestTO updateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsCase
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsIsCase", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsIsCase")
    @ResponseWrapper(localName = "createCcmsIsCaseResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsIsCaseResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCase/Fault/ApplicationException")
    })
    public Long createCcmsIsCase(
        @WebParam(name = "ccmsIsCase", targetNamespace = "")
        CcmsIsCaseTO ccmsIsCase)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsCase
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsIsCase", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsIsCase")
    @ResponseWrapper(localName = "updateCcmsIsCaseResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsIsCaseResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsIsCaseRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsIsCaseResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsIsCase/Fault/ApplicationException")
    })
    public void updateCcmsIsCase(
        @WebParam(name = "ccmsIsCase", targetNamespace = "")
        CcmsIsCaseTO ccmsIsCase)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsCasePkId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsIsCase", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsIsCase")
    @ResponseWrapper(localName = "deleteCcmsIsCaseResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsIsCaseResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCase/Fault/ApplicationException")
    })
    public void deleteCcmsIsCase(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsCasePkId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsIsCasePlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCase", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCase")
    @ResponseWrapper(localName = "getCcmsIsCaseResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCase/Fault/ApplicationException")
    })
    public CcmsIsCasePlusTO getCcmsIsCase(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws PostDebtorsLedgerOffsetsException_Exception
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "postDebtorsLedgerOffsets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostDebtorsLedgerOffsets")
    @ResponseWrapper(localName = "postDebtorsLedgerOffsetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.PostDebtorsLedgerOffsetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsetsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsets/Fault/ApplicationException"),
        @FaultAction(className = PostDebtorsLedgerOffsetsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/postDebtorsLedgerOffsets/Fault/PostDebtorsLedgerOffsetsException")
    })
    public void postDebtorsLedgerOffsets(
        @WebParam(name = "arg0", targetNamespace = "")
        List<DebtorsLedgerOffsetTO> arg0)
        throws ApplicationException_Exception, PostDebtorsLedgerOffsetsException_Exception
    ;


    // The WebParam names (arg0, arg1) are what appear in the message, not the Java parameter
    // names, so renaming the Java parameters is harmless but changing a WebParam name or its
    // position breaks the call. An empty targetNamespace leaves these child elements unqualified.
    // There is no Oneway annotation, so this void method still waits for an empty response and can
    // throw the declared fault. The Action URIs are WS-Addressing actions; they take effect only
    // when addressing is enabled on the port, and they must then match the WSDL.
    @WebMethod
    @RequestWrapper(localName = "setCcmsServicePassword", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsServicePassword")
    @ResponseWrapper(localName = "setCcmsServicePasswordResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsServicePasswordResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServicePasswordRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServicePasswordResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServicePassword/Fault/ApplicationException")
    })
    public void setCcmsServicePassword(
        @WebParam(name = "arg0", targetNamespace = "")
        Long ccmsServiceId,
        @WebParam(name = "arg1", targetNamespace = "")
        String password)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "deleteCcmsIsCaseEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsIsCaseEmployee")
    @ResponseWrapper(localName = "deleteCcmsIsCaseEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsIsCaseEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseEmployee/Fault/ApplicationException")
    })
    public void deleteCcmsIsCaseEmployee(
        @WebParam(name = "ccmsIsCaseEmployeeId", targetNamespace = "")
        Long ccmsIsCaseEmployeeId)
        throws ApplicationException_Exception
    ;

    // The new id comes back in the response wrapper's return element, which is the default name
    // and stays unqualified because the WebResult namespace is empty. The type is a boxed Long, so
    // a response without that element gives null rather than zero.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsIsCaseEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsIsCaseEmployee")
    @ResponseWrapper(localName = "createCcmsIsCaseEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsIsCaseEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseEmployee/Fault/ApplicationException")
    })
    public Long createCcmsIsCaseEmployee(
        @WebParam(name = "ccmsIsCaseEmployee", targetNamespace = "")
        CcmsIsCaseEmployeeTO ccmsIsCaseEmployee)
        throws ApplicationException_Exception
    ;

    // Only the transfer object is sent, so whatever identifies the record to update has to be
    // carried inside it. It is the same type that createCcmsIsCaseEmployee accepts.
    @WebMethod
    @RequestWrapper(localName = "updateCcmsIsCaseEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsIsCaseEmployee")
    @ResponseWrapper(localName = "updateCcmsIsCaseEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsIsCaseEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsIsCaseEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsIsCaseEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsIsCaseEmployee/Fault/ApplicationException")
    })
    public void updateCcmsIsCaseEmployee(
        @WebParam(name = "ccmsIsCaseEmployee", targetNamespace = "")
        CcmsIsCaseEmployeeTO ccmsIsCaseEmployee)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "deleteCcmsIsCaseChild", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsIsCaseChild")
    @ResponseWrapper(localName = "deleteCcmsIsCaseChildResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsIsCaseChildResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseChildRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseChildResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsIsCaseChild/Fault/ApplicationException")
    })
    public void deleteCcmsIsCaseChild(
        @WebParam(name = "ccmsIsCaseChildId", targetNamespace = "")
        Long ccmsIsCaseChildId)
        throws ApplicationException_Exception
    ;

    // The new id comes back as a boxed Long in the unqualified return element, as with
    // createCcmsIsCaseEmployee.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsIsCaseChild", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsIsCaseChild")
    @ResponseWrapper(localName = "createCcmsIsCaseChildResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsIsCaseChildResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseChildRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseChildResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsIsCaseChild/Fault/ApplicationException")
    })
    public Long createCcmsIsCaseChild(
        @WebParam(name = "ccmsIsCaseChild", targetNamespace = "")
        CcmsIsCaseChildTO ccmsIsCaseChild)
        throws ApplicationException_Exception
    ;

    // All four parameters are boxed, so any of them may be passed as null and is then sent as an
    // absent or nil element. What the service does with a missing offset, limit or ordering flag
    // is decided on the service side.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalIsCases", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalIsCases")
    @ResponseWrapper(localName = "getCcmsCcbApprovalIsCasesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalIsCasesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalIsCasesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalIsCasesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalIsCases/Fault/ApplicationException")
    })
    public List<CcmsIsCaseTO> getCcmsCcbApprovalIsCases(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    // Two faults are mapped here, and the runtime picks the exception type from the fault's detail
    // element. A fault whose detail matches neither declared type arrives as an unchecked
    // SOAPFaultException, not as either checked exception.
    @WebMethod
    @RequestWrapper(localName = "setChildConsents", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildConsents")
    @ResponseWrapper(localName = "setChildConsentsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildConsentsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsentsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsentsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsents/Fault/ApplicationException"),
        @FaultAction(className = SetChildConsentsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildConsents/Fault/SetChildConsentsException")
    })
    public void setChildConsents(
        @WebParam(name = "arg0", targetNamespace = "")
        List<ChildConsentTO> childConsents)
        throws ApplicationException_Exception, SetChildConsentsException_Exception
    ;

    // The id travels as its own element, arg1, beside the account object in arg0. The WebParam
    // names, not the Java names, tie each value to its field in the UpdateAccount2 wrapper, so the
    // two annotations must move with their parameters.
    @WebMethod
    @RequestWrapper(localName = "updateAccount2", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccount2")
    @ResponseWrapper(localName = "updateAccount2Response", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccount2Response")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccount2Request", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccount2Response", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccount2/Fault/ApplicationException")
    })
    public void updateAccount2(
        @WebParam(name = "arg0", targetNamespace = "")
        FinancialAccountTO account,
        @WebParam(name = "arg1", targetNamespace = "")
        Long id)
        throws ApplicationException_Exception
    ;

    // Same two-fault pattern as setChildConsents. An unmapped fault surfaces as
    // SOAPFaultException.
    @WebMethod
    @RequestWrapper(localName = "setChildImmunisations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisations")
    @ResponseWrapper(localName = "setChildImmunisationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisations/Fault/ApplicationException"),
        @FaultAction(className = SetChildImmunisationsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildImmunisations/Fault/SetChildImmunisationsException")
    })
    public void setChildImmunisations(
        @WebParam(name = "arg0", targetNamespace = "")
        List<ChildImmunisationTO> childImmunisations)
        throws ApplicationException_Exception, SetChildImmunisationsException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateAccountBillPeriod", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriod")
    @ResponseWrapper(localName = "updateAccountBillPeriodResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriod/Fault/ApplicationException")
    })
    public void updateAccountBillPeriod(
        @WebParam(name = "arg0", targetNamespace = "")
        UpdateAccountBillPeriodRequestTO request)
        throws ApplicationException_Exception
    ;

    // Batch form of updateAccountBillPeriod using the same request type. The whole list goes in
    // one message, so the caller gets at most one fault for the entire call, not one per item.
    @WebMethod
    @RequestWrapper(localName = "updateAccountBillPeriods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriods")
    @ResponseWrapper(localName = "updateAccountBillPeriodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriods/Fault/ApplicationException")
    })
    public void updateAccountBillPeriods(
        @WebParam(name = "arg0", targetNamespace = "")
        List<UpdateAccountBillPeriodRequestTO> requests)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateAdministrationUnit", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAdministrationUnit")
    @ResponseWrapper(localName = "updateAdministrationUnitResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAdministrationUnitResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAdministrationUnitRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAdministrationUnitResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAdministrationUnit/Fault/ApplicationException")
    })
    public void updateAdministrationUnit(
        @WebParam(name = "arg0", targetNamespace = "")
        AdministrationUnitTO administrationUnit)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookings")
    @ResponseWrapper(localName = "updateBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookings/Fault/ApplicationException")
    })
    public void updateBookings(
        @WebParam(name = "arg0", targetNamespace = "")
        UpdateBookingsTO updateBookings)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateCostCentre", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCostCentre")
    @ResponseWrapper(localName = "updateCostCentreResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCostCentreResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCostCentreRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCostCentreResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCostCentre/Fault/ApplicationException")
    })
    public void updateCostCentre(
        @WebParam(name = "arg0", targetNamespace = "")
        CostCentreTO costCentre)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbApproval", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbApproval")
    @ResponseWrapper(localName = "updateCcmsCcbApprovalResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbApprovalResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbApprovalRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbApprovalResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbApproval/Fault/ApplicationException")
    })
    public void updateCcmsCcbApproval(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbApprovalTO ccbApproval)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateCcmsService", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsService")
    @ResponseWrapper(localName = "updateCcmsServiceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsServiceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsService/Fault/ApplicationException")
    })
    public void updateCcmsService(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsServiceTO ccmsService)
        throws ApplicationException_Exception
    ;

    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbChildrenInCare", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbChildrenInCare")
    @ResponseWrapper(localName = "updateCcmsCcbChildrenInCareResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbChildrenInCareResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbChildrenInCareRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbChildrenInCareResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbChildrenInCare/Fault/ApplicationException")
    })
    public void updateCcmsCcbChildrenInCare(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbChildrenInCareTO childrenInCare)
        throws ApplicationException_Exception
    ;

    
    /**
     * <p>Updates a CCMS JFA entitlement.</p>
     * 
     * @param jfaEntitlement JFA entitlement details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsJfaEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsJfaEntitlement")
    @ResponseWrapper(localName = "updateCcmsJfaEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsJfaEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsJfaEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsJfaEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsJfaEntitlement/Fault/ApplicationException")
    })
    public void updateCcmsJfaEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsJfaEntitlementTO jfaEntitlement)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates a CCMS CCB special entitlement.</p>
     * 
     * @param ccbSpecialEntitlement Special Entitlement details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbSpecialEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbSpecialEntitlement")
    @ResponseWrapper(localName = "updateCcmsCcbSpecialEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbSpecialEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialEntitlement/Fault/ApplicationException")
    })
    public void updateCcmsCcbSpecialEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates CCMS CCB nominated hours.</p>
     * 
     * @param ccbNominatedHours Nominated Hours details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbNominatedHours", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbNominatedHours")
    @ResponseWrapper(localName = "updateCcmsCcbNominatedHoursResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbNominatedHoursResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbNominatedHoursRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbNominatedHoursResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbNominatedHours/Fault/ApplicationException")
    })
    public void updateCcmsCcbNominatedHours(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbNominatedHoursTO ccbNominatedHours)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates an employee registration.</p>
     * 
     * @param employeeRegistration Registration details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateEmployeeRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeRegistration")
    @ResponseWrapper(localName = "updateEmployeeRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEmployeeRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEmployeeRegistration/Fault/ApplicationException")
    })
    public void updateEmployeeRegistration(
        @WebParam(name = "employeeRegistration", targetNamespace = "")
        EmployeeRegistrationTO employeeRegistration)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates a health condition.</p>
     * 
     * @param healthCondition Health condition details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateHealthCondition", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateHealthCondition")
    @ResponseWrapper(localName = "updateHealthConditionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateHealthConditionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateHealthConditionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateHealthConditionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateHealthCondition/Fault/ApplicationException")
    })
    public void updateHealthCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        HealthConditionTO healthCondition)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates an organisation.</p>
     * 
     * @param organisation Organisation details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateOrganisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateOrganisation")
    @ResponseWrapper(localName = "updateOrganisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateOrganisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateOrganisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateOrganisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateOrganisation/Fault/ApplicationException")
    })
    public void updateOrganisation(
        @WebParam(name = "arg0", targetNamespace = "")
        OrganisationTO organisation)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Retrieves the URL of the child website.</p>
     * 
     * @return  String URL.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMyChildWebsiteUrl", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetMyChildWebsiteUrl")
    @ResponseWrapper(localName = "getMyChildWebsiteUrlResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetMyChildWebsiteUrlResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMyChildWebsiteUrlRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMyChildWebsiteUrlResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMyChildWebsiteUrl/Fault/ApplicationException")
    })
    public String getMyChildWebsiteUrl()
        throws ApplicationException_Exception
    ;

    /**
     * <p>Submits a CCMS Operational Profile set request.</p>
     * 
     * @param operationalProfileSetRequest CCMS Operational Profile set request
     *        details.
     * @return The ID returned by the service.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsOperationalProfile")
    @ResponseWrapper(localName = "setCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsOperationalProfile/Fault/ApplicationException")
    })
    public Long setCcmsOperationalProfile(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsOperationalProfileSetRequestTO operationalProfileSetRequest)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Creates a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfile CCMS Operational Profile details.
     * @return The ID of the new CCMS Operational Profile.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalProfile")
    @ResponseWrapper(localName = "createCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalProfile/Fault/ApplicationException")
    })
    public Long createCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfile", targetNamespace = "")
        CcmsOperationalProfileTO ccmsOperationalProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Modifies a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfile CCMS Operational Profile details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalProfile")
    @ResponseWrapper(localName = "updateCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalProfile/Fault/ApplicationException")
    })
    public void updateCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfile", targetNamespace = "")
        CcmsOperationalProfileTO ccmsOperationalProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Deletes a CCMS Operational Hour.</p>
     * 
     * @param ccmsOperationalHourPkId CCMS Operational Hour ID.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsOperationalHour", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalHour")
    @ResponseWrapper(localName = "deleteCcmsOperationalHourResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalHourResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalHourRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalHourResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalHour/Fault/ApplicationException")
    })
    public void deleteCcmsOperationalHour(
        @WebParam(name = "ccmsOperationalHourPkId", targetNamespace = "")
        Long ccmsOperationalHourPkId)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Creates a CCMS Operational Hour.</p>
     * 
     * @param ccmsOperationalHour CCMS Operational Hour details.
     * @return The ID of the new CCMS Operational Hour.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsOperationalHour", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalHour")
    @ResponseWrapper(localName = "createCcmsOperationalHourResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsOperationalHourResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalHourRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalHourResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsOperationalHour/Fault/ApplicationException")
    })
    public Long createCcmsOperationalHour(
        @WebParam(name = "ccmsOperationalHour", targetNamespace = "")
        CcmsOperationalHourTO ccmsOperationalHour)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Modifies a CCMS Operational Hour.</p>
     * 
     * @param ccmsOperationalHour CCMS Operational Hour details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsOperationalHour", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalHour")
    @ResponseWrapper(localName = "updateCcmsOperationalHourResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsOperationalHourResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalHourRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalHourResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsOperationalHour/Fault/ApplicationException")
    })
    public void updateCcmsOperationalHour(
        @WebParam(name = "ccmsOperationalHour", targetNamespace = "")
        CcmsOperationalHourTO ccmsOperationalHour)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Deletes a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfilePkId CCMS Operational Profile ID.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalProfile")
    @ResponseWrapper(localName = "deleteCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsOperationalProfile/Fault/ApplicationException")
    })
    public void deleteCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfilePkId", targetNamespace = "")
        Long ccmsOperationalProfilePkId)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Retrieves a CCMS Operational Profile.</p>
     * 
     * @param ccmsOperationalProfilePkId CCMS Operational Profile ID.
     * @return CCMS Operational Profile data.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfile")
    @ResponseWrapper(localName = "getCcmsOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfile/Fault/ApplicationException")
    })
    public CcmsOperationalProfilePlusTO getCcmsOperationalProfile(
        @WebParam(name = "ccmsOperationalProfilePkId", targetNamespace = "")
        Long ccmsOperationalProfilePkId)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Submits a CCMS Service Profile set request.</p>
     * 
     * @param serviceProfileSetRequest CCMS Service Profile set request
     *        details.
     * @return The ID returned by the service.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsServiceProfile")
    @ResponseWrapper(localName = "setCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsServiceProfile/Fault/ApplicationException")
    })
    public Long setCcmsServiceProfile(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsServiceProfileSetRequestTO serviceProfileSetRequest)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Creates a CCMS Service Profile.</p>
     * 
     * @param ccmsServiceProfile CCMS Service Profile details.
     * @return The ID of the new CCMS Service Profile record.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsServiceProfile")
    @ResponseWrapper(localName = "createCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsServiceProfile/Fault/ApplicationException")
    })
    public Long createCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfile", targetNamespace = "")
        CcmsServiceProfileTO ccmsServiceProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Updates a CCMS Service Profile.</p>
     * 
     * @param ccmsServiceProfile CCMS Service Profile details.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsServiceProfile")
    @ResponseWrapper(localName = "updateCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsServiceProfile/Fault/ApplicationException")
    })
    public void updateCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfile", targetNamespace = "")
        CcmsServiceProfileTO ccmsServiceProfile)
        throws ApplicationException_Exception
    ;

    /**
     * <p>Deletes a CCMS Service Profile.</p>
     * 
     * @param ccmsServiceProfilePkId CCMS Service Profile ID.
     * 
     * @throws ApplicationException_Exception When any error reasons arise.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsServiceProfile")
    @ResponseWrapper(localName = "deleteCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsServiceProfile/Fault/ApplicationException")
    })
    public void deleteCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfilePkId", targetNamespace = "")
        Long ccmsServiceProfilePkId)
        throws ApplicationException_Exception
    ;


    // The four paging and ordering arguments are boxed, so a caller may pass null to leave one
    // out. What the service assumes for a missing offset, limit or order is decided on the service
    // side. This operation names its paging rowOffset and rowLimit, while the correspondence and
    // journal calls use skip and take. The XML element names differ, so the two pairs cannot be
    // swapped by renaming.
    @WebMethod(operationName = "getCcmsServiceProfiles")
    @RequestWrapper(localName = "getCcmsServiceProfiles", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfiles")
    @ResponseWrapper(localName = "getCcmsServiceProfilesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfilesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfilesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfilesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfiles/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<CcmsServiceProfileTO> getCcmsServiceProfiles(
        @WebParam(name = "ccmsServicePkId", targetNamespace = "")
        Long ccmsServicePkId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    // Fetches a single profile by id and returns CcmsServiceProfilePlusTO. This is a different
    // type from the CcmsServiceProfileTO elements that the list call returns.
    @WebMethod(operationName = "getCcmsServiceProfile")
    @RequestWrapper(localName = "getCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfile")
    @ResponseWrapper(localName = "getCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfile/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public CcmsServiceProfilePlusTO getCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfilePkId", targetNamespace = "")
        Long ccmsServiceProfilePkId)
        throws ApplicationException_Exception
    ;

    // A no-argument operation, but the request still sends an empty
    // GetCcsPeaEnrolmentArrangementReasons wrapper element, and that class must exist for the call
    // to be marshalled.
    @WebMethod(operationName = "getCcsPeaEnrolmentArrangementReasons")
    @RequestWrapper(localName = "getCcsPeaEnrolmentArrangementReasons", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsPeaEnrolmentArrangementReasons")
    @ResponseWrapper(localName = "getCcsPeaEnrolmentArrangementReasonsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsPeaEnrolmentArrangementReasonsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsPeaEnrolmentArrangementReasonsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsPeaEnrolmentArrangementReasonsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsPeaEnrolmentArrangementReasons/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<NameValuePairTO> getCcsPeaEnrolmentArrangementReasons()
        throws ApplicationException_Exception
    ;


    // Paging here is skip and take, both boxed Integers that may be null. The element names skip
    // and take are part of the contract. Renaming the Java parameters is harmless as long as the
    // WebParam names stay the same.
    @WebMethod(operationName = "getAdministrationUnitCorrespondences")
    @RequestWrapper(localName = "getAdministrationUnitCorrespondences", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCorrespondences")
    @ResponseWrapper(localName = "getAdministrationUnitCorrespondencesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCorrespondencesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCorrespondencesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCorrespondencesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCorrespondences/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<SimpleCorrespondenceTO> getAdministrationUnitCorrespondences(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

    // Each List parameter is sent as one repeated element with no wrapper. A null list and an
    // empty list both produce no elements, so the service cannot tell them apart. The parameter
    // order must match the field order of GetAdministrationUnitBookingRequestJournals, because
    // that class, not this signature, decides the element order in the request.
    @WebMethod(operationName = "getAdministrationUnitBookingRequestJournals")
    @RequestWrapper(localName = "getAdministrationUnitBookingRequestJournals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitBookingRequestJournals")
    @ResponseWrapper(localName = "getAdministrationUnitBookingRequestJournalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitBookingRequestJournalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitBookingRequestJournalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitBookingRequestJournalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitBookingRequestJournals/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<BookingRequestJournalTO> getAdministrationUnitBookingRequestJournals(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "bookingRequests", targetNamespace = "")
        List<String> bookingRequests,
        @WebParam(name = "bookingRequestStatuses", targetNamespace = "")
        List<String> bookingRequestStatuses,
        @WebParam(name = "childIds", targetNamespace = "")
        List<Long> childIds,
        @WebParam(name = "groupIds", targetNamespace = "")
        List<Long> groupIds,
        @WebParam(name = "personIds", targetNamespace = "")
        List<Long> personIds,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

    // Takes a single boxed personId. A null is sent as a missing value, not rejected locally, so
    // any validation happens in the service.
    @WebMethod(operationName = "getPersonAvailableCorrespondenceNotifyMethods")
    @RequestWrapper(localName = "getPersonAvailableCorrespondenceNotifyMethods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonAvailableCorrespondenceNotifyMethods")
    @ResponseWrapper(localName = "getPersonAvailableCorrespondenceNotifyMethodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonAvailableCorrespondenceNotifyMethodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonAvailableCorrespondenceNotifyMethodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonAvailableCorrespondenceNotifyMethodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonAvailableCorrespondenceNotifyMethods/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<NameValuePairTO> getPersonAvailableCorrespondenceNotifyMethods(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

    // Returns a boxed Long read from the response element. If the service omits that element, the
    // caller receives null, so unboxing the result directly can throw NullPointerException.
    @WebMethod(operationName = "createAccountBookingChargeConstraint")
    @RequestWrapper(localName = "createAccountBookingChargeConstraint", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountBookingChargeConstraint")
    @ResponseWrapper(localName = "createAccountBookingChargeConstraintResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountBookingChargeConstraintResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountBookingChargeConstraintRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountBookingChargeConstraintResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountBookingChargeConstraint/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createAccountBookingChargeConstraint(
        @WebParam(name = "arg0", targetNamespace = "")
        AccountBookingChargeConstraintTO arg0)
        throws ApplicationException_Exception
    ;

    // Same pattern as the other create calls. The result is a boxed Long that can be null if the
    // response carries no value.
    @WebMethod(operationName = "createAdministrationUnitCcmsServiceAssociation")
    @RequestWrapper(localName = "createAdministrationUnitCcmsServiceAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnitCcmsServiceAssociation")
    @ResponseWrapper(localName = "createAdministrationUnitCcmsServiceAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnitCcmsServiceAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitCcmsServiceAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitCcmsServiceAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitCcmsServiceAssociation/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createAdministrationUnitCcmsServiceAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        AdministrationUnitCcmsServiceAssociationTO arg0)
        throws ApplicationException_Exception
    ;

    // Two Long arguments whose only distinction on the wire is the names arg0 and arg1. Swapping
    // the values at a call site compiles cleanly and still sends a well-formed request.
    @WebMethod(operationName = "createCcbApprovalGroupAssociation")
    @RequestWrapper(localName = "createCcbApprovalGroupAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcbApprovalGroupAssociation")
    @ResponseWrapper(localName = "createCcbApprovalGroupAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcbApprovalGroupAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcbApprovalGroupAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcbApprovalGroupAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcbApprovalGroupAssociation/Fault/ApplicationException")
    })
    public void createCcbApprovalGroupAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Long arg1)
        throws ApplicationException_Exception
    ;

    // Same pattern as the other create calls. The returned Long may be null and should be checked
    // before unboxing.
    @WebMethod(operationName = "createAccount")
    @RequestWrapper(localName = "createAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccount")
    @ResponseWrapper(localName = "createAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        AccountTO arg0)
        throws ApplicationException_Exception
    ;

    // Parameters whose wire names are arg0, arg1 and arg2 are matched by those names. Giving the
    // Java parameters clearer names is safe, but changing the WebParam name strings breaks the
    // request. The arg2 list follows the null-equals-empty rule of all list elements.
    @WebMethod(operationName = "createUserAccount")
    @RequestWrapper(localName = "createUserAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateUserAccount")
    @ResponseWrapper(localName = "createUserAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateUserAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createUserAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createUserAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createUserAccount/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createUserAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        UserAccountTO arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        List<Long> arg2)
        throws ApplicationException_Exception
    ;

    // Returns the list carried in the response wrapper. When the response holds no elements, the
    // result may be empty or null depending on how the wrapper initialises its list, so callers
    // should handle both.
    @WebMethod(operationName = "getUserAccountPermissions")
    @RequestWrapper(localName = "getUserAccountPermissions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountPermissions")
    @ResponseWrapper(localName = "getUserAccountPermissionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountPermissionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountPermissionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountPermissionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountPermissions/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<Long> getUserAccountPermissions(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // Sends the whole list in one request, and failures come back as
    // ApplicationException_Exception. A null list and an empty list are indistinguishable on the
    // wire.
    @WebMethod(operationName = "setChildRelationships")
    @RequestWrapper(localName = "setChildRelationships", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildRelationships")
    @ResponseWrapper(localName = "setChildRelationshipsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildRelationshipsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildRelationshipsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildRelationshipsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildRelationships/Fault/ApplicationException")
    })
    public void setChildRelationships(
        @WebParam(name = "childRelationships", targetNamespace = "")
        List<ChildRelationshipTO> childRelationships)
        throws ApplicationException_Exception
    ;

    // A void operation with no WebResult still waits for an empty response wrapper. It is not
    // one-way, so an ApplicationException_Exception raised by the service reaches the caller. The
    // arg1 list cannot distinguish null from empty.
    @WebMethod(operationName = "updateUserAccount")
    @RequestWrapper(localName = "updateUserAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateUserAccount")
    @ResponseWrapper(localName = "updateUserAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateUserAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateUserAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateUserAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateUserAccount/Fault/ApplicationException")
    })
    public void updateUserAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        UserAccountTO arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Long> arg1)
        throws ApplicationException_Exception
    ;

    // The arg1 string travels in the SOAP body as-is. Nothing in this interface encodes or hides
    // it, so any protection depends on the transport the port is bound to.
    @WebMethod(operationName = "setUserAccountPassword")
    @RequestWrapper(localName = "setUserAccountPassword", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPassword")
    @ResponseWrapper(localName = "setUserAccountPasswordResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPasswordResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPasswordRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPasswordResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPassword/Fault/ApplicationException")
    })
    public void setUserAccountPassword(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws ApplicationException_Exception
    ;

    // Also void and request-response, so a failure surfaces as ApplicationException_Exception.
    // Because a null arg1 and an empty arg1 are sent the same way, a caller cannot use null to
    // mean leave unchanged as opposed to clear.
    @WebMethod(operationName = "setUserAccountPermissions")
    @RequestWrapper(localName = "setUserAccountPermissions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPermissions")
    @ResponseWrapper(localName = "setUserAccountPermissionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPermissionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPermissionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPermissionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPermissions/Fault/ApplicationException")
    })
    public void setUserAccountPermissions(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Long> arg1)
        throws ApplicationException_Exception
    ;

    // Returns UserAccountTO elements for one person. A response with no entries gives an empty or
    // null list, not a fault.
    @WebMethod(operationName = "getPersonUserAccounts")
    @RequestWrapper(localName = "getPersonUserAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonUserAccounts")
    @ResponseWrapper(localName = "getPersonUserAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonUserAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonUserAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonUserAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonUserAccounts/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<UserAccountTO> getPersonUserAccounts(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param groupId
     * @param rowOffset
     * @param orderDateDesc
     * @param rowLimit
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestPolicies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicies")
    @ResponseWrapper(localName = "getBookingRequestPoliciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPoliciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPoliciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPoliciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicies/Fault/ApplicationException")
    })
    public List<BookingRequestPolicyTO> getBookingRequestPolicies(
        @WebParam(name = "groupId", targetNamespace = "")
        Long groupId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param correspondenceCreateRequest
     * @return
     *     returns java.lang.String
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCorrespondence", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCorrespondence")
    @ResponseWrapper(localName = "createCorrespondenceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCorrespondenceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCorrespondenceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCorrespondenceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCorrespondence/Fault/ApplicationException")
    })
    public String createCorrespondence(
        @WebParam(name = "correspondenceCreateRequest", targetNamespace = "")
        CorrespondenceCreateRequestTO correspondenceCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPersonCcmsCcbSpecialIncreasedHoursEntitlements", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsCcbSpecialIncreasedHoursEntitlements")
    @ResponseWrapper(localName = "getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbSpecialIncreasedHoursEntitlementsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbSpecialIncreasedHoursEntitlementsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbSpecialIncreasedHoursEntitlements/Fault/ApplicationException")
    })
    public List<CcmsCcbSpecialIncreasedHoursEntitlementTO> getPersonCcmsCcbSpecialIncreasedHoursEntitlements(
        @WebParam(name = "arg0", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param requests
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateAccountBillPeriodEmailStatuses", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatuses")
    @ResponseWrapper(localName = "updateAccountBillPeriodEmailStatusesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodEmailStatusesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodEmailStatusesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodEmailStatuses/Fault/ApplicationException")
    })
    public void updateAccountBillPeriodEmailStatuses(
        @WebParam(name = "arg0", targetNamespace = "")
        List<UpdateAccountBillPeriodEmailStatusRequestTO> requests)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param constraint
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateAccountBookingChargeConstraint", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBookingChargeConstraint")
    @ResponseWrapper(localName = "updateAccountBookingChargeConstraintResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBookingChargeConstraintResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBookingChargeConstraintRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBookingChargeConstraintResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBookingChargeConstraint/Fault/ApplicationException")
    })
    public void updateAccountBookingChargeConstraint(
        @WebParam(name = "arg0", targetNamespace = "")
        AccountBookingChargeConstraintTO constraint)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param entitlement
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsCcbSpecialIncreasedHoursEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbSpecialIncreasedHoursEntitlement")
    @ResponseWrapper(localName = "updateCcmsCcbSpecialIncreasedHoursEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialIncreasedHoursEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialIncreasedHoursEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsCcbSpecialIncreasedHoursEntitlement/Fault/ApplicationException")
    })
    public void updateCcmsCcbSpecialIncreasedHoursEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbSpecialIncreasedHoursEntitlementTO entitlement)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param orderDateDesc
     * @param ccbApprovalPkId
     * @param rowOffset
     * @param rowLimit
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalOperationalProfiles", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalOperationalProfiles")
    @ResponseWrapper(localName = "getCcmsCcbApprovalOperationalProfilesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalOperationalProfilesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalOperationalProfilesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalOperationalProfilesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalOperationalProfiles/Fault/ApplicationException")
    })
    public List<CcmsOperationalProfileTO> getCcmsCcbApprovalOperationalProfiles(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsOperationalProfileStatusList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfileStatusList")
    @ResponseWrapper(localName = "getCcmsOperationalProfileStatusListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfileStatusListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileStatusListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileStatusListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileStatusList/Fault/ApplicationException")
    })
    public List<CcmsOperationalProfileStatusTO> getCcmsOperationalProfileStatusList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsOperationalProfileStatusPkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusReasonTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsOperationalProfileStatusReasons", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfileStatusReasons")
    @ResponseWrapper(localName = "getCcmsOperationalProfileStatusReasonsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalProfileStatusReasonsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileStatusReasonsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileStatusReasonsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalProfileStatusReasons/Fault/ApplicationException")
    })
    public List<CcmsOperationalProfileStatusReasonTO> getCcmsOperationalProfileStatusReasons(
        @WebParam(name = "ccmsOperationalProfileStatusPkId", targetNamespace = "")
        Long ccmsOperationalProfileStatusPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsOperationalHourDayOfWeekList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalHourDayOfWeekList")
    @ResponseWrapper(localName = "getCcmsOperationalHourDayOfWeekListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsOperationalHourDayOfWeekListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalHourDayOfWeekListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalHourDayOfWeekListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsOperationalHourDayOfWeekList/Fault/ApplicationException")
    })
    public List<String> getCcmsOperationalHourDayOfWeekList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccbApprovalPkId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileSetRequestTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalRecommendedOperationalProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalRecommendedOperationalProfile")
    @ResponseWrapper(localName = "getCcmsCcbApprovalRecommendedOperationalProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalRecommendedOperationalProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalRecommendedOperationalProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalRecommendedOperationalProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalRecommendedOperationalProfile/Fault/ApplicationException")
    })
    public CcmsOperationalProfileSetRequestTO getCcmsCcbApprovalRecommendedOperationalProfile(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSuggestedEmployeeQualifications", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetSuggestedEmployeeQualifications")
    @ResponseWrapper(localName = "getSuggestedEmployeeQualificationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetSuggestedEmployeeQualificationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getSuggestedEmployeeQualificationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getSuggestedEmployeeQualificationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getSuggestedEmployeeQualifications/Fault/ApplicationException")
    })
    public List<String> getSuggestedEmployeeQualifications()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelHomeCarerStatusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelHomeCarerStatusList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelHomeCarerStatusList")
    @ResponseWrapper(localName = "getCcmsPersonnelHomeCarerStatusListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelHomeCarerStatusListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelHomeCarerStatusListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelHomeCarerStatusListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelHomeCarerStatusList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelHomeCarerStatusTO> getCcmsPersonnelHomeCarerStatusList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param adjustmentAmount
     * @param entitlementAdjustmentReasonId
     * @param entitlementDebtorsLedgerId
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsCpofrEntitlementAdjustment", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCpofrEntitlementAdjustment")
    @ResponseWrapper(localName = "createCcmsCpofrEntitlementAdjustmentResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCpofrEntitlementAdjustmentResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCpofrEntitlementAdjustmentRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCpofrEntitlementAdjustmentResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCpofrEntitlementAdjustment/Fault/ApplicationException")
    })
    public Long createCcmsCpofrEntitlementAdjustment(
        @WebParam(name = "entitlementDebtorsLedgerId", targetNamespace = "")
        Long entitlementDebtorsLedgerId,
        @WebParam(name = "adjustmentAmount", targetNamespace = "")
        Long adjustmentAmount,
        @WebParam(name = "entitlementAdjustmentReasonId", targetNamespace = "")
        Long entitlementAdjustmentReasonId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsEntitlementAdjustmentReasonTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCpofrEntitlementAdjustmentReasonList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCpofrEntitlementAdjustmentReasonList")
    @ResponseWrapper(localName = "getCcmsCpofrEntitlementAdjustmentReasonListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCpofrEntitlementAdjustmentReasonListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCpofrEntitlementAdjustmentReasonListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCpofrEntitlementAdjustmentReasonListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCpofrEntitlementAdjustmentReasonList/Fault/ApplicationException")
    })
    public List<CcmsEntitlementAdjustmentReasonTO> getCcmsCpofrEntitlementAdjustmentReasonList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param effectiveDate
     * @param financialAccountIds
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionPlusScheduleConfidenceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getScheduledEftTransactionsPlusConfidence", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetScheduledEftTransactionsPlusConfidence")
    @ResponseWrapper(localName = "getScheduledEftTransactionsPlusConfidenceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetScheduledEftTransactionsPlusConfidenceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsPlusConfidenceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsPlusConfidenceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsPlusConfidence/Fault/ApplicationException")
    })
    public List<EftTransactionPlusScheduleConfidenceTO> getScheduledEftTransactionsPlusConfidence(
        @WebParam(name = "financialAccountIds", targetNamespace = "")
        List<Long> financialAccountIds,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param financialAccountId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountEftTransactionSchedules", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountEftTransactionSchedules")
    @ResponseWrapper(localName = "getFinancialAccountEftTransactionSchedulesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountEftTransactionSchedulesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountEftTransactionSchedulesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountEftTransactionSchedulesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountEftTransactionSchedules/Fault/ApplicationException")
    })
    public List<EftTransactionScheduleTO> getFinancialAccountEftTransactionSchedules(
        @WebParam(name = "financialAccountId", targetNamespace = "")
        Long financialAccountId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param financialAccountId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountEftCredentials", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountEftCredentials")
    @ResponseWrapper(localName = "getFinancialAccountEftCredentialsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountEftCredentialsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountEftCredentialsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountEftCredentialsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountEftCredentials/Fault/ApplicationException")
    })
    public List<EftCredentialPlusTO> getFinancialAccountEftCredentials(
        @WebParam(name = "financialAccountId", targetNamespace = "")
        Long financialAccountId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountBillingPeriod
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "submitAccountBillPeriodCcsEnrolmentUpdates", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitAccountBillPeriodCcsEnrolmentUpdates")
    @ResponseWrapper(localName = "submitAccountBillPeriodCcsEnrolmentUpdatesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitAccountBillPeriodCcsEnrolmentUpdatesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitAccountBillPeriodCcsEnrolmentUpdatesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitAccountBillPeriodCcsEnrolmentUpdatesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitAccountBillPeriodCcsEnrolmentUpdates/Fault/ApplicationException")
    })
    public void submitAccountBillPeriodCcsEnrolmentUpdates(
        @WebParam(name = "accountBillingPeriod", targetNamespace = "")
        UpdateAccountBillPeriodRequestTO accountBillingPeriod)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param accountBillingPeriods
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "submitAccountBillPeriodsCcsEnrolmentUpdates", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitAccountBillPeriodsCcsEnrolmentUpdates")
    @ResponseWrapper(localName = "submitAccountBillPeriodsCcsEnrolmentUpdatesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitAccountBillPeriodsCcsEnrolmentUpdatesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitAccountBillPeriodsCcsEnrolmentUpdatesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitAccountBillPeriodsCcsEnrolmentUpdatesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitAccountBillPeriodsCcsEnrolmentUpdates/Fault/ApplicationException")
    })
    public void submitAccountBillPeriodsCcsEnrolmentUpdates(
        @WebParam(name = "accountBillingPeriods", targetNamespace = "")
        List<UpdateAccountBillPeriodRequestTO> accountBillingPeriods)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @param effectiveDateTime
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitCcsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcsVacancies")
    @ResponseWrapper(localName = "getAdministrationUnitCcsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsVacancies/Fault/ApplicationException")
    })
    public List<CcsVacancyDateTO> getAdministrationUnitCcsVacancies(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "effectiveDateTime", targetNamespace = "")
        XMLGregorianCalendar effectiveDateTime)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnit", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnit")
    @ResponseWrapper(localName = "getAdministrationUnitResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnit/Fault/ApplicationException")
    })
    public AdministrationUnitPlusTO getAdministrationUnit(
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
    @RequestWrapper(localName = "deleteBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBooking")
    @ResponseWrapper(localName = "deleteBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBooking/Fault/ApplicationException")
    })
    public void deleteBooking(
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
    @RequestWrapper(localName = "deleteAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAttendance")
    @ResponseWrapper(localName = "deleteAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAttendance/Fault/ApplicationException")
    })
    public void deleteAttendance(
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
    @RequestWrapper(localName = "deleteCharge", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCharge")
    @ResponseWrapper(localName = "deleteChargeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCharge/Fault/ApplicationException")
    })
    public void deleteCharge(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.UserAccountPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getUserAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccount")
    @ResponseWrapper(localName = "getUserAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccount/Fault/ApplicationException")
    })
    public UserAccountPlusTO getUserAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getOrganisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetOrganisation")
    @ResponseWrapper(localName = "getOrganisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetOrganisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getOrganisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getOrganisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getOrganisation/Fault/ApplicationException")
    })
    public OrganisationPlusTO getOrganisation()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getPerson", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPerson")
    @ResponseWrapper(localName = "getPersonResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPerson/Fault/ApplicationException")
    })
    public PersonPlusTO getPerson(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "getAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccount")
    @ResponseWrapper(localName = "getAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccount/Fault/ApplicationException")
    })
    public AccountPlusTO getAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @param checkGroupClosure
     * @param checkGroupPreferredUtilisation
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "createBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBooking")
    @ResponseWrapper(localName = "createBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBooking/Fault/ApplicationException")
    })
    public Long createBooking(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingTO arg0,
        @WebParam(name = "checkGroupClosure", targetNamespace = "")
        Boolean checkGroupClosure,
        @WebParam(name = "checkGroupPreferredUtilisation", targetNamespace = "")
        Boolean checkGroupPreferredUtilisation)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBooking")
    @ResponseWrapper(localName = "updateBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBooking/Fault/ApplicationException")
    })
    public void updateBooking(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param setAttendanceRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetAttendance")
    @ResponseWrapper(localName = "setAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendance/Fault/ApplicationException")
    })
    public void setAttendance(
        @WebParam(name = "setAttendanceRequest", targetNamespace = "")
        AttendanceSetRequestTO setAttendanceRequest)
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
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "createAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAttendance")
    @ResponseWrapper(localName = "createAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAttendance/Fault/ApplicationException")
    })
    public Long createAttendance(
        @WebParam(name = "arg0", targetNamespace = "")
        AttendanceTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateAttendance", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAttendance")
    @ResponseWrapper(localName = "updateAttendanceResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAttendanceResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAttendanceRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAttendanceResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAttendance/Fault/ApplicationException")
    })
    public void updateAttendance(
        @WebParam(name = "arg0", targetNamespace = "")
        AttendanceTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateGroup", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateGroup")
    @ResponseWrapper(localName = "updateGroupResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateGroupResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroup/Fault/ApplicationException")
    })
    public void updateGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        GroupTO arg0)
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
    @RequestWrapper(localName = "createCharge", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCharge")
    @ResponseWrapper(localName = "createChargeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChargeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChargeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCharge/Fault/ApplicationException")
    })
    public Long createCharge(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCharge", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCharge")
    @ResponseWrapper(localName = "updateChargeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCharge/Fault/ApplicationException")
    })
    public void updateCharge(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChargePlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCharge", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCharge")
    @ResponseWrapper(localName = "getChargeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChargeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChargeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCharge/Fault/ApplicationException")
    })
    public ChargePlusTO getCharge(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ServiceTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getServiceTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetServiceTypes")
    @ResponseWrapper(localName = "getServiceTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetServiceTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServiceTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServiceTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServiceTypes/Fault/ApplicationException")
    })
    public List<ServiceTypeTO> getServiceTypes()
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
    @RequestWrapper(localName = "createChildRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildRegistration")
    @ResponseWrapper(localName = "createChildRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRegistration/Fault/ApplicationException")
    })
    public Long createChildRegistration(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildRegistrationTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateChildRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildRegistration")
    @ResponseWrapper(localName = "updateChildRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChildRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChildRegistration/Fault/ApplicationException")
    })
    public void updateChildRegistration(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildRegistrationTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteChildRegistration", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildRegistration")
    @ResponseWrapper(localName = "deleteChildRegistrationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildRegistrationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRegistrationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRegistrationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRegistration/Fault/ApplicationException")
    })
    public void deleteChildRegistration(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildRegistrations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildRegistrations")
    @ResponseWrapper(localName = "getChildRegistrationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildRegistrationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRegistrations/Fault/ApplicationException")
    })
    public List<ChildRegistrationTO> getChildRegistrations(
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
    @RequestWrapper(localName = "createCcmsCcbSpecialIncreasedHoursEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbSpecialIncreasedHoursEntitlement")
    @ResponseWrapper(localName = "createCcmsCcbSpecialIncreasedHoursEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbSpecialIncreasedHoursEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbSpecialIncreasedHoursEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsCcbSpecialIncreasedHoursEntitlement/Fault/ApplicationException")
    })
    public Long createCcmsCcbSpecialIncreasedHoursEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        CcmsCcbSpecialIncreasedHoursEntitlementTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteAdministrationUnitCcmsServiceAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAdministrationUnitCcmsServiceAssociation")
    @ResponseWrapper(localName = "deleteAdministrationUnitCcmsServiceAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAdministrationUnitCcmsServiceAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAdministrationUnitCcmsServiceAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAdministrationUnitCcmsServiceAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAdministrationUnitCcmsServiceAssociation/Fault/ApplicationException")
    })
    public void deleteAdministrationUnitCcmsServiceAssociation(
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
    @RequestWrapper(localName = "deleteCcmsCcbSpecialIncreasedHoursEntitlement", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbSpecialIncreasedHoursEntitlement")
    @ResponseWrapper(localName = "deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsCcbSpecialIncreasedHoursEntitlementResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbSpecialIncreasedHoursEntitlementRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbSpecialIncreasedHoursEntitlementResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsCcbSpecialIncreasedHoursEntitlement/Fault/ApplicationException")
    })
    public void deleteCcmsCcbSpecialIncreasedHoursEntitlement(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcbApprovalGroupAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcbApprovalGroupAssociation")
    @ResponseWrapper(localName = "deleteCcbApprovalGroupAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcbApprovalGroupAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcbApprovalGroupAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcbApprovalGroupAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcbApprovalGroupAssociation/Fault/ApplicationException")
    })
    public void deleteCcbApprovalGroupAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Long arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteAccountBookingChargeConstraint", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAccountBookingChargeConstraint")
    @ResponseWrapper(localName = "deleteAccountBookingChargeConstraintResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteAccountBookingChargeConstraintResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountBookingChargeConstraintRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountBookingChargeConstraintResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteAccountBookingChargeConstraint/Fault/ApplicationException")
    })
    public void deleteAccountBookingChargeConstraint(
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
    @RequestWrapper(localName = "updateAccountBillPeriodEmailStatus", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatus")
    @ResponseWrapper(localName = "updateAccountBillPeriodEmailStatusResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodEmailStatusRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodEmailStatusResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateAccountBillPeriodEmailStatus/Fault/ApplicationException")
    })
    public void updateAccountBillPeriodEmailStatus(
        @WebParam(name = "arg0", targetNamespace = "")
        UpdateAccountBillPeriodEmailStatusRequestTO arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountBookingChargeConstraints", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBookingChargeConstraints")
    @ResponseWrapper(localName = "getAccountBookingChargeConstraintsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBookingChargeConstraintsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingChargeConstraintsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingChargeConstraintsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingChargeConstraints/Fault/ApplicationException")
    })
    public List<AccountBookingChargeConstraintTO> getAccountBookingChargeConstraints(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountBookingChargeConstraintTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBookingChargeConstraintTypes")
    @ResponseWrapper(localName = "getAccountBookingChargeConstraintTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountBookingChargeConstraintTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingChargeConstraintTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingChargeConstraintTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountBookingChargeConstraintTypes/Fault/ApplicationException")
    })
    public List<AccountBookingChargeConstraintTypeTO> getAccountBookingChargeConstraintTypes()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @param arg3
     * @param arg2
     * @param arg5
     * @param arg4
     * @param arg6
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialAccountDebtorLedgerEntries", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountDebtorLedgerEntries")
    @ResponseWrapper(localName = "getFinancialAccountDebtorLedgerEntriesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialAccountDebtorLedgerEntriesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountDebtorLedgerEntriesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountDebtorLedgerEntriesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialAccountDebtorLedgerEntries/Fault/ApplicationException")
    })
    public DebtorsLedgerEntriesTO getFinancialAccountDebtorLedgerEntries(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Integer arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        Integer arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        Boolean arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        Long arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        Boolean arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        Boolean arg6)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountOutstandingDebtorsLedgerBalances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountOutstandingDebtorsLedgerBalances")
    @ResponseWrapper(localName = "getAccountOutstandingDebtorsLedgerBalancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountOutstandingDebtorsLedgerBalancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountOutstandingDebtorsLedgerBalancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountOutstandingDebtorsLedgerBalancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountOutstandingDebtorsLedgerBalances/Fault/ApplicationException")
    })
    public DebtorsLedgerEntriesTO getAccountOutstandingDebtorsLedgerBalances(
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
    @RequestWrapper(localName = "deleteChargeParameter", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeParameter")
    @ResponseWrapper(localName = "deleteChargeParameterResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeParameterResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeParameterRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeParameterResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeParameter/Fault/ApplicationException")
    })
    public void deleteChargeParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceAdministrationUnitAssociations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceAdministrationUnitAssociations")
    @ResponseWrapper(localName = "getCcmsServiceAdministrationUnitAssociationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceAdministrationUnitAssociationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceAdministrationUnitAssociationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceAdministrationUnitAssociationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceAdministrationUnitAssociations/Fault/ApplicationException")
    })
    public List<AdministrationUnitCcmsServiceAssociationTO> getCcmsServiceAdministrationUnitAssociations(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitCcmsServiceAssociations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcmsServiceAssociations")
    @ResponseWrapper(localName = "getAdministrationUnitCcmsServiceAssociationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcmsServiceAssociationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcmsServiceAssociationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcmsServiceAssociationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcmsServiceAssociations/Fault/ApplicationException")
    })
    public List<AdministrationUnitCcmsServiceAssociationTO> getAdministrationUnitCcmsServiceAssociations(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountCombinationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSuggestedFinancialAccountCombinations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetSuggestedFinancialAccountCombinations")
    @ResponseWrapper(localName = "getSuggestedFinancialAccountCombinationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetSuggestedFinancialAccountCombinationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getSuggestedFinancialAccountCombinationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getSuggestedFinancialAccountCombinationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getSuggestedFinancialAccountCombinations/Fault/ApplicationException")
    })
    public List<FinancialAccountCombinationTO> getSuggestedFinancialAccountCombinations()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsEnrolmentArrangementTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsEnrolmentArrangementTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsEnrolmentArrangementTypeList")
    @ResponseWrapper(localName = "getCcsEnrolmentArrangementTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsEnrolmentArrangementTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsEnrolmentArrangementTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsEnrolmentArrangementTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsEnrolmentArrangementTypeList/Fault/ApplicationException")
    })
    public List<CcsEnrolmentArrangementTypeTO> getCcsEnrolmentArrangementTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitCcmsCcbApprovals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcmsCcbApprovals")
    @ResponseWrapper(localName = "getAdministrationUnitCcmsCcbApprovalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcmsCcbApprovalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcmsCcbApprovalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcmsCcbApprovalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcmsCcbApprovals/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getAdministrationUnitCcmsCcbApprovals(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupAssociateableCcbApprovals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupAssociateableCcbApprovals")
    @ResponseWrapper(localName = "getGroupAssociateableCcbApprovalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupAssociateableCcbApprovalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupAssociateableCcbApprovalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupAssociateableCcbApprovalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupAssociateableCcbApprovals/Fault/ApplicationException")
    })
    public List<CcmsCcbApprovalTO> getGroupAssociateableCcbApprovals(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPersonCcmsCcbSpecialEntitlements", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsCcbSpecialEntitlements")
    @ResponseWrapper(localName = "getPersonCcmsCcbSpecialEntitlementsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCcmsCcbSpecialEntitlementsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbSpecialEntitlementsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbSpecialEntitlementsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCcmsCcbSpecialEntitlements/Fault/ApplicationException")
    })
    public List<CcmsCcbSpecialEntitlementTO> getPersonCcmsCcbSpecialEntitlements(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementReasonTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbSpecialEntitlementReasonList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbSpecialEntitlementReasonList")
    @ResponseWrapper(localName = "getCcmsCcbSpecialEntitlementReasonListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbSpecialEntitlementReasonListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbSpecialEntitlementReasonListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbSpecialEntitlementReasonListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbSpecialEntitlementReasonList/Fault/ApplicationException")
    })
    public List<CcmsCcbSpecialEntitlementReasonTO> getCcmsCcbSpecialEntitlementReasonList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementReasonTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbSpecialIncreasedHoursEntitlementReasonList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbSpecialIncreasedHoursEntitlementReasonList")
    @ResponseWrapper(localName = "getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbSpecialIncreasedHoursEntitlementReasonListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbSpecialIncreasedHoursEntitlementReasonList/Fault/ApplicationException")
    })
    public List<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> getCcmsCcbSpecialIncreasedHoursEntitlementReasonList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO>
     * @param arg0
     * @param arg1
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitAccountBillPeriods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAccountBillPeriods")
    @ResponseWrapper(localName = "getAdministrationUnitAccountBillPeriodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAccountBillPeriodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAccountBillPeriodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAccountBillPeriodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAccountBillPeriods/Fault/ApplicationException")
    })
    public List<AccountBillPeriodTO> getAdministrationUnitAccountBillPeriods(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        XMLGregorianCalendar arg1)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO>
     * @param administrationUnitId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitEmployeeRegistrations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitEmployeeRegistrations")
    @ResponseWrapper(localName = "getAdministrationUnitEmployeeRegistrationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitEmployeeRegistrationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitEmployeeRegistrationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitEmployeeRegistrationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitEmployeeRegistrations/Fault/ApplicationException")
    })
    public List<EmployeeRegistrationTO> getAdministrationUnitEmployeeRegistrations(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitFinancialAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitFinancialAccounts")
    @ResponseWrapper(localName = "getAdministrationUnitFinancialAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitFinancialAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitFinancialAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitFinancialAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitFinancialAccounts/Fault/ApplicationException")
    })
    public List<FinancialAccountTO> getAdministrationUnitFinancialAccounts(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitMiscChargeAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitMiscChargeAccounts")
    @ResponseWrapper(localName = "getAdministrationUnitMiscChargeAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitMiscChargeAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMiscChargeAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMiscChargeAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitMiscChargeAccounts/Fault/ApplicationException")
    })
    public List<FinancialAccountTO> getAdministrationUnitMiscChargeAccounts(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitReceiptingAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitReceiptingAccounts")
    @ResponseWrapper(localName = "getAdministrationUnitReceiptingAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitReceiptingAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitReceiptingAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitReceiptingAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitReceiptingAccounts/Fault/ApplicationException")
    })
    public List<FinancialAccountTO> getAdministrationUnitReceiptingAccounts(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<java.lang.Long>
     * @param arg0
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsServiceAssociateableAdministrationUnits", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceAssociateableAdministrationUnits")
    @ResponseWrapper(localName = "getCcmsServiceAssociateableAdministrationUnitsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceAssociateableAdministrationUnitsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceAssociateableAdministrationUnitsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceAssociateableAdministrationUnitsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceAssociateableAdministrationUnits/Fault/ApplicationException")
    })
    public List<Long> getCcmsServiceAssociateableAdministrationUnits(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;



    // Every method in this interface follows the same pattern. The RequestWrapper and
    // ResponseWrapper classes must exist with exactly these class names, because the call is
    // packed into them. The input and output Action URIs are the WS-Addressing actions the service
    // expects. The FaultAction lets a fault with that action surface as
    // ApplicationException_Exception. Other failures, such as transport errors or unknown faults,
    // reach the caller as unchecked JAX-WS exceptions instead. The empty targetNamespace on
    // WebResult and WebParam keeps the return and parameter elements unqualified. Giving them a
    // namespace would rename them on the wire and break the match.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroupPreferredUtilisation")
    @ResponseWrapper(localName = "createGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public String createGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationCreateRequest", targetNamespace = "")
        GroupPreferredUtilisationCreateRequestTO groupPreferredUtilisationCreateRequest)
        throws ApplicationException_Exception
    ;

    // This call has no WebResult and returns void, so the response wrapper carries no value. It is
    // not marked Oneway, so the caller still waits for the response and can still receive the
    // ApplicationException fault. This applies to every void method here.
    @WebMethod
    @RequestWrapper(localName = "updateGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateGroupPreferredUtilisation")
    @ResponseWrapper(localName = "updateGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public void updateGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationUpdateRequest", targetNamespace = "")
        GroupPreferredUtilisationUpdateRequestTO groupPreferredUtilisationUpdateRequest)
        throws ApplicationException_Exception
    ;

    // The id is sent as a String element named groupPreferredUtilisationId. It matches the String
    // returned by createGroupPreferredUtilisation.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisation")
    @ResponseWrapper(localName = "getGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public GroupPreferredUtilisationPlusTO getGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationId", targetNamespace = "")
        String groupPreferredUtilisationId)
        throws ApplicationException_Exception
    ;

    // This call uses the same groupPreferredUtilisationId element as getGroupPreferredUtilisation.
    // It returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "deleteGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteGroupPreferredUtilisation")
    @ResponseWrapper(localName = "deleteGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public void deleteGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationId", targetNamespace = "")
        String groupPreferredUtilisationId)
        throws ApplicationException_Exception
    ;

    // The update request travels as the bookingRequestPolicyUpdateRequest element. This call
    // returns nothing; failure shows only as an ApplicationException fault.
    @WebMethod
    @RequestWrapper(localName = "updateBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookingRequestPolicy")
    @ResponseWrapper(localName = "updateBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequestPolicy/Fault/ApplicationException")
    })
    public void updateBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyUpdateRequest", targetNamespace = "")
        BookingRequestPolicyUpdateRequestTO bookingRequestPolicyUpdateRequest)
        throws ApplicationException_Exception
    ;

    // The id is sent as a String element named bookingRequestPolicyId. The result is unmarshalled
    // into BookingRequestPolicyPlusTO from the response wrapper.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicy")
    @ResponseWrapper(localName = "getBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicy/Fault/ApplicationException")
    })
    public BookingRequestPolicyPlusTO getBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyId", targetNamespace = "")
        String bookingRequestPolicyId)
        throws ApplicationException_Exception
    ;

    // The list is marshalled inside the setAttendances wrapper as one setAttendanceRequests
    // element per entry. Entry order is the list order. There is no separate call per attendance,
    // so a single ApplicationException fault rejects the whole call.
    @WebMethod
    @RequestWrapper(localName = "setAttendances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetAttendances")
    @ResponseWrapper(localName = "setAttendancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetAttendancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendances/Fault/ApplicationException")
    })
    public void setAttendances(
        @WebParam(name = "setAttendanceRequests", targetNamespace = "")
        List<AttendanceSetRequestTO> setAttendanceRequests)
        throws ApplicationException_Exception
    ;

    // The String returned here is the value the service puts in the response wrapper. It is the id
    // that getBookingRequestPolicy and deleteBookingRequestPolicy take, both of which pass ids as
    // String.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingRequestPolicy")
    @ResponseWrapper(localName = "createBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequestPolicy/Fault/ApplicationException")
    })
    public String createBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyCreateRequest", targetNamespace = "")
        BookingRequestPolicyCreateRequestTO bookingRequestPolicyCreateRequest)
        throws ApplicationException_Exception
    ;

    // The id is sent as a String element named bookingRequestPolicyId. It must use the same form
    // that createBookingRequestPolicy returned.
    @WebMethod
    @RequestWrapper(localName = "deleteBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingRequestPolicy")
    @ResponseWrapper(localName = "deleteBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequestPolicy/Fault/ApplicationException")
    })
    public void deleteBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyId", targetNamespace = "")
        String bookingRequestPolicyId)
        throws ApplicationException_Exception
    ;

    // The Long result is unmarshalled from the response wrapper. It is a boxed type, so callers
    // must not unbox it without checking for null.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployee")
    @ResponseWrapper(localName = "createEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployee/Fault/ApplicationException")
    })
    public Long createEmployee(
        @WebParam(name = "employee", targetNamespace = "")
        EmployeeTO employee)
        throws ApplicationException_Exception
    ;

    // The request wrapper for this call is an empty element. The list comes from repeated return
    // elements in the response wrapper and can be empty when the service sends none.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelPositionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelPositionTypeList")
    @ResponseWrapper(localName = "getCcmsPersonnelPositionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelPositionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelPositionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelPositionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelPositionTypeList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelPositionTypeTO> getCcmsPersonnelPositionTypeList()
        throws ApplicationException_Exception
    ;

    // This is a parameterless list call. The request and response behave as for
    // getCcmsPersonnelPositionTypeList.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelRelationshipList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRelationshipList")
    @ResponseWrapper(localName = "getCcmsPersonnelRelationshipListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRelationshipListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRelationshipListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRelationshipListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRelationshipList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelRelationshipTO> getCcmsPersonnelRelationshipList()
        throws ApplicationException_Exception
    ;

    // This is a parameterless list call. The request and response behave as for
    // getCcmsPersonnelPositionTypeList.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelRoleList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRoleList")
    @ResponseWrapper(localName = "getCcmsPersonnelRoleListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRoleListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRoleListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRoleListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRoleList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelRoleTO> getCcmsPersonnelRoleList()
        throws ApplicationException_Exception
    ;

    // The parameter element is named "updateRequest" while its type is a set request. The element
    // name, not the type name, is what the service matches on.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsFeeSet")
    @ResponseWrapper(localName = "setCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsFeeSet/Fault/ApplicationException")
    })
    public Long setCcmsFeeSet(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsFeeSetSetRequestTO updateRequest)
        throws ApplicationException_Exception
    ;

    // The wire element is "arg0", not the Java parameter name. The Java name can be renamed
    // freely, but the WebParam name must stay "arg0" or the service will not find the id. The same
    // holds for the other methods whose parameter is named "arg0".
    @WebMethod
    @RequestWrapper(localName = "deleteChargeCategoryAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategoryAssociation")
    @ResponseWrapper(localName = "deleteChargeCategoryAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategoryAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryAssociation/Fault/ApplicationException")
    })
    public void deleteChargeCategoryAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        Long chargeCategoryAssociationEntityId)
        throws ApplicationException_Exception
    ;

    // The entity id is a boxed Long sent as element "arg0". This call returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "deleteChargeCategory", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategory")
    @ResponseWrapper(localName = "deleteChargeCategoryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategoryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategory/Fault/ApplicationException")
    })
    public void deleteChargeCategory(
        @WebParam(name = "arg0", targetNamespace = "")
        Long chargeCategoryEntityId)
        throws ApplicationException_Exception
    ;

    // The whole ChargeCategoryTO is sent as element "arg0". This call returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "updateChargeCategory", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeCategory")
    @ResponseWrapper(localName = "updateChargeCategoryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeCategoryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeCategoryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeCategoryResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeCategory/Fault/ApplicationException")
    })
    public void updateChargeCategory(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeCategoryTO updatedChargeCategory)
        throws ApplicationException_Exception
    ;

    // The whole ChargeParameterTO is sent as element "arg0". This call returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "updateChargeParameter", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeParameter")
    @ResponseWrapper(localName = "updateChargeParameterResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeParameterResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeParameterRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeParameterResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeParameter/Fault/ApplicationException")
    })
    public void updateChargeParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeParameterTO updatedChargeParameter)
        throws ApplicationException_Exception
    ;

    // This call has no result. A booking that passes returns normally, and one that does not can
    // come back only as an ApplicationException fault or an unchecked JAX-WS exception.
    @WebMethod
    @RequestWrapper(localName = "validateBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ValidateBooking")
    @ResponseWrapper(localName = "validateBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ValidateBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/validateBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/validateBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/validateBooking/Fault/ApplicationException")
    })
    public void validateBooking(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingTO bookingValidateRequest)
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param ccmsFeeSet
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFeeSet")
    @ResponseWrapper(localName = "createCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeSet/Fault/ApplicationException")
    })
    public Long createCcmsFeeSet(
        @WebParam(name = "ccmsFeeSet", targetNamespace = "")
        CcmsFeeSetTO ccmsFeeSet)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeeSet
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFeeSet")
    @ResponseWrapper(localName = "updateCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeSet/Fault/ApplicationException")
    })
    public void updateCcmsFeeSet(
        @WebParam(name = "ccmsFeeSet", targetNamespace = "")
        CcmsFeeSetTO ccmsFeeSet)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeePkId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFee")
    @ResponseWrapper(localName = "deleteCcmsFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFee/Fault/ApplicationException")
    })
    public void deleteCcmsFee(
        @WebParam(name = "ccmsFeePkId", targetNamespace = "")
        Long ccmsFeePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFee
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCcmsFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFee")
    @ResponseWrapper(localName = "createCcmsFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcmsFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcmsFee/Fault/ApplicationException")
    })
    public Long createCcmsFee(
        @WebParam(name = "ccmsFee", targetNamespace = "")
        CcmsFeeTO ccmsFee)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFee
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcmsFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFee")
    @ResponseWrapper(localName = "updateCcmsFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcmsFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcmsFee/Fault/ApplicationException")
    })
    public void updateCcmsFee(
        @WebParam(name = "ccmsFee", targetNamespace = "")
        CcmsFeeTO ccmsFee)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeeSetPkId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFeeSet")
    @ResponseWrapper(localName = "deleteCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteCcmsFeeSet/Fault/ApplicationException")
    })
    public void deleteCcmsFeeSet(
        @WebParam(name = "ccmsFeeSetPkId", targetNamespace = "")
        Long ccmsFeeSetPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsFeeSetPkId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetPlusTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeSet")
    @ResponseWrapper(localName = "getCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeSet/Fault/ApplicationException")
    })
    public CcmsFeeSetPlusTO getCcmsFeeSet(
        @WebParam(name = "ccmsFeeSetPkId", targetNamespace = "")
        Long ccmsFeeSetPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccbApprovalPkId
     * @param rowOffset
     * @param rowLimit
     * @param orderDateDesc
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsCcbApprovalFeeSets", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalFeeSets")
    @ResponseWrapper(localName = "getCcmsCcbApprovalFeeSetsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsCcbApprovalFeeSetsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalFeeSetsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalFeeSetsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsCcbApprovalFeeSets/Fault/ApplicationException")
    })
    public List<CcmsFeeSetTO> getCcmsCcbApprovalFeeSets(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeAgeGroupTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeAgeGroupList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeAgeGroupList")
    @ResponseWrapper(localName = "getCcmsFeeAgeGroupListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeAgeGroupListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeAgeGroupListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeAgeGroupListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeAgeGroupList/Fault/ApplicationException")
    })
    public List<CcmsFeeAgeGroupTO> getCcmsFeeAgeGroupList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeEducationalProgramTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeEducationalProgramList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeEducationalProgramList")
    @ResponseWrapper(localName = "getCcmsFeeEducationalProgramListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeEducationalProgramListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeEducationalProgramListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeEducationalProgramListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeEducationalProgramList/Fault/ApplicationException")
    })
    public List<CcmsFeeEducationalProgramTO> getCcmsFeeEducationalProgramList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeIncursionExcursionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeIncursionExcursionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeIncursionExcursionList")
    @ResponseWrapper(localName = "getCcmsFeeIncursionExcursionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeIncursionExcursionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeIncursionExcursionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeIncursionExcursionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeIncursionExcursionList/Fault/ApplicationException")
    })
    public List<CcmsFeeIncursionExcursionTO> getCcmsFeeIncursionExcursionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeePeriodTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeePeriodList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeePeriodList")
    @ResponseWrapper(localName = "getCcmsFeePeriodListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeePeriodListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeePeriodListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeePeriodListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeePeriodList/Fault/ApplicationException")
    })
    public List<CcmsFeePeriodTO> getCcmsFeePeriodList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTransportServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeTransportServiceList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeTransportServiceList")
    @ResponseWrapper(localName = "getCcmsFeeTransportServiceListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeTransportServiceListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeTransportServiceListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeTransportServiceListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeTransportServiceList/Fault/ApplicationException")
    })
    public List<CcmsFeeTransportServiceTO> getCcmsFeeTransportServiceList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccbApprovalPkId
     * @param effectiveDate
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetSetRequestTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecommendedCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsFeeSet")
    @ResponseWrapper(localName = "getRecommendedCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcmsFeeSet/Fault/ApplicationException")
    })
    public CcmsFeeSetSetRequestTO getRecommendedCcmsFeeSet(
        @WebParam(name = "ccbApprovalPkId", targetNamespace = "")
        Long ccbApprovalPkId,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsFeeInclusionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsFeeInclusionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeInclusionList")
    @ResponseWrapper(localName = "getCcmsFeeInclusionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsFeeInclusionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeInclusionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeInclusionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsFeeInclusionList/Fault/ApplicationException")
    })
    public List<CcmsFeeInclusionTO> getCcmsFeeInclusionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChildCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChildCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildCache")
    @ResponseWrapper(localName = "getChildCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetChildCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildCache/Fault/ApplicationException")
    })
    public ChildCacheTO getChildCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPersonCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCache")
    @ResponseWrapper(localName = "getPersonCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonCache/Fault/ApplicationException")
    })
    public PersonCacheTO getPersonCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AccountCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccountCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountCache")
    @ResponseWrapper(localName = "getAccountCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAccountCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAccountCache/Fault/ApplicationException")
    })
    public AccountCacheTO getAccountCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param financialAccountIds
     * @param effectiveDate
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getScheduledEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetScheduledEftTransactions")
    @ResponseWrapper(localName = "getScheduledEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetScheduledEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getScheduledEftTransactions/Fault/ApplicationException")
    })
    public List<EftTransactionTO> getScheduledEftTransactions(
        @WebParam(name = "financialAccountIds", targetNamespace = "")
        List<Long> financialAccountIds,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionSchedule
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftTransactionSchedule", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionSchedule")
    @ResponseWrapper(localName = "createEftTransactionScheduleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionScheduleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionScheduleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionScheduleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionSchedule/Fault/ApplicationException")
    })
    public Long createEftTransactionSchedule(
        @WebParam(name = "eftTransactionSchedule", targetNamespace = "")
        EftTransactionScheduleTO eftTransactionSchedule)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionScheduleUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftTransactionSchedule", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionSchedule")
    @ResponseWrapper(localName = "updateEftTransactionScheduleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionScheduleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionScheduleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionScheduleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionSchedule/Fault/ApplicationException")
    })
    public void updateEftTransactionSchedule(
        @WebParam(name = "eftTransactionScheduleUpdateRequest", targetNamespace = "")
        EftTransactionScheduleUpdateRequestTO eftTransactionScheduleUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param transactionScheduleId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftTransactionSchedule", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionSchedule")
    @ResponseWrapper(localName = "deleteEftTransactionScheduleResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionScheduleResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionScheduleRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionScheduleResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionSchedule/Fault/ApplicationException")
    })
    public void deleteEftTransactionSchedule(
        @WebParam(name = "transactionScheduleId", targetNamespace = "")
        Long transactionScheduleId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftTransactionProcessors", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionProcessors")
    @ResponseWrapper(localName = "getEftTransactionProcessorsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionProcessorsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessorsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessorsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionProcessors/Fault/ApplicationException")
    })
    public List<EftTransactionProcessorTO> getEftTransactionProcessors()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionProcessor
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessor")
    @ResponseWrapper(localName = "createEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessor/Fault/ApplicationException")
    })
    public Long createEftTransactionProcessor(
        @WebParam(name = "eftTransactionProcessor", targetNamespace = "")
        EftTransactionProcessorTO eftTransactionProcessor)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransactionProcessorUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessor")
    @ResponseWrapper(localName = "updateEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessor/Fault/ApplicationException")
    })
    public void updateEftTransactionProcessor(
        @WebParam(name = "eftTransactionProcessorUpdateRequest", targetNamespace = "")
        EftTransactionProcessorUpdateRequestTO eftTransactionProcessorUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param transactionProcessorId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftTransactionProcessor", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionProcessor")
    @ResponseWrapper(localName = "deleteEftTransactionProcessorResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionProcessorResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionProcessorRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionProcessorResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionProcessor/Fault/ApplicationException")
    })
    public void deleteEftTransactionProcessor(
        @WebParam(name = "transactionProcessorId", targetNamespace = "")
        Long transactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftTransaction
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftTransaction", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransaction")
    @ResponseWrapper(localName = "createEftTransactionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransaction/Fault/ApplicationException")
    })
    public Long createEftTransaction(
        @WebParam(name = "eftTransaction", targetNamespace = "")
        EftTransactionTO eftTransaction)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param debtorsLedgerId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftTransaction", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransaction")
    @ResponseWrapper(localName = "deleteEftTransactionResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftTransactionResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransactionResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftTransaction/Fault/ApplicationException")
    })
    public void deleteEftTransaction(
        @WebParam(name = "debtorsLedgerId", targetNamespace = "")
        Long debtorsLedgerId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftRequestReference
     * @param eftResponseReference
     * @param eftTransactionProcessorId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "cancelEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CancelEftTransactions")
    @ResponseWrapper(localName = "cancelEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CancelEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/cancelEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/cancelEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/cancelEftTransactions/Fault/ApplicationException")
    })
    public void cancelEftTransactions(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "eftResponseReference", targetNamespace = "")
        String eftResponseReference,
        @WebParam(name = "eftTransactionProcessorId", targetNamespace = "")
        Long eftTransactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftRequestReference
     * @param eftResponseReference
     * @param eftTransactionProcessorId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAggregatedEftTransactions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAggregatedEftTransactions")
    @ResponseWrapper(localName = "getAggregatedEftTransactionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAggregatedEftTransactionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAggregatedEftTransactionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAggregatedEftTransactionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAggregatedEftTransactions/Fault/ApplicationException")
    })
    public List<EftTransactionTO> getAggregatedEftTransactions(
        @WebParam(name = "eftRequestReference", targetNamespace = "")
        String eftRequestReference,
        @WebParam(name = "eftResponseReference", targetNamespace = "")
        String eftResponseReference,
        @WebParam(name = "eftTransactionProcessorId", targetNamespace = "")
        Long eftTransactionProcessorId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftBankAccountCreateRequest
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftBankAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftBankAccount")
    @ResponseWrapper(localName = "createEftBankAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftBankAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftBankAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftBankAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftBankAccount/Fault/ApplicationException")
    })
    public Long createEftBankAccount(
        @WebParam(name = "eftBankAccountCreateRequest", targetNamespace = "")
        EftBankAccountCreateRequestTO eftBankAccountCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftBankAccountUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftBankAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftBankAccount")
    @ResponseWrapper(localName = "updateEftBankAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftBankAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftBankAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftBankAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftBankAccount/Fault/ApplicationException")
    })
    public void updateEftBankAccount(
        @WebParam(name = "eftBankAccountUpdateRequest", targetNamespace = "")
        EftBankAccountUpdateRequestTO eftBankAccountUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftCreditCardCreateRequest
     * @return
     *     returns java.lang.Long
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEftCreditCard", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftCreditCard")
    @ResponseWrapper(localName = "createEftCreditCardResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftCreditCardResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftCreditCardRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftCreditCardResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftCreditCard/Fault/ApplicationException")
    })
    public Long createEftCreditCard(
        @WebParam(name = "eftCreditCardCreateRequest", targetNamespace = "")
        EftCreditCardCreateRequestTO eftCreditCardCreateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param eftCreditCardUpdateRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateEftCreditCard", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftCreditCard")
    @ResponseWrapper(localName = "updateEftCreditCardResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftCreditCardResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftCreditCardRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftCreditCardResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftCreditCard/Fault/ApplicationException")
    })
    public void updateEftCreditCard(
        @WebParam(name = "eftCreditCardUpdateRequest", targetNamespace = "")
        EftCreditCardUpdateRequestTO eftCreditCardUpdateRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param credentialId
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteEftCredential", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftCredential")
    @ResponseWrapper(localName = "deleteEftCredentialResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteEftCredentialResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftCredentialRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftCredentialResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteEftCredential/Fault/ApplicationException")
    })
    public void deleteEftCredential(
        @WebParam(name = "credentialId", targetNamespace = "")
        Long credentialId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFinancialCostCentresList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialCostCentresList")
    @ResponseWrapper(localName = "getFinancialCostCentresListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetFinancialCostCentresListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialCostCentresListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialCostCentresListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getFinancialCostCentresList/Fault/ApplicationException")
    })
    public List<FinancialCostCentreTO> getFinancialCostCentresList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.EftTransactionFrequencyTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEftTransactionFrequencies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionFrequencies")
    @ResponseWrapper(localName = "getEftTransactionFrequenciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEftTransactionFrequenciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionFrequenciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionFrequenciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEftTransactionFrequencies/Fault/ApplicationException")
    })
    public List<EftTransactionFrequencyTO> getEftTransactionFrequencies()
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param copyBookingsTO
     * @throws CreateBookingsException_Exception
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "copyBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CopyBookings")
    @ResponseWrapper(localName = "copyBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CopyBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookings/Fault/ApplicationException"),
        @FaultAction(className = CreateBookingsException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/copyBookings/Fault/CreateBookingsException")
    })
    public void copyBookings(
        @WebParam(name = "copyBookingsTO", targetNamespace = "")
        CopyBookingsTO copyBookingsTO)
        throws ApplicationException_Exception, CreateBookingsException_Exception
    ;

    /**
     * 
     * @param ccmsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCaseSessionClasses", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseSessionClasses")
    @ResponseWrapper(localName = "getCcmsIsCaseSessionClassesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseSessionClassesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseSessionClassesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseSessionClassesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseSessionClasses/Fault/ApplicationException")
    })
    public List<CcmsSessionClassTO> getCcmsIsCaseSessionClasses(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCaseServiceProvisions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseServiceProvisions")
    @ResponseWrapper(localName = "getCcmsIsCaseServiceProvisionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCaseServiceProvisionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseServiceProvisionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseServiceProvisionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCaseServiceProvisions/Fault/ApplicationException")
    })
    public List<CcmsIsServiceProvisionTO> getCcmsIsCaseServiceProvisions(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccmsIsServiceProvisionPkId
     * @param ccmsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsIsCasePaymentTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCasePaymentTypes")
    @ResponseWrapper(localName = "getCcmsIsCasePaymentTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsIsCasePaymentTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCasePaymentTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCasePaymentTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsIsCasePaymentTypes/Fault/ApplicationException")
    })
    public List<CcmsIsPaymentTypeTO> getCcmsIsCasePaymentTypes(
        @WebParam(name = "ccmsIsCasePkId", targetNamespace = "")
        Long ccmsIsCasePkId,
        @WebParam(name = "ccmsIsServiceProvisionPkId", targetNamespace = "")
        Long ccmsIsServiceProvisionPkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.AccountIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveAccountsCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountsCache")
    @ResponseWrapper(localName = "getActiveAccountsCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountsCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountsCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountsCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountsCache/Fault/ApplicationException")
    })
    public AccountIdCacheTO getActiveAccountsCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveAccountHoldersCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountHoldersCache")
    @ResponseWrapper(localName = "getActiveAccountHoldersCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveAccountHoldersCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountHoldersCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountHoldersCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveAccountHoldersCache/Fault/ApplicationException")
    })
    public PersonIdCacheTO getActiveAccountHoldersCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveChildAssociatesCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildAssociatesCache")
    @ResponseWrapper(localName = "getActiveChildAssociatesCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildAssociatesCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildAssociatesCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildAssociatesCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildAssociatesCache/Fault/ApplicationException")
    })
    public PersonIdCacheTO getActiveChildAssociatesCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveEmployeesCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveEmployeesCache")
    @ResponseWrapper(localName = "getActiveEmployeesCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveEmployeesCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveEmployeesCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveEmployeesCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveEmployeesCache/Fault/ApplicationException")
    })
    public PersonIdCacheTO getActiveEmployeesCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param previousRequestTimestamp
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.ChildIdCacheTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveChildrenCache", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildrenCache")
    @ResponseWrapper(localName = "getActiveChildrenCacheResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveChildrenCacheResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildrenCacheRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildrenCacheResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveChildrenCache/Fault/ApplicationException")
    })
    public ChildIdCacheTO getActiveChildrenCache(
        @WebParam(name = "previousRequestTimestamp", targetNamespace = "")
        XMLGregorianCalendar previousRequestTimestamp)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param childId
     * @return
     *     returns java.util.List<java.lang.Long>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRelatedChildrenIds", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRelatedChildrenIds")
    @ResponseWrapper(localName = "getRelatedChildrenIdsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRelatedChildrenIdsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelatedChildrenIdsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelatedChildrenIdsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRelatedChildrenIds/Fault/ApplicationException")
    })
    public List<Long> getRelatedChildrenIds(
        @WebParam(name = "childId", targetNamespace = "")
        Long childId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsServiceTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceTypeList")
    @ResponseWrapper(localName = "getCcsServiceTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceTypeList/Fault/ApplicationException")
    })
    public List<CcsServiceTypeTO> getCcsServiceTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsServiceList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceList")
    @ResponseWrapper(localName = "getCcsServiceListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsServiceListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsServiceList/Fault/ApplicationException")
    })
    public List<CcsServiceTO> getCcsServiceList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsSessionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsSessionTypeList")
    @ResponseWrapper(localName = "getCcsSessionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsSessionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsSessionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsSessionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsSessionTypeList/Fault/ApplicationException")
    })
    public List<CcsSessionTypeTO> getCcsSessionTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitCcsServices", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcsServices")
    @ResponseWrapper(localName = "getAdministrationUnitCcsServicesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCcsServicesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsServicesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsServicesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCcsServices/Fault/ApplicationException")
    })
    public List<CcsServiceTO> getAdministrationUnitCcsServices(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param submitCcsEnrolmentNoticeRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "submitCcsEnrolmentNotice", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNotice")
    @ResponseWrapper(localName = "submitCcsEnrolmentNoticeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNotice/Fault/ApplicationException")
    })
    public void submitCcsEnrolmentNotice(
        @WebParam(name = "submitCcsEnrolmentNoticeRequest", targetNamespace = "")
        SubmitCcsEnrolmentNoticeRequestTO submitCcsEnrolmentNoticeRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param submitCcsEnrolmentNoticesRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "submitCcsEnrolmentNotices", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNotices")
    @ResponseWrapper(localName = "submitCcsEnrolmentNoticesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNoticesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/submitCcsEnrolmentNotices/Fault/ApplicationException")
    })
    public void submitCcsEnrolmentNotices(
        @WebParam(name = "submitCcsEnrolmentNoticesRequest", targetNamespace = "")
        SubmitCcsEnrolmentNoticesRequestTO submitCcsEnrolmentNoticesRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param effectiveDateTime
     * @param ccsServiceId
     * @return
     *     returns net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponseTO
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecommendedCcsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacancies")
    @ResponseWrapper(localName = "getRecommendedCcsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getRecommendedCcsVacancies/Fault/ApplicationException")
    })
    public GetRecommendedCcsVacanciesResponseTO getRecommendedCcsVacancies(
        @WebParam(name = "ccsServiceId", targetNamespace = "")
        String ccsServiceId,
        @WebParam(name = "effectiveDateTime", targetNamespace = "")
        XMLGregorianCalendar effectiveDateTime)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param vacancyDates
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateCcsVacancies", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcsVacancies")
    @ResponseWrapper(localName = "updateCcsVacanciesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateCcsVacanciesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcsVacanciesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcsVacanciesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateCcsVacancies/Fault/ApplicationException")
    })
    public void updateCcsVacancies(
        @WebParam(name = "vacancyDates", targetNamespace = "")
        List<CcsVacancyDateTO> vacancyDates)
        throws ApplicationException_Exception
    ;



    /**
     * 
     * @param ccsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsCaseServiceProvisions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCaseServiceProvisions")
    @ResponseWrapper(localName = "getCcsIsCaseServiceProvisionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCaseServiceProvisionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCaseServiceProvisionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCaseServiceProvisionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCaseServiceProvisions/Fault/ApplicationException")
    })
    public List<CcsIsServiceProvisionTO> getCcsIsCaseServiceProvisions(
        @WebParam(name = "ccsIsCasePkId", targetNamespace = "")
        String ccsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccsIsCasePkId
     * @param ccsIsServiceProvisionId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsCasePaymentTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCasePaymentTypes")
    @ResponseWrapper(localName = "getCcsIsCasePaymentTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCasePaymentTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCasePaymentTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCasePaymentTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCasePaymentTypes/Fault/ApplicationException")
    })
    public List<CcsIsPaymentTypeTO> getCcsIsCasePaymentTypes(
        @WebParam(name = "ccsIsCasePkId", targetNamespace = "")
        String ccsIsCasePkId,
        @WebParam(name = "ccsIsServiceProvisionId", targetNamespace = "")
        String ccsIsServiceProvisionId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @param administrationUnitId
     * @param from
     * @param to
     * @param additionalEducator
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsCaseTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployeeCcsIsCases", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeCcsIsCases")
    @ResponseWrapper(localName = "getEmployeeCcsIsCasesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeCcsIsCasesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcsIsCasesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcsIsCasesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcsIsCases/Fault/ApplicationException")
    })
    public List<CcsIsCaseTO> getEmployeeCcsIsCases(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId,
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "from", targetNamespace = "")
        XMLGregorianCalendar from,
        @WebParam(name = "to", targetNamespace = "")
        XMLGregorianCalendar to,
        @WebParam(name = "additionalEducator", targetNamespace = "")
        Boolean additionalEducator)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsServiceProvisionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsServiceProvisionList")
    @ResponseWrapper(localName = "getCcsIsServiceProvisionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsServiceProvisionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsServiceProvisionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsServiceProvisionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsServiceProvisionList/Fault/ApplicationException")
    })
    public List<CcsIsServiceProvisionTO> getCcsIsServiceProvisionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsPaymentTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsPaymentTypeList")
    @ResponseWrapper(localName = "getCcsIsPaymentTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsPaymentTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsPaymentTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsPaymentTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsPaymentTypeList/Fault/ApplicationException")
    })
    public List<CcsIsPaymentTypeTO> getCcsIsPaymentTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param supportRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createHelpDeskSupportRequest", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateHelpDeskSupportRequest")
    @ResponseWrapper(localName = "createHelpDeskSupportRequestResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateHelpDeskSupportRequestResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHelpDeskSupportRequestRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHelpDeskSupportRequestResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHelpDeskSupportRequest/Fault/ApplicationException")
    })
    public void createHelpDeskSupportRequest(
        @WebParam(name = "arg0", targetNamespace = "")
        HelpDeskSupportRequestCreateRequestTO supportRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupId
     * @param rowOffset
     * @param rowLimit
     * @param orderDateDesc
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupPreferredUtilisations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisations")
    @ResponseWrapper(localName = "getGroupPreferredUtilisationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisations/Fault/ApplicationException")
    })
    public List<GroupPreferredUtilisationTO> getGroupPreferredUtilisations(
        @WebParam(name = "groupId", targetNamespace = "")
        Long groupId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupClosureRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "groupClosure", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupClosure")
    @ResponseWrapper(localName = "groupClosureResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupClosureResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupClosureRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupClosureResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupClosure/Fault/ApplicationException")
    })
    public void groupClosure(
        @WebParam(name = "groupClosureRequest", targetNamespace = "")
        GroupClosureRequestTO groupClosureRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupId
     * @param dateTimeIn
     * @param dateTimeOut
     * @param request
     * @param requestStatus
     * @param rowOffset
     * @param rowLimit
     * @param orderDateDesc
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupBookings")
    @ResponseWrapper(localName = "getGroupBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookings/Fault/ApplicationException")
    })
    public List<BookingTO> getGroupBookings(
        @WebParam(name = "groupId", targetNamespace = "")
        Long groupId,
        @WebParam(name = "dateTimeIn", targetNamespace = "")
        XMLGregorianCalendar dateTimeIn,
        @WebParam(name = "dateTimeOut", targetNamespace = "")
        XMLGregorianCalendar dateTimeOut,
        @WebParam(name = "request", targetNamespace = "")
        String request,
        @WebParam(name = "requestStatus", targetNamespace = "")
        String requestStatus,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyActionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestPolicyActions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicyActions")
    @ResponseWrapper(localName = "getBookingRequestPolicyActionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicyActionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyActionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyActionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyActions/Fault/ApplicationException")
    })
    public List<BookingRequestPolicyActionTO> getBookingRequestPolicyActions()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @param effectiveFrom
     * @param effectiveTo
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitAttendances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAttendances")
    @ResponseWrapper(localName = "getAdministrationUnitAttendancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAttendancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAttendancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAttendancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAttendances/Fault/ApplicationException")
    })
    public List<AttendancePlusTO> getAdministrationUnitAttendances(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "effectiveFrom", targetNamespace = "")
        XMLGregorianCalendar effectiveFrom,
        @WebParam(name = "effectiveTo", targetNamespace = "")
        XMLGregorianCalendar effectiveTo)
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
    @RequestWrapper(localName = "getBookingRequestTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestTypes")
    @ResponseWrapper(localName = "getBookingRequestTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestTypes/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getBookingRequestTypes()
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
    @RequestWrapper(localName = "getBookingRequestStatusTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestStatusTypes")
    @ResponseWrapper(localName = "getBookingRequestStatusTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestStatusTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestStatusTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestStatusTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestStatusTypes/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getBookingRequestStatusTypes()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupChangeCareProvidedRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "groupChangeCareProvided", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvided")
    @ResponseWrapper(localName = "groupChangeCareProvidedResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupChangeCareProvidedRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupChangeCareProvidedResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupChangeCareProvided/Fault/ApplicationException")
    })
    public void groupChangeCareProvided(
        @WebParam(name = "groupChangeCareProvidedRequest", targetNamespace = "")
        GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param waiveCcsEntitlementGapFeeRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "waiveCcsEntitlementGapFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFee")
    @ResponseWrapper(localName = "waiveCcsEntitlementGapFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFee/Fault/ApplicationException")
    })
    public void waiveCcsEntitlementGapFee(
        @WebParam(name = "waiveCcsEntitlementGapFeeRequest", targetNamespace = "")
        WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param waiveCcsEntitlementGapFeeRequests
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "waiveCcsEntitlementGapFees", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFees")
    @ResponseWrapper(localName = "waiveCcsEntitlementGapFeesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFees/Fault/ApplicationException")
    })
    public void waiveCcsEntitlementGapFees(
        @WebParam(name = "waiveCcsEntitlementGapFeeRequests", targetNamespace = "")
        List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests)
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
    @RequestWrapper(localName = "getCorrespondenceNotifyMethods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCorrespondenceNotifyMethods")
    @ResponseWrapper(localName = "getCorrespondenceNotifyMethodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCorrespondenceNotifyMethodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCorrespondenceNotifyMethodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCorrespondenceNotifyMethodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCorrespondenceNotifyMethods/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getCorrespondenceNotifyMethods()
        throws ApplicationException_Exception
    ;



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


    // Both parameters are unqualified children of the request wrapper because of the empty
    // targetNamespace. They are named by @WebParam, not by the Java parameter names. The list is
    // written as one financialAccountIds element per entry, so an empty list and null reach the
    // server identically. effectiveDate is sent in XML Schema lexical form; a timezone left
    // undefined on the calendar is simply omitted from that text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveFinancialAccountEftCredentialsRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveFinancialAccountEftCredentialsResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getActiveFinancialAccountEftCredentials/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getActiveFinancialAccountEftCredentialsResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveFinancialAccountEftCredentialsResponse")
    @RequestWrapper(localName = "getActiveFinancialAccountEftCredentials",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetActiveFinancialAccountEftCredentials")
    public List<EftCredentialPlusTO> getActiveFinancialAccountEftCredentials(
        @WebParam(name = "financialAccountIds", targetNamespace = "")
        List<Long> financialAccountIds,
        @WebParam(name = "effectiveDate", targetNamespace = "")
        XMLGregorianCalendar effectiveDate)
        throws ApplicationException_Exception
    ;

    // The return element is unqualified and keeps the default name "return" because @WebResult
    // gives no name. The type is Long rather than long, so a missing value can come back as null;
    // check before unboxing.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorAccountRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorAccountResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEftTransactionProcessorAccount/Fault/ApplicationException"))
    @ResponseWrapper(localName = "createEftTransactionProcessorAccountResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessorAccountResponse")
    @RequestWrapper(localName = "createEftTransactionProcessorAccount",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateEftTransactionProcessorAccount")
    public Long createEftTransactionProcessorAccount(
        @WebParam(name = "eftTransactionProcessorAccountCreateRequest", targetNamespace = "")
        EftTransactionProcessorAccountCreateRequestTO eftTransactionProcessorAccountCreateRequest)
        throws ApplicationException_Exception
    ;

    // Request-response despite the void return. Returning normally means the server sent its empty
    // updateEftTransactionProcessorAccountResponse. The single argument is carried as an
    // unqualified eftTransactionProcessorAccountUpdateRequest element.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorAccountRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorAccountResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateEftTransactionProcessorAccount/Fault/ApplicationException"))
    @ResponseWrapper(localName = "updateEftTransactionProcessorAccountResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessorAccountResponse")
    @RequestWrapper(localName = "updateEftTransactionProcessorAccount",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.UpdateEftTransactionProcessorAccount")
    public void updateEftTransactionProcessorAccount(
        @WebParam(name = "eftTransactionProcessorAccountUpdateRequest", targetNamespace = "")
        EftTransactionProcessorAccountUpdateRequestTO eftTransactionProcessorAccountUpdateRequest)
        throws ApplicationException_Exception
    ;

    // The wire name arg0 is fixed by @WebParam, and the request and response localNames must match
    // the WSDL elements exactly. The result list is read from repeated return elements.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionMedicationsRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionMedicationsResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildHealthConditionMedications/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getChildHealthConditionMedicationsResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChildHealthConditionMedicationsResponse")
    @RequestWrapper(localName = "getChildHealthConditionMedications",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChildHealthConditionMedications")
    public List<ChildHealthConditionMedicationTO> getChildHealthConditionMedications(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // Request-response despite the void return, so completion is confirmed by the empty response.
    // The wire element is named arg0 whatever the Java parameter is called; only changing the
    // @WebParam name alters the message.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionMedicationRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionMedicationResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildHealthConditionMedication/Fault/ApplicationException"))
    @ResponseWrapper(localName = "deleteChildHealthConditionMedicationResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildHealthConditionMedicationResponse")
    @RequestWrapper(localName = "deleteChildHealthConditionMedication",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildHealthConditionMedication")
    public void deleteChildHealthConditionMedication(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // The id is sent as an unqualified transactionProcessorId element. The result is read from
    // repeated return elements in the order the server wrote them.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getTransactionProcessorUnfinalizedEftTransactionsRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getTransactionProcessorUnfinalizedEftTransactionsResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getTransactionProcessorUnfinalizedEftTransactions/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getTransactionProcessorUnfinalizedEftTransactionsResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetTransactionProcessorUnfinalizedEftTransactionsResponse")
    @RequestWrapper(localName = "getTransactionProcessorUnfinalizedEftTransactions",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetTransactionProcessorUnfinalizedEftTransactions")
    public List<EftTransactionTO> getTransactionProcessorUnfinalizedEftTransactions(
        @WebParam(name = "transactionProcessorId", targetNamespace = "")
        Long transactionProcessorId)
        throws ApplicationException_Exception
    ;

    // Takes no arguments, but the request still carries an empty getGroupList wrapper element. The
    // list result comes from repeated return elements.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupListRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupListResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupList/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getGroupListResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupListResponse")
    @RequestWrapper(localName = "getGroupList",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupList")
    public List<SimpleGroupTO> getGroupList()
        throws ApplicationException_Exception
    ;

    // JAXB binds byte[] to base64Binary, so the whole report is held in memory and is about a
    // third larger on the wire. For example, a 3 MB report travels as roughly 4 MB of base64 text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReportResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getReport/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getReportResponse",
        targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
        className = "net.fenvinex.spike.spikeclient.jaxws.GetReportResponse")
    @RequestWrapper(localName = "getReport",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetReport")
    public byte[] getReport(
        @WebParam(name = "arg0", targetNamespace = "")
        ReportRequestTO arg0)
        throws ApplicationException_Exception
    ;

    // No @WebResult, yet this is request-response, not one-way: there is an output action and a
    // response wrapper. The call blocks until the empty response arrives. A server-side failure
    // surfaces as ApplicationException_Exception, and a transport failure as the unchecked
    // WebServiceException, which is not declared.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/backupRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/backupResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/backup/Fault/ApplicationException"))
    @ResponseWrapper(localName = "backupResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.BackupResponse")
    @RequestWrapper(localName = "backup",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.Backup")
    public void backup()
        throws ApplicationException_Exception
    ;

    // Takes no arguments, so the request is an empty getServerInfo wrapper. The single result is
    // bound to ServerInfoTO through the response wrapper class.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServerInfoRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServerInfoResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getServerInfo/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getServerInfoResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetServerInfoResponse")
    @RequestWrapper(localName = "getServerInfo",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetServerInfo")
    public ServerInfoTO getServerInfo()
        throws ApplicationException_Exception
    ;

    // The id is sent as arg0. The result is bound to GroupPlusTO, and any declared fault surfaces
    // as ApplicationException_Exception.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroup/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getGroupResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupResponse")
    @RequestWrapper(localName = "getGroup",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetGroup")
    public GroupPlusTO getGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // The id is sent as arg0. The result is bound to ChildPlusTO through GetChildResponse.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChildResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getChild/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getChildResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChildResponse")
    @RequestWrapper(localName = "getChild",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetChild")
    public ChildPlusTO getChild(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // Request-response despite the void return. Failures arrive as ApplicationException_Exception,
    // not as a return value. The id is sent as an unqualified arg0 element.
    @WebMethod
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChildResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChild/Fault/ApplicationException"))
    @ResponseWrapper(localName = "deleteChildResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChildResponse")
    @RequestWrapper(localName = "deleteChild",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChild")
    public void deleteChild(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // This is the only operation declaring two faults. Each @FaultAction maps one fault message to
    // its Java exception, so callers must handle SetChildImmunisationsException_Exception as well
    // as ApplicationException_Exception. A new server fault needs both a @FaultAction entry and a
    // throws clause here. arg1 goes out as one repeated arg1 element per entry, so an empty list
    // and null look the same to the server.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessageRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessageResponse",
            fault = {
        @FaultAction(className = ApplicationException_Exception.class,
                value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessage/Fault/ApplicationException"),
        @FaultAction(className = SetChildImmunisationsException_Exception.class,
                value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setMessage/Fault/SetChildImmunisationsException")
    })
    @ResponseWrapper(localName = "setMessageResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.SetMessageResponse")
    @RequestWrapper(localName = "setMessage",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.SetMessage")
    public Long setMessage(
        @WebParam(name = "arg0", targetNamespace = "")
        MessageTO arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Long> arg1)
        throws ApplicationException_Exception, SetChildImmunisationsException_Exception
    ;

    // The ChildTO is sent as arg0. The Long result is boxed, so it may be null when the response
    // carries no value.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChildResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createChild/Fault/ApplicationException"))
    @ResponseWrapper(localName = "createChildResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateChildResponse")
    @RequestWrapper(localName = "createChild",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateChild")
    public Long createChild(
        @WebParam(name = "arg0", targetNamespace = "")
        ChildTO arg0)
        throws ApplicationException_Exception
    ;

    // The GroupTO is sent as arg0. The Long result is boxed, so check it for null before unboxing.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroup/Fault/ApplicationException"))
    @ResponseWrapper(localName = "createGroupResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroupResponse")
    @RequestWrapper(localName = "createGroup",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroup")
    public Long createGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        GroupTO arg0)
        throws ApplicationException_Exception
    ;

    // Takes no arguments. The result is read from repeated unqualified return elements, one per
    // LastModifiedTO.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getLastModifiedRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getLastModifiedResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getLastModified/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getLastModifiedResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetLastModifiedResponse")
    @RequestWrapper(localName = "getLastModified",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetLastModified")
    public List<LastModifiedTO> getLastModified()
        throws ApplicationException_Exception
    ;

    // The id is sent as arg0. The result is bound to MessagePlusTO through GetMessageResponse.
    @WebMethod
    @WebResult(targetNamespace = "")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMessageRequest",
            output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMessageResponse",
            fault = @FaultAction(className = ApplicationException_Exception.class,
            value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getMessage/Fault/ApplicationException"))
    @ResponseWrapper(localName = "getMessageResponse",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetMessageResponse")
    @RequestWrapper(localName = "getMessage",
            targetNamespace = "http://client.facades.server.spike.fenvinex.net/",
            className = "net.fenvinex.spike.spikeclient.jaxws.GetMessage")
    public MessagePlusTO getMessage(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

}
