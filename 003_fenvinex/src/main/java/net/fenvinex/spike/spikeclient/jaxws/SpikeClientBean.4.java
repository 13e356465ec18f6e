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
 * This interface is the JAX-WS endpoint interface for a client proxy. The runtime reads every
 * annotation in this file at runtime to build the SOAP messages, so these strings are the wire
 * contract with the server and must stay identical to what the server publishes. The namespace
 * given here is repeated in every RequestWrapper, ResponseWrapper, Action and FaultAction below.
 * If it changes in one place and not the others, that operation stops matching the server's
 * messages.
 */
@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso({
    // JAXB builds the proxy's binding context from this interface. Listing ObjectFactory here adds
    // every type that factory registers to that context, so the transfer objects and the fault
    // bean are known even where no method signature names them directly. If it is removed, those
    // types may fail to marshal or unmarshal at runtime rather than at compile time.
    ObjectFactory.class
})
public interface SpikeClientBean {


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

}
