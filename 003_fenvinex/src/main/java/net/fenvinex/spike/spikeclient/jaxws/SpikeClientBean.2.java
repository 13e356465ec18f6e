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

// The SpikeClientBean web service interface: among others it declares the operations
// for registration requests, financial accounts, employees, employee attendances and
// qualifications, correspondence, receipts and account fees.
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso(value = {ObjectFactory.class})
public interface SpikeClientBean {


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

}
