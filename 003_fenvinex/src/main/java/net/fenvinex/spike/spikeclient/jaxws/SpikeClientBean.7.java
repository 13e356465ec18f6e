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

@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({ ObjectFactory.class })
public interface SpikeClientBean {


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

}
