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
 * Client-side JAX-WS view of the remote SpikeClientBean endpoint. Callers get an implementation as
 * a proxy from the JAX-WS runtime, and every method call becomes one SOAP request and reply.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
        // ObjectFactory is added to the JAXB context so that types reachable only through it are
        // known when messages are marshalled and unmarshalled. This includes types that never
        // appear in a method signature. Without it, such elements in a reply can fail to bind.
        ObjectFactory.class
})
public interface SpikeClientBean {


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

}
