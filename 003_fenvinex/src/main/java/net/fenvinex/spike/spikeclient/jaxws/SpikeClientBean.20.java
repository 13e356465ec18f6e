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

// The SpikeClientBean service interface. The operations here read CCS case service provisions,
// payment types, employee cases, group bookings and utilisations, attendances and correspondence
// notify methods, and create help desk requests, close groups and waive entitlement gap fees.
@WebService(targetNamespace = "http://client.facades.server.spike.fenvinex.net/", name = "SpikeClientBean")
@XmlSeeAlso({
    // JAXB adds the classes named in @XmlSeeAlso to the context it builds for this interface.
    // ObjectFactory has no import, so it must stay in this package. Through its factory methods,
    // the context also learns types that no method signature names directly. Without it, such
    // types would not marshal or unmarshal.
    ObjectFactory.class
})
public interface SpikeClientBean {


    /**
     * 
     * @param ccsIsCasePkId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsCaseServiceProvisions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCaseServiceProvisions")
    @ResponseWrapper(localName = "getCcsIsCaseServiceProvisionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCaseServiceProvisionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCaseServiceProvisionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCaseServiceProvisionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCaseServiceProvisions/Fault/ApplicationException")
    })
    public List<CcsIsServiceProvisionTO> getCcsIsCaseServiceProvisions(
        @WebParam(name = "ccsIsCasePkId", targetNamespace = "")
        String ccsIsCasePkId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param ccsIsCasePkId
     * @param ccsIsServiceProvisionId
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsCasePaymentTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCasePaymentTypes")
    @ResponseWrapper(localName = "getCcsIsCasePaymentTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsCasePaymentTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCasePaymentTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCasePaymentTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsCasePaymentTypes/Fault/ApplicationException")
    })
    public List<CcsIsPaymentTypeTO> getCcsIsCasePaymentTypes(
        @WebParam(name = "ccsIsCasePkId", targetNamespace = "")
        String ccsIsCasePkId,
        @WebParam(name = "ccsIsServiceProvisionId", targetNamespace = "")
        String ccsIsServiceProvisionId)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param personId
     * @param administrationUnitId
     * @param from
     * @param to
     * @param additionalEducator
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsCaseTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEmployeeCcsIsCases", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeCcsIsCases")
    @ResponseWrapper(localName = "getEmployeeCcsIsCasesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetEmployeeCcsIsCasesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcsIsCasesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcsIsCasesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getEmployeeCcsIsCases/Fault/ApplicationException")
    })
    public List<CcsIsCaseTO> getEmployeeCcsIsCases(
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
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsServiceProvisionList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsServiceProvisionList")
    @ResponseWrapper(localName = "getCcsIsServiceProvisionListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsServiceProvisionListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsServiceProvisionListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsServiceProvisionListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsServiceProvisionList/Fault/ApplicationException")
    })
    public List<CcsIsServiceProvisionTO> getCcsIsServiceProvisionList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcsIsPaymentTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsPaymentTypeList")
    @ResponseWrapper(localName = "getCcsIsPaymentTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsIsPaymentTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsPaymentTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsPaymentTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsIsPaymentTypeList/Fault/ApplicationException")
    })
    public List<CcsIsPaymentTypeTO> getCcsIsPaymentTypeList()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param supportRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createHelpDeskSupportRequest", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateHelpDeskSupportRequest")
    @ResponseWrapper(localName = "createHelpDeskSupportRequestResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateHelpDeskSupportRequestResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHelpDeskSupportRequestRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHelpDeskSupportRequestResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createHelpDeskSupportRequest/Fault/ApplicationException")
    })
    public void createHelpDeskSupportRequest(
        @WebParam(name = "arg0", targetNamespace = "")
        HelpDeskSupportRequestCreateRequestTO supportRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupId
     * @param rowOffset
     * @param rowLimit
     * @param orderDateDesc
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupPreferredUtilisations", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisations")
    @ResponseWrapper(localName = "getGroupPreferredUtilisationsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisationsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisations/Fault/ApplicationException")
    })
    public List<GroupPreferredUtilisationTO> getGroupPreferredUtilisations(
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
     * @param groupClosureRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "groupClosure", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupClosure")
    @ResponseWrapper(localName = "groupClosureResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupClosureResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupClosureRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupClosureResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupClosure/Fault/ApplicationException")
    })
    public void groupClosure(
        @WebParam(name = "groupClosureRequest", targetNamespace = "")
        GroupClosureRequestTO groupClosureRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupId
     * @param dateTimeIn
     * @param dateTimeOut
     * @param request
     * @param requestStatus
     * @param rowOffset
     * @param rowLimit
     * @param orderDateDesc
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupBookings", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupBookings")
    @ResponseWrapper(localName = "getGroupBookingsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupBookingsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookingsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupBookings/Fault/ApplicationException")
    })
    public List<BookingTO> getGroupBookings(
        @WebParam(name = "groupId", targetNamespace = "")
        Long groupId,
        @WebParam(name = "dateTimeIn", targetNamespace = "")
        XMLGregorianCalendar dateTimeIn,
        @WebParam(name = "dateTimeOut", targetNamespace = "")
        XMLGregorianCalendar dateTimeOut,
        @WebParam(name = "request", targetNamespace = "")
        String request,
        @WebParam(name = "requestStatus", targetNamespace = "")
        String requestStatus,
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
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyActionTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestPolicyActions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicyActions")
    @ResponseWrapper(localName = "getBookingRequestPolicyActionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicyActionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyActionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyActionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyActions/Fault/ApplicationException")
    })
    public List<BookingRequestPolicyActionTO> getBookingRequestPolicyActions()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param administrationUnitId
     * @param effectiveFrom
     * @param effectiveTo
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAdministrationUnitAttendances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAttendances")
    @ResponseWrapper(localName = "getAdministrationUnitAttendancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitAttendancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAttendancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAttendancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitAttendances/Fault/ApplicationException")
    })
    public List<AttendancePlusTO> getAdministrationUnitAttendances(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "effectiveFrom", targetNamespace = "")
        XMLGregorianCalendar effectiveFrom,
        @WebParam(name = "effectiveTo", targetNamespace = "")
        XMLGregorianCalendar effectiveTo)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestTypes")
    @ResponseWrapper(localName = "getBookingRequestTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestTypes/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getBookingRequestTypes()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestStatusTypes", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestStatusTypes")
    @ResponseWrapper(localName = "getBookingRequestStatusTypesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestStatusTypesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestStatusTypesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestStatusTypesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestStatusTypes/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getBookingRequestStatusTypes()
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param groupChangeCareProvidedRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "groupChangeCareProvided", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvided")
    @ResponseWrapper(localName = "groupChangeCareProvidedResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupChangeCareProvidedRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupChangeCareProvidedResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/groupChangeCareProvided/Fault/ApplicationException")
    })
    public void groupChangeCareProvided(
        @WebParam(name = "groupChangeCareProvidedRequest", targetNamespace = "")
        GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param waiveCcsEntitlementGapFeeRequest
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "waiveCcsEntitlementGapFee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFee")
    @ResponseWrapper(localName = "waiveCcsEntitlementGapFeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFee/Fault/ApplicationException")
    })
    public void waiveCcsEntitlementGapFee(
        @WebParam(name = "waiveCcsEntitlementGapFeeRequest", targetNamespace = "")
        WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @param waiveCcsEntitlementGapFeeRequests
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "waiveCcsEntitlementGapFees", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFees")
    @ResponseWrapper(localName = "waiveCcsEntitlementGapFeesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFeesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/waiveCcsEntitlementGapFees/Fault/ApplicationException")
    })
    public void waiveCcsEntitlementGapFees(
        @WebParam(name = "waiveCcsEntitlementGapFeeRequests", targetNamespace = "")
        List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests)
        throws ApplicationException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.util.List<net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO>
     * @throws ApplicationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCorrespondenceNotifyMethods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCorrespondenceNotifyMethods")
    @ResponseWrapper(localName = "getCorrespondenceNotifyMethodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCorrespondenceNotifyMethodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCorrespondenceNotifyMethodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCorrespondenceNotifyMethodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCorrespondenceNotifyMethods/Fault/ApplicationException")
    })
    public List<NameValuePairTO> getCorrespondenceNotifyMethods()
        throws ApplicationException_Exception
    ;

}
