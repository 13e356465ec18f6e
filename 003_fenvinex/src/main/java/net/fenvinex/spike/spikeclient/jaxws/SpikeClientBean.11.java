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
 * Client view of the remote SpikeClientBean service. The name and namespace here, together with
 * each wrapper's localName and targetNamespace, must equal those the service publishes. The
 * runtime matches messages by these qualified names, so a mismatch makes every call fail, not just
 * one.
 */
@WebService(name = "SpikeClientBean", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
@XmlSeeAlso({
    // Listing ObjectFactory puts every type it can build into the JAXB context used for these
    // messages, including types reached only through subclasses or fault details that no method
    // signature names.
    net.fenvinex.spike.spikeclient.jaxws.ObjectFactory.class
})
public interface SpikeClientBean {

    // The four paging and ordering arguments are boxed, so a caller may pass null to leave one
    // out. What the service assumes for a missing offset, limit or order is decided on the service
    // side. This operation names its paging rowOffset and rowLimit, while the correspondence and
    // journal calls use skip and take. The XML element names differ, so the two pairs cannot be
    // swapped by renaming.
    @WebMethod(operationName = "getCcmsServiceProfiles")
    @RequestWrapper(localName = "getCcmsServiceProfiles", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfiles")
    @ResponseWrapper(localName = "getCcmsServiceProfilesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfilesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfilesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfilesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfiles/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<CcmsServiceProfileTO> getCcmsServiceProfiles(
        @WebParam(name = "ccmsServicePkId", targetNamespace = "")
        Long ccmsServicePkId,
        @WebParam(name = "rowOffset", targetNamespace = "")
        Integer rowOffset,
        @WebParam(name = "rowLimit", targetNamespace = "")
        Integer rowLimit,
        @WebParam(name = "orderDateDesc", targetNamespace = "")
        Boolean orderDateDesc)
        throws ApplicationException_Exception
    ;

    // Fetches a single profile by id and returns CcmsServiceProfilePlusTO. This is a different
    // type from the CcmsServiceProfileTO elements that the list call returns.
    @WebMethod(operationName = "getCcmsServiceProfile")
    @RequestWrapper(localName = "getCcmsServiceProfile", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfile")
    @ResponseWrapper(localName = "getCcmsServiceProfileResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcmsServiceProfileResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfileRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfileResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcmsServiceProfile/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public CcmsServiceProfilePlusTO getCcmsServiceProfile(
        @WebParam(name = "ccmsServiceProfilePkId", targetNamespace = "")
        Long ccmsServiceProfilePkId)
        throws ApplicationException_Exception
    ;

    // A no-argument operation, but the request still sends an empty
    // GetCcsPeaEnrolmentArrangementReasons wrapper element, and that class must exist for the call
    // to be marshalled.
    @WebMethod(operationName = "getCcsPeaEnrolmentArrangementReasons")
    @RequestWrapper(localName = "getCcsPeaEnrolmentArrangementReasons", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsPeaEnrolmentArrangementReasons")
    @ResponseWrapper(localName = "getCcsPeaEnrolmentArrangementReasonsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetCcsPeaEnrolmentArrangementReasonsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsPeaEnrolmentArrangementReasonsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsPeaEnrolmentArrangementReasonsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getCcsPeaEnrolmentArrangementReasons/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<NameValuePairTO> getCcsPeaEnrolmentArrangementReasons()
        throws ApplicationException_Exception
    ;


    // Paging here is skip and take, both boxed Integers that may be null. The element names skip
    // and take are part of the contract. Renaming the Java parameters is harmless as long as the
    // WebParam names stay the same.
    @WebMethod(operationName = "getAdministrationUnitCorrespondences")
    @RequestWrapper(localName = "getAdministrationUnitCorrespondences", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCorrespondences")
    @ResponseWrapper(localName = "getAdministrationUnitCorrespondencesResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitCorrespondencesResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCorrespondencesRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCorrespondencesResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitCorrespondences/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<SimpleCorrespondenceTO> getAdministrationUnitCorrespondences(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

    // Each List parameter is sent as one repeated element with no wrapper. A null list and an
    // empty list both produce no elements, so the service cannot tell them apart. The parameter
    // order must match the field order of GetAdministrationUnitBookingRequestJournals, because
    // that class, not this signature, decides the element order in the request.
    @WebMethod(operationName = "getAdministrationUnitBookingRequestJournals")
    @RequestWrapper(localName = "getAdministrationUnitBookingRequestJournals", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitBookingRequestJournals")
    @ResponseWrapper(localName = "getAdministrationUnitBookingRequestJournalsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetAdministrationUnitBookingRequestJournalsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitBookingRequestJournalsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitBookingRequestJournalsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getAdministrationUnitBookingRequestJournals/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<BookingRequestJournalTO> getAdministrationUnitBookingRequestJournals(
        @WebParam(name = "administrationUnitId", targetNamespace = "")
        Long administrationUnitId,
        @WebParam(name = "bookingRequests", targetNamespace = "")
        List<String> bookingRequests,
        @WebParam(name = "bookingRequestStatuses", targetNamespace = "")
        List<String> bookingRequestStatuses,
        @WebParam(name = "childIds", targetNamespace = "")
        List<Long> childIds,
        @WebParam(name = "groupIds", targetNamespace = "")
        List<Long> groupIds,
        @WebParam(name = "personIds", targetNamespace = "")
        List<Long> personIds,
        @WebParam(name = "skip", targetNamespace = "")
        Integer skip,
        @WebParam(name = "take", targetNamespace = "")
        Integer take)
        throws ApplicationException_Exception
    ;

    // Takes a single boxed personId. A null is sent as a missing value, not rejected locally, so
    // any validation happens in the service.
    @WebMethod(operationName = "getPersonAvailableCorrespondenceNotifyMethods")
    @RequestWrapper(localName = "getPersonAvailableCorrespondenceNotifyMethods", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonAvailableCorrespondenceNotifyMethods")
    @ResponseWrapper(localName = "getPersonAvailableCorrespondenceNotifyMethodsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonAvailableCorrespondenceNotifyMethodsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonAvailableCorrespondenceNotifyMethodsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonAvailableCorrespondenceNotifyMethodsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonAvailableCorrespondenceNotifyMethods/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<NameValuePairTO> getPersonAvailableCorrespondenceNotifyMethods(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

    // Returns a boxed Long read from the response element. If the service omits that element, the
    // caller receives null, so unboxing the result directly can throw NullPointerException.
    @WebMethod(operationName = "createAccountBookingChargeConstraint")
    @RequestWrapper(localName = "createAccountBookingChargeConstraint", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountBookingChargeConstraint")
    @ResponseWrapper(localName = "createAccountBookingChargeConstraintResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountBookingChargeConstraintResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountBookingChargeConstraintRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountBookingChargeConstraintResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountBookingChargeConstraint/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createAccountBookingChargeConstraint(
        @WebParam(name = "arg0", targetNamespace = "")
        AccountBookingChargeConstraintTO arg0)
        throws ApplicationException_Exception
    ;

    // Same pattern as the other create calls. The result is a boxed Long that can be null if the
    // response carries no value.
    @WebMethod(operationName = "createAdministrationUnitCcmsServiceAssociation")
    @RequestWrapper(localName = "createAdministrationUnitCcmsServiceAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnitCcmsServiceAssociation")
    @ResponseWrapper(localName = "createAdministrationUnitCcmsServiceAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAdministrationUnitCcmsServiceAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitCcmsServiceAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitCcmsServiceAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAdministrationUnitCcmsServiceAssociation/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createAdministrationUnitCcmsServiceAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        AdministrationUnitCcmsServiceAssociationTO arg0)
        throws ApplicationException_Exception
    ;

    // Two Long arguments whose only distinction on the wire is the names arg0 and arg1. Swapping
    // the values at a call site compiles cleanly and still sends a well-formed request.
    @WebMethod(operationName = "createCcbApprovalGroupAssociation")
    @RequestWrapper(localName = "createCcbApprovalGroupAssociation", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcbApprovalGroupAssociation")
    @ResponseWrapper(localName = "createCcbApprovalGroupAssociationResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateCcbApprovalGroupAssociationResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcbApprovalGroupAssociationRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcbApprovalGroupAssociationResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createCcbApprovalGroupAssociation/Fault/ApplicationException")
    })
    public void createCcbApprovalGroupAssociation(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Long arg1)
        throws ApplicationException_Exception
    ;

    // Same pattern as the other create calls. The returned Long may be null and should be checked
    // before unboxing.
    @WebMethod(operationName = "createAccount")
    @RequestWrapper(localName = "createAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccount")
    @ResponseWrapper(localName = "createAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createAccount/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        AccountTO arg0)
        throws ApplicationException_Exception
    ;

    // Parameters whose wire names are arg0, arg1 and arg2 are matched by those names. Giving the
    // Java parameters clearer names is safe, but changing the WebParam name strings breaks the
    // request. The arg2 list follows the null-equals-empty rule of all list elements.
    @WebMethod(operationName = "createUserAccount")
    @RequestWrapper(localName = "createUserAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateUserAccount")
    @ResponseWrapper(localName = "createUserAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.CreateUserAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createUserAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createUserAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/createUserAccount/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public Long createUserAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        UserAccountTO arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        List<Long> arg2)
        throws ApplicationException_Exception
    ;

    // Returns the list carried in the response wrapper. When the response holds no elements, the
    // result may be empty or null depending on how the wrapper initialises its list, so callers
    // should handle both.
    @WebMethod(operationName = "getUserAccountPermissions")
    @RequestWrapper(localName = "getUserAccountPermissions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountPermissions")
    @ResponseWrapper(localName = "getUserAccountPermissionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetUserAccountPermissionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountPermissionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountPermissionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getUserAccountPermissions/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<Long> getUserAccountPermissions(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0)
        throws ApplicationException_Exception
    ;

    // Sends the whole list in one request, and failures come back as
    // ApplicationException_Exception. A null list and an empty list are indistinguishable on the
    // wire.
    @WebMethod(operationName = "setChildRelationships")
    @RequestWrapper(localName = "setChildRelationships", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildRelationships")
    @ResponseWrapper(localName = "setChildRelationshipsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetChildRelationshipsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildRelationshipsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildRelationshipsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setChildRelationships/Fault/ApplicationException")
    })
    public void setChildRelationships(
        @WebParam(name = "childRelationships", targetNamespace = "")
        List<ChildRelationshipTO> childRelationships)
        throws ApplicationException_Exception
    ;

    // A void operation with no WebResult still waits for an empty response wrapper. It is not
    // one-way, so an ApplicationException_Exception raised by the service reaches the caller. The
    // arg1 list cannot distinguish null from empty.
    @WebMethod(operationName = "updateUserAccount")
    @RequestWrapper(localName = "updateUserAccount", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateUserAccount")
    @ResponseWrapper(localName = "updateUserAccountResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.UpdateUserAccountResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateUserAccountRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateUserAccountResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/updateUserAccount/Fault/ApplicationException")
    })
    public void updateUserAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        UserAccountTO arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Long> arg1)
        throws ApplicationException_Exception
    ;

    // The arg1 string travels in the SOAP body as-is. Nothing in this interface encodes or hides
    // it, so any protection depends on the transport the port is bound to.
    @WebMethod(operationName = "setUserAccountPassword")
    @RequestWrapper(localName = "setUserAccountPassword", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPassword")
    @ResponseWrapper(localName = "setUserAccountPasswordResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPasswordResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPasswordRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPasswordResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPassword/Fault/ApplicationException")
    })
    public void setUserAccountPassword(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws ApplicationException_Exception
    ;

    // Also void and request-response, so a failure surfaces as ApplicationException_Exception.
    // Because a null arg1 and an empty arg1 are sent the same way, a caller cannot use null to
    // mean leave unchanged as opposed to clear.
    @WebMethod(operationName = "setUserAccountPermissions")
    @RequestWrapper(localName = "setUserAccountPermissions", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPermissions")
    @ResponseWrapper(localName = "setUserAccountPermissionsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.SetUserAccountPermissionsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPermissionsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPermissionsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/setUserAccountPermissions/Fault/ApplicationException")
    })
    public void setUserAccountPermissions(
        @WebParam(name = "arg0", targetNamespace = "")
        Long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Long> arg1)
        throws ApplicationException_Exception
    ;

    // Returns UserAccountTO elements for one person. A response with no entries gives an empty or
    // null list, not a fault.
    @WebMethod(operationName = "getPersonUserAccounts")
    @RequestWrapper(localName = "getPersonUserAccounts", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonUserAccounts")
    @ResponseWrapper(localName = "getPersonUserAccountsResponse", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", className = "net.fenvinex.spike.spikeclient.jaxws.GetPersonUserAccountsResponse")
    @Action(input = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonUserAccountsRequest", output = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonUserAccountsResponse", fault = {
        @FaultAction(className = ApplicationException_Exception.class, value = "http://client.facades.server.spike.fenvinex.net/SpikeClientBean/getPersonUserAccounts/Fault/ApplicationException")
    })
    @WebResult(targetNamespace = "")
    public List<UserAccountTO> getPersonUserAccounts(
        @WebParam(name = "personId", targetNamespace = "")
        Long personId)
        throws ApplicationException_Exception
    ;

}
