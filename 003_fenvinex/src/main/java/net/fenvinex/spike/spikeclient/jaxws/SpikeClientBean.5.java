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
 * Client-side endpoint interface for the remote SpikeClientBean port type. The name and
 * targetNamespace together form the qualified port type name that the service expects. Changing
 * either one breaks every call, even though the code still compiles.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // JAXB builds its context from the types it can reach in these method signatures. Listing
    // ObjectFactory here also brings in every type and element it declares.
    ObjectFactory.class
})
public interface SpikeClientBean {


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

}
