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

/**
 * Every operation below pairs a request wrapper and a response wrapper whose element names and
 * namespace must match the service's WSDL exactly. Renaming a Java method is harmless only while
 * its RequestWrapper and ResponseWrapper localName values and className targets stay the same,
 * because the runtime matches messages by those names and not by the method name.
 */
@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso({
        // ObjectFactory is listed so that JAXB builds its context with every type the factory can
        // create, including element declarations that no method signature here mentions. Without
        // it, types reachable only through the factory are not bound, and responses that contain
        // them fail to unmarshal.
        ObjectFactory.class
})
public interface SpikeClientBean {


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

}
