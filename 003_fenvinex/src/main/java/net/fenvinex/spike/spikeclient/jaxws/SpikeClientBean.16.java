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
 * Each SOAP call on a proxy of this interface is matched to the service by the name and
 * targetNamespace here, so both must equal the service's port type. Changing either makes every
 * call fail even though the Java still compiles. ObjectFactory is listed so JAXB also knows the
 * request and response wrapper types named below.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({ ObjectFactory.class })
public interface SpikeClientBean {


    // Every method in this interface follows the same pattern. The RequestWrapper and
    // ResponseWrapper classes must exist with exactly these class names, because the call is
    // packed into them. The input and output Action URIs are the WS-Addressing actions the service
    // expects. The FaultAction lets a fault with that action surface as
    // ApplicationException_Exception. Other failures, such as transport errors or unknown faults,
    // reach the caller as unchecked JAX-WS exceptions instead. The empty targetNamespace on
    // WebResult and WebParam keeps the return and parameter elements unqualified. Giving them a
    // namespace would rename them on the wire and break the match.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroupPreferredUtilisation")
    @ResponseWrapper(localName = "createGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public String createGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationCreateRequest", targetNamespace = "")
        GroupPreferredUtilisationCreateRequestTO groupPreferredUtilisationCreateRequest)
        throws ApplicationException_Exception
    ;

    // This call has no WebResult and returns void, so the response wrapper carries no value. It is
    // not marked Oneway, so the caller still waits for the response and can still receive the
    // ApplicationException fault. This applies to every void method here.
    @WebMethod
    @RequestWrapper(localName = "updateGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateGroupPreferredUtilisation")
    @ResponseWrapper(localName = "updateGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public void updateGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationUpdateRequest", targetNamespace = "")
        GroupPreferredUtilisationUpdateRequestTO groupPreferredUtilisationUpdateRequest)
        throws ApplicationException_Exception
    ;

    // The id is sent as a String element named groupPreferredUtilisationId. It matches the String
    // returned by createGroupPreferredUtilisation.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisation")
    @ResponseWrapper(localName = "getGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public GroupPreferredUtilisationPlusTO getGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationId", targetNamespace = "")
        String groupPreferredUtilisationId)
        throws ApplicationException_Exception
    ;

    // This call uses the same groupPreferredUtilisationId element as getGroupPreferredUtilisation.
    // It returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "deleteGroupPreferredUtilisation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteGroupPreferredUtilisation")
    @ResponseWrapper(localName = "deleteGroupPreferredUtilisationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteGroupPreferredUtilisationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteGroupPreferredUtilisationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteGroupPreferredUtilisationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteGroupPreferredUtilisation/Fault/ApplicationException")
    })
    public void deleteGroupPreferredUtilisation(
        @WebParam(name = "groupPreferredUtilisationId", targetNamespace = "")
        String groupPreferredUtilisationId)
        throws ApplicationException_Exception
    ;

    // The update request travels as the bookingRequestPolicyUpdateRequest element. This call
    // returns nothing; failure shows only as an ApplicationException fault.
    @WebMethod
    @RequestWrapper(localName = "updateBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookingRequestPolicy")
    @ResponseWrapper(localName = "updateBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateBookingRequestPolicy/Fault/ApplicationException")
    })
    public void updateBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyUpdateRequest", targetNamespace = "")
        BookingRequestPolicyUpdateRequestTO bookingRequestPolicyUpdateRequest)
        throws ApplicationException_Exception
    ;

    // The id is sent as a String element named bookingRequestPolicyId. The result is unmarshalled
    // into BookingRequestPolicyPlusTO from the response wrapper.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicy")
    @ResponseWrapper(localName = "getBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getBookingRequestPolicy/Fault/ApplicationException")
    })
    public BookingRequestPolicyPlusTO getBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyId", targetNamespace = "")
        String bookingRequestPolicyId)
        throws ApplicationException_Exception
    ;

    // The list is marshalled inside the setAttendances wrapper as one setAttendanceRequests
    // element per entry. Entry order is the list order. There is no separate call per attendance,
    // so a single ApplicationException fault rejects the whole call.
    @WebMethod
    @RequestWrapper(localName = "setAttendances", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetAttendances")
    @ResponseWrapper(localName = "setAttendancesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetAttendancesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendancesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendancesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setAttendances/Fault/ApplicationException")
    })
    public void setAttendances(
        @WebParam(name = "setAttendanceRequests", targetNamespace = "")
        List<AttendanceSetRequestTO> setAttendanceRequests)
        throws ApplicationException_Exception
    ;

    // The String returned here is the value the service puts in the response wrapper. It is the id
    // that getBookingRequestPolicy and deleteBookingRequestPolicy take, both of which pass ids as
    // String.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingRequestPolicy")
    @ResponseWrapper(localName = "createBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createBookingRequestPolicy/Fault/ApplicationException")
    })
    public String createBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyCreateRequest", targetNamespace = "")
        BookingRequestPolicyCreateRequestTO bookingRequestPolicyCreateRequest)
        throws ApplicationException_Exception
    ;

    // The id is sent as a String element named bookingRequestPolicyId. It must use the same form
    // that createBookingRequestPolicy returned.
    @WebMethod
    @RequestWrapper(localName = "deleteBookingRequestPolicy", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingRequestPolicy")
    @ResponseWrapper(localName = "deleteBookingRequestPolicyResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteBookingRequestPolicyResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequestPolicyRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequestPolicyResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteBookingRequestPolicy/Fault/ApplicationException")
    })
    public void deleteBookingRequestPolicy(
        @WebParam(name = "bookingRequestPolicyId", targetNamespace = "")
        String bookingRequestPolicyId)
        throws ApplicationException_Exception
    ;

    // The Long result is unmarshalled from the response wrapper. It is a boxed type, so callers
    // must not unbox it without checking for null.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createEmployee", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployee")
    @ResponseWrapper(localName = "createEmployeeResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateEmployeeResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployeeResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createEmployee/Fault/ApplicationException")
    })
    public Long createEmployee(
        @WebParam(name = "employee", targetNamespace = "")
        EmployeeTO employee)
        throws ApplicationException_Exception
    ;

    // The request wrapper for this call is an empty element. The list comes from repeated return
    // elements in the response wrapper and can be empty when the service sends none.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelPositionTypeList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelPositionTypeList")
    @ResponseWrapper(localName = "getCcmsPersonnelPositionTypeListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelPositionTypeListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelPositionTypeListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelPositionTypeListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelPositionTypeList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelPositionTypeTO> getCcmsPersonnelPositionTypeList()
        throws ApplicationException_Exception
    ;

    // This is a parameterless list call. The request and response behave as for
    // getCcmsPersonnelPositionTypeList.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelRelationshipList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRelationshipList")
    @ResponseWrapper(localName = "getCcmsPersonnelRelationshipListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRelationshipListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRelationshipListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRelationshipListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRelationshipList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelRelationshipTO> getCcmsPersonnelRelationshipList()
        throws ApplicationException_Exception
    ;

    // This is a parameterless list call. The request and response behave as for
    // getCcmsPersonnelPositionTypeList.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCcmsPersonnelRoleList", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRoleList")
    @ResponseWrapper(localName = "getCcmsPersonnelRoleListResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsPersonnelRoleListResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRoleListRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRoleListResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsPersonnelRoleList/Fault/ApplicationException")
    })
    public List<CcmsPersonnelRoleTO> getCcmsPersonnelRoleList()
        throws ApplicationException_Exception
    ;

    // The parameter element is named "updateRequest" while its type is a set request. The element
    // name, not the type name, is what the service matches on.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setCcmsFeeSet", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsFeeSet")
    @ResponseWrapper(localName = "setCcmsFeeSetResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetCcmsFeeSetResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsFeeSetRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsFeeSetResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setCcmsFeeSet/Fault/ApplicationException")
    })
    public Long setCcmsFeeSet(
        @WebParam(name = "updateRequest", targetNamespace = "")
        CcmsFeeSetSetRequestTO updateRequest)
        throws ApplicationException_Exception
    ;

    // The wire element is "arg0", not the Java parameter name. The Java name can be renamed
    // freely, but the WebParam name must stay "arg0" or the service will not find the id. The same
    // holds for the other methods whose parameter is named "arg0".
    @WebMethod
    @RequestWrapper(localName = "deleteChargeCategoryAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategoryAssociation")
    @ResponseWrapper(localName = "deleteChargeCategoryAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategoryAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryAssociation/Fault/ApplicationException")
    })
    public void deleteChargeCategoryAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        Long chargeCategoryAssociationEntityId)
        throws ApplicationException_Exception
    ;

    // The entity id is a boxed Long sent as element "arg0". This call returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "deleteChargeCategory", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategory")
    @ResponseWrapper(localName = "deleteChargeCategoryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.DeleteChargeCategoryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategoryResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/deleteChargeCategory/Fault/ApplicationException")
    })
    public void deleteChargeCategory(
        @WebParam(name = "arg0", targetNamespace = "")
        Long chargeCategoryEntityId)
        throws ApplicationException_Exception
    ;

    // The whole ChargeCategoryTO is sent as element "arg0". This call returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "updateChargeCategory", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeCategory")
    @ResponseWrapper(localName = "updateChargeCategoryResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeCategoryResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeCategoryRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeCategoryResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeCategory/Fault/ApplicationException")
    })
    public void updateChargeCategory(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeCategoryTO updatedChargeCategory)
        throws ApplicationException_Exception
    ;

    // The whole ChargeParameterTO is sent as element "arg0". This call returns nothing on success.
    @WebMethod
    @RequestWrapper(localName = "updateChargeParameter", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeParameter")
    @ResponseWrapper(localName = "updateChargeParameterResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateChargeParameterResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeParameterRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeParameterResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateChargeParameter/Fault/ApplicationException")
    })
    public void updateChargeParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        ChargeParameterTO updatedChargeParameter)
        throws ApplicationException_Exception
    ;

    // This call has no result. A booking that passes returns normally, and one that does not can
    // come back only as an ApplicationException fault or an unchecked JAX-WS exception.
    @WebMethod
    @RequestWrapper(localName = "validateBooking", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ValidateBooking")
    @ResponseWrapper(localName = "validateBookingResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.ValidateBookingResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/validateBookingRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/validateBookingResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/validateBooking/Fault/ApplicationException")
    })
    public void validateBooking(
        @WebParam(name = "arg0", targetNamespace = "")
        BookingTO bookingValidateRequest)
        throws ApplicationException_Exception
    ;

}
