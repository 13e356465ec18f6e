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
 * This interface is the client-side contract for one SOAP port type. The name and targetNamespace
 * here must match the port type name and namespace in the service description exactly.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // Listing ObjectFactory pulls every type it can create into the JAXB context built for this
    // port, not just the types named in these method signatures.
    ObjectFactory.class
})
public interface SpikeClientBean {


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

}
