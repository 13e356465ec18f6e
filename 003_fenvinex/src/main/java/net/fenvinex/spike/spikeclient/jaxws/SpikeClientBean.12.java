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
 * Service endpoint interface for the SpikeClientBean port; the name and targetNamespace here must
 * match the portType and namespace of the service, or calls fail to bind.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // Registers ObjectFactory with the JAXB context built for this interface. The types and
    // element factories it declares are then known when marshalling arguments and unmarshalling
    // results. Without this, classes reachable only through ObjectFactory could fail to bind when
    // they appear in a message.
    ObjectFactory.class
})
public interface SpikeClientBean {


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

}
