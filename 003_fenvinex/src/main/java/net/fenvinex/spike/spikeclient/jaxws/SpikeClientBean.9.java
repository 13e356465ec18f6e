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
 * Service endpoint interface for one SOAP port. A JAX-WS runtime builds a proxy that implements
 * it, so every call here is a remote request, not a local method call. The targetNamespace and
 * name must match the WSDL port type exactly, because they qualify every wrapper element and
 * action URI below. Changing either one here alone leaves the service unable to recognise the
 * requests.
 */
@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso({
    // Listing ObjectFactory pulls every type it creates into the JAXB context. That lets wrapper
    // beans, transfer objects and fault beans that no method signature names still be marshalled
    // and unmarshalled.
    ObjectFactory.class
})
public interface SpikeClientBean {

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

}
