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
@XmlSeeAlso({
    // XmlSeeAlso pulls ObjectFactory into the JAXB context built for this port. Through it, the
    // wrapper classes named in the RequestWrapper and ResponseWrapper annotations, and the TO
    // types nested in them, become known to the runtime even though no method signature mentions
    // the wrappers. If this entry is dropped or points at another factory, those classes may not
    // be bound, and calls fail when the first message is marshalled or unmarshalled rather than at
    // compile time. A new operation or TO type therefore needs a matching factory entry as well as
    // its annotations here.
    net.fenvinex.spike.spikeclient.jaxws.ObjectFactory.class
})
public interface SpikeClientBean {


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

}
